package com.example.telecontrol.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;

/**
 * Base screen: sets the layout, binds the views, lets the title bar's back button close the
 * screen, then runs initView and initData.
 */
public abstract class MyActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // A title id of 0 means the screen has no title bar.
        if (getTitleId() > 0) {
            TitleBar titleBar = findViewById(getTitleId());
            titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }
}
