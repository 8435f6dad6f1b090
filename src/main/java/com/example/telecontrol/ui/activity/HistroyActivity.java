/*
 * Lists stored device history records and opens the matching remote screen when one is tapped.
 * initView loads the records through GreenDaoManager, shows either the empty placeholder or the
 * list, and sets up the adapter, layout manager, spacing and click handler. The click handler
 * reads the same list the adapter shows, so a tapped position maps straight to its record.
 */
package com.example.telecontrol.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.entity.HistroyBean;
import com.example.telecontrol.ui.adapter.HistroyAdapter;
import com.example.telecontrol.util.GreenDaoManager;
import com.example.telecontrol.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistroyActivity extends MyActivity {

    @BindView(R.id.histroyRv)
    RecyclerView histroyRv;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    private HistroyAdapter mAdapter;
    /**
     * Replaced in initView by the query result; the click handler reads this field, so it must be
     * the list handed to the adapter.
     */
    private List<HistroyBean> mHistroys = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_histroy;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        GreenDaoManager gdm = new GreenDaoManager(this);
        mHistroys = gdm.queryHistroys();
        // A null or empty result shows the placeholder and hides the list.
        if (mHistroys == null || mHistroys.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            histroyRv.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            histroyRv.setVisibility(View.VISIBLE);
        }
        mAdapter = new HistroyAdapter(mHistroys);
        histroyRv.setAdapter(mAdapter);
        histroyRv.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 15 between items.
        histroyRv.addItemDecoration(new SpacesItemDecoration(15));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter built over this same list, so they index it
                // directly.
                HistroyBean histroyBean = mHistroys.get(position);
                int type = histroyBean.getType();
                String name = histroyBean.getName();
                // Type picks the screen: 0 opens AirControlActivity, 1 FanActivity and 2
                // TvActivity, each given the record's name as the "name" extra; any other type
                // ignores the tap.
                if (type == 0) {
                    Intent intent = new Intent(HistroyActivity.this, AirControlActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(HistroyActivity.this, FanActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(HistroyActivity.this, TvActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
