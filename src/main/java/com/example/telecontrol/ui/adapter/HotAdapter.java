/*
 * Shows hot brands as a simple list. BaseQuickAdapter calls convert for each bound row of
 * item_hot, which fills only nameTv with the brand name.
 */
package com.example.telecontrol.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.telecontrol.R;
import com.example.telecontrol.entity.HotBrandBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBrandBean, BaseViewHolder> {

    public HotAdapter(List<HotBrandBean> data) {
        super(R.layout.item_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBrandBean item) {
        helper.setText(R.id.nameTv, item.getName());
    }
}
