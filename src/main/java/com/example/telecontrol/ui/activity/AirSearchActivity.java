/*
 * Lets the user pick a device brand for one of three device types, passed as the int extra "type"
 * (0, 1 or 2), then opens MatchActivity with the chosen brand name. initView builds a fixed
 * six-item hot grid and a brand list that is parsed from a JSON file named per type and sorted by
 * Chinese collation. initData needs both adapters from initView and hooks their item clicks. Every
 * pick goes through checkAd, which fetches ad flags and passes the navigation as a callback to
 * AdUtil.dealShowAd, with the show-ad argument chosen from the response. The search row instead
 * hands the whole sorted list to SearchActivity.
 */
package com.example.telecontrol.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.entity.BrandListBean;
import com.example.telecontrol.entity.HotBrandBean;
import com.example.telecontrol.ui.adapter.BrandAdapter;
import com.example.telecontrol.ui.adapter.HotAdapter;
import com.example.telecontrol.util.AdUtil;
import com.example.telecontrol.util.GetShowAdFlagUtil;
import com.example.telecontrol.util.GridSpacingItemDecoration;
import com.example.telecontrol.util.MyUtils;
import com.example.telecontrol.util.SimulateNetAPI;
import com.example.telecontrol.util.SpacesItemDecoration;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AirSearchActivity extends MyActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.hotRv)
    RecyclerView hotRv;

    @BindView(R.id.brandRv)
    RecyclerView brandRv;

    @BindView(R.id.searchTv)
    TextView searchTv;

    /**
     * Fixed hot-brand entries, filled once in initView and given to HotAdapter; doAction reads
     * names from this list by grid position.
     */
    private List<HotBrandBean> mHots = new ArrayList<>();

    HotAdapter hotAdapter;

    BrandAdapter brandAdapter;

    /**
     * Brand entries for the current type, sorted in place before BrandAdapter receives them;
     * doAction2 and SearchActivity both read this sorted list.
     */
    private List<BrandListBean.BrandListItemBean> mBrandListItemBeans;

    /**
     * Device type from the intent. 0, 1 and 2 select the title and the JSON file; -1 is the
     * default when the extra is absent, and no branch matches it.
     */
    int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_search;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        // Ads are initialised with the application context before anything else; onDestroy pairs
        // this with AdUtil.onDestroy.
        AdUtil.initAd(getApplicationContext());
        type = getIntent().getIntExtra("type", -1);
        // The title text is chosen per type; any other value leaves the title untouched.
        if (type == 0) {
            title.setTitle("选择空调品牌");
        } else  if (type == 1) {
            title.setTitle("选择风扇品牌");
        } else  if (type == 2) {
            title.setTitle("选择电视品牌");
        }
        // The six hot entries are built in code and appear in the same order for every type.
        HotBrandBean hotBrandBean = new HotBrandBean();
        hotBrandBean.setName("格力");
        HotBrandBean hotBrandBean1 = new HotBrandBean();
        hotBrandBean1.setName("美的");
        HotBrandBean hotBrandBean2 = new HotBrandBean();
        hotBrandBean2.setName("海尔");
        HotBrandBean hotBrandBean3 = new HotBrandBean();
        hotBrandBean3.setName("志高");
        HotBrandBean hotBrandBean4 = new HotBrandBean();
        hotBrandBean4.setName("科龙");
        HotBrandBean hotBrandBean5 = new HotBrandBean();
        hotBrandBean5.setName("海信");
        mHots.add(hotBrandBean);
        mHots.add(hotBrandBean1);
        mHots.add(hotBrandBean2);
        mHots.add(hotBrandBean3);
        mHots.add(hotBrandBean4);
        mHots.add(hotBrandBean5);
        hotAdapter = new HotAdapter(mHots);
        hotRv.setAdapter(hotAdapter);
        hotRv.setHasFixedSize(true);
        hotRv.setNestedScrollingEnabled(false);
        // Three columns, so the six hot entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        hotRv.setLayoutManager(gridLayoutManager);
        hotRv.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        // Each type maps to its own JSON file, which Gson parses into a BrandListBean; for
        // example, type 1 reads fan_brand_list.json.
        BrandListBean brandListBean = null;
        if (type == 0) {
            brandListBean = new Gson().fromJson(SimulateNetAPI.getOriginalFundData(this, "ac_brand_list.json"), BrandListBean.class);
        } else if (type == 1) {
            brandListBean = new Gson().fromJson(SimulateNetAPI.getOriginalFundData(this, "fan_brand_list.json"), BrandListBean.class);
        } else if (type == 2) {
            brandListBean = new Gson().fromJson(SimulateNetAPI.getOriginalFundData(this, "tv_brand_list.json"), BrandListBean.class);
        }
        // With an unmatched type nothing was parsed, so the method stops here and skips the brand
        // list, its adapter and the list view setup.
        if (brandListBean == null) {
            return;
        }
        mBrandListItemBeans = brandListBean.getBrandList();
        // Sorting happens in place on the parsed list, so the adapter is built from the sorted
        // order.
        Collections.sort(mBrandListItemBeans, new SortChineseName());
        brandAdapter = new BrandAdapter(mBrandListItemBeans,this);
        brandRv.setAdapter(brandAdapter);
        brandRv.setLayoutManager(new LinearLayoutManager(this));
        brandRv.addItemDecoration(new SpacesItemDecoration(20));
        brandRv.setHasFixedSize(true);
        brandRv.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        // Both adapters must already exist from initView. The hot grid passes true and the brand
        // list passes false, so checkAd knows which list the position belongs to.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkAd(position, true);
            }
        });
        brandAdapter.setOnItemClickListener(new BrandAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                checkAd(position, false);
            }
        });
    }

    @OnClick(R.id.searchTv)
    public void onClick() {
        // Hands the full sorted brand list and the type to the search screen.
        SearchActivity.start(this, mBrandListItemBeans, type);
    }

    /**
     * position is an index into mHots, the hot grid's list.
     */
    public void doAction(int position) {
        MatchActivity.start(this, mHots.get(position).getName(), type);
    }

    /**
     * position is an index into the sorted mBrandListItemBeans.
     */
    public void doAction2(int position) {
        MatchActivity.start(this, mBrandListItemBeans.get(position).getName(), type);
    }

    /**
     * Every outcome (network failure, any flag value or a parse error) ends in AdUtil.dealShowAd
     * with a callback that runs doAction when action is true and doAction2 otherwise. Only the
     * first argument, whether to show an ad, differs. position and action are final so the nested
     * callbacks can capture them.
     */
    private void checkAd(final int position, final boolean action) {
        // The UMENG_CHANNEL meta-data value, read through MyUtils, is the key later looked up in
        // the flags JSON.
        String umeng_channel = MyUtils.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        GetShowAdFlagUtil.getFlag(getApplicationContext(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the ad flag passed is true, and navigation still goes
                // through the callback.
                Log.d("ok http", "onFailure: ");
                AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                    @Override
                    public boolean onNext() {
                        if (action) doAction(position);
                        else doAction2(position);
                        return false;
                    }
                }, getActivity());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string; a body that is not a JSON object fails in the
                // JSONObject constructor and lands in the catch.
                String flags = response.body().string();
                Log.d("ok http", "onResponse: " + flags);
                try {

                    JSONObject obj = new JSONObject(flags);
                    // getBoolean throws JSONException when a key is missing or not a boolean. The
                    // response must therefore carry all nine keys, or the catch below decides.
                    // These values are only logged.
                    boolean huawei = obj.getBoolean("huawei");
                    boolean xiaomi = obj.getBoolean("xiaomi");
                    boolean oppo = obj.getBoolean("oppo");
                    boolean vivo = obj.getBoolean("vivo");
                    boolean qq = obj.getBoolean("qq");
                    boolean q360 = obj.getBoolean("q360");
                    boolean wandoujia = obj.getBoolean("wandoujia");
                    boolean baidu = obj.getBoolean("baidu");
                    boolean meizu = obj.getBoolean("meizu");

                    Log.d("huawei", ": " + huawei);
                    Log.d("xiaomi", ": " + xiaomi);
                    Log.d("oppo", ": " + oppo);
                    Log.d("vivo", ": " + vivo);
                    Log.d("qq", ": " + qq);
                    Log.d("q360", ": " + q360);
                    Log.d("wandoujia", ": " + wandoujia);
                    Log.d("baidu", ": " + baidu);
                    Log.d("meizu", ": " + meizu);

                    // The channel decides the flag: an absent key gives true, a key set to true
                    // gives true, and a key set to false gives false. For example, for a channel
                    // whose value is false, dealShowAd receives false.
                    if (!obj.has(umeng_channel)) {
                        AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                            @Override
                            public boolean onNext() {
                                if (action) doAction(position);
                                else doAction2(position);
                                return false;
                            }
                        }, getActivity());
                    } else if (obj.getBoolean(umeng_channel)) {
                        AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                            @Override
                            public boolean onNext() {
                                if (action) doAction(position);
                                else doAction2(position);
                                return false;
                            }
                        }, getActivity());
                    } else {
                        AdUtil.dealShowAd(false, new AdUtil.AdActionInterface() {
                            @Override
                            public boolean onNext() {
                                if (action) doAction(position);
                                else doAction2(position);
                                return false;
                            }
                        }, getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed or incomplete flags pass false, unlike a network failure, which
                    // passes true.
                    AdUtil.dealShowAd(false, new AdUtil.AdActionInterface() {
                        @Override
                        public boolean onNext() {
                            if (action) doAction(position);
                            else doAction2(position);
                            return false;
                        }
                    }, getActivity());
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the AdUtil.initAd call at the start of initView.
        AdUtil.onDestroy();
    }

    /**
     * Orders brand names by the collation rules for Locale.CHINA rather than by raw char values.
     */
    static class SortChineseName implements Comparator<BrandListBean.BrandListItemBean> {
        Collator cmp = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(BrandListBean.BrandListItemBean o1, BrandListBean.BrandListItemBean o2) {
            String name1 = o1.getName();
            String name2 = o2.getName();
            // Collator results are folded to -1, 0 or 1. Names that collate equal return 0 and,
            // because Collections.sort is stable, keep their parsed order.
            if (cmp.compare(name1, name2) > 0) {
                return 1;
            } else if (cmp.compare(name1, name2) < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
