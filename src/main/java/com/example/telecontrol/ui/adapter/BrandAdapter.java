/*
 * Shows a brand list in a RecyclerView where each row carries the brand name, and only the first
 * row of each initial-letter group shows a letter header. onBindViewHolder gets the row's letter
 * from MyUtils.getFirstLetter and asks getFirstPos for the earliest row with the same letter. Taps
 * are passed to the listener registered through setOnItemClickListener.
 */
package com.example.telecontrol.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.telecontrol.R;
import com.example.telecontrol.entity.BrandListBean;
import com.example.telecontrol.util.MyUtils;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    private List<BrandListBean.BrandListItemBean> brandListItemBeans;

    private LayoutInflater layoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public BrandAdapter(List<BrandListBean.BrandListItemBean> brandListItemBeans, Context context) {
        this.brandListItemBeans = brandListItemBeans;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Scans from the top and returns the index of the first brand whose name maps to the same
     * letter; for letters A, A, B, row 1 yields 0. Returns -1 only when no name matches. Every
     * name must be non-empty, since charAt(0) is read.
     */
    private int getFirstPos(Character first){
        for (int i = 0;i < brandListItemBeans.size();i++){
            Character temp = MyUtils.getFirstLetter(brandListItemBeans.get(i).getName().charAt(0));
            if (temp == first){
                return i;
            }
        }
        return -1;
    }
    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = layoutInflater.inflate(R.layout.item_brand, viewGroup, false);
        return new BrandAdapter.ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        BrandListBean.BrandListItemBean brandListItemBean = brandListItemBeans.get(i);
        Character firstLetter = MyUtils.getFirstLetter(brandListItemBean.getName().charAt(0));
        // For rows with letters A, A, B, headers show on rows 0 and 2. The grouping relies on the
        // list already being ordered by letter.
        if (i == getFirstPos(firstLetter)) {
            viewHolder.firstTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.firstTv.setVisibility(View.GONE);
        }
        viewHolder.firstTv.setText(firstLetter+" ");
        viewHolder.nameTv.setText(brandListItemBean.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this row was bound, and does nothing
                    // until a listener is set.
                    mOnItemClickListener.onClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if (brandListItemBeans == null) {
            return 0;
        }
        return brandListItemBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView firstTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            firstTv = itemView.findViewById(R.id.firstTv);
        }
    }
}
