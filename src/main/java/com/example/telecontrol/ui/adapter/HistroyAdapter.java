/*
 * Binds each history entry to item_histroy. The name goes into the text view, and the icon is
 * chosen by the entry's type, using the same 0, 1 and 2 codes that ControlFragment sends as the
 * "type" extra.
 */
package com.example.telecontrol.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.telecontrol.R;
import com.example.telecontrol.entity.HistroyBean;

import java.util.List;

public class HistroyAdapter extends BaseQuickAdapter<HistroyBean, BaseViewHolder> {

    public HistroyAdapter(List<HistroyBean> data) {
        super(R.layout.item_histroy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistroyBean item) {
        TextView textView = helper.getView(R.id.histroyTv);
        ImageView histroyIv = helper.getView(R.id.histroyIv);
        // Types other than 0, 1 and 2 set no image, so the icon is left as it was.
        if (item.getType() == 0) {
            histroyIv.setImageResource(R.mipmap.icon_histroy_air);
        } else if (item.getType() == 1) {
            histroyIv.setImageResource(R.mipmap.icon_histroy_fan);
        } else if (item.getType() == 2) {
            histroyIv.setImageResource(R.mipmap.icon_hostroy_tv);
        }
        textView.setText(item.getName());
    }
}
