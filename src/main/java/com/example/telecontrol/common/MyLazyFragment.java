/*
 * Base class for tab fragments. onCreateView inflates the subclass's layout, binds its annotated
 * fields with ButterKnife, and then calls initView and initData in that order before returning the
 * view. toast shows a short message using the fragment's context.
 */
package com.example.telecontrol.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base tab: inflates the layout, binds the views, then runs initView and initData.
 */
public abstract class MyLazyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false to attach because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView, so subclasses can use their bound view fields there.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
