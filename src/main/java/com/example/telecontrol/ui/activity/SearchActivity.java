/*
 * Filters a brand list handed in by the caller as the user types, and opens MatchActivity for the
 * tapped brand. The full list arrives as a serialized extra. Each edit rebuilds the filtered list
 * in place and notifies the adapter, which holds that same list object, then switches between the
 * results and the empty-state layout.
 */
package com.example.telecontrol.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.entity.BrandListBean;
import com.example.telecontrol.ui.adapter.BrandAdapter;
import com.example.telecontrol.util.SpacesItemDecoration;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyActivity {
    @BindView(R.id.search_edittext)
    EditText brand_edittext;
    @BindView(R.id.brandRv)
    RecyclerView brandRv;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.title)
    TitleBar title;
    BrandAdapter brandAdapter;
    String brand = "";
    int type = -1;
    /**
     * Filtered results; the adapter is built on this instance, so it must be cleared and refilled,
     * never reassigned.
     */
    private List<BrandListBean.BrandListItemBean> brandListItemBeanList = new ArrayList<>();
    /**
     * Full list as received; only the filter reads it.
     */
    private List<BrandListBean.BrandListItemBean> brandListItemBeans = new ArrayList<>();

    public static void start(Activity mActivity, List<BrandListBean.BrandListItemBean> data, int type) {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        // The cast requires the passed list's runtime class to be Serializable, such as ArrayList.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("type",type);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",-1);
        brandListItemBeans = (List<BrandListBean.BrandListItemBean>) getIntent().getSerializableExtra("data");
        if (type == 0){
            title.setTitle("选择空调品牌");
        }else if (type == 1) {
            title.setTitle("选择风扇品牌");
        }else if (type == 2) {
            title.setTitle("选择电视品牌");
        }
        // Both views start hidden, so nothing shows until the first edit.
        brandRv.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        brand_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on the trimmed text. An empty query
                // matches every brand, so clearing the box shows the whole list.
                brand = brand_edittext.getText().toString().trim();
                brandListItemBeanList.clear();
                for (BrandListBean.BrandListItemBean bean : brandListItemBeans) {
                    if (bean.getName().contains(brand)) {
                        brandListItemBeanList.add(bean);
                    }
                }
                // brandAdapter is assigned below this listener; that works because the watcher
                // only fires on later edits.
                brandAdapter.notifyDataSetChanged();
                if (brandListItemBeanList == null || brandListItemBeanList.size() == 0) {
                    brandRv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    brandRv.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }
            }
        });
        brandAdapter = new BrandAdapter(brandListItemBeanList,this);
        brandRv.setAdapter(brandAdapter);
        brandRv.setLayoutManager(new LinearLayoutManager(this));
        brandRv.addItemDecoration(new SpacesItemDecoration(20));

        brandAdapter.setOnItemClickListener(new BrandAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the filtered list, the one the adapter shows, not the full one.
                BrandListBean.BrandListItemBean brandListItemBean = brandListItemBeanList.get(position);
                MatchActivity.start(SearchActivity.this,brandListItemBean.getName(),type);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }
}
