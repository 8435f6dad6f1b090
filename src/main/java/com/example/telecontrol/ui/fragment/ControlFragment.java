/*
 * Home screen with four entries. Air, fan and TV open AirSearchActivity with a "type" extra of 0,
 * 1 or 2; the history entry opens HistroyActivity. Each tap goes through checkAd, which fetches a
 * flag table with GetShowAdFlagUtil, decides a show-ad boolean, and passes it to AdUtil.dealShowAd
 * with a callback whose onNext starts the prepared Intent. On every branch, the activity is
 * launched only from that callback.
 */
package com.example.telecontrol.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyLazyFragment;
import com.example.telecontrol.ui.activity.AirSearchActivity;
import com.example.telecontrol.ui.activity.HistroyActivity;
import com.example.telecontrol.util.AdUtil;
import com.example.telecontrol.util.GetShowAdFlagUtil;
import com.example.telecontrol.util.MyUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlFragment extends MyLazyFragment {
    @BindView(R.id.llAir)
    LinearLayout llAir;
    @BindView(R.id.llFan)
    LinearLayout llFan;
    @BindView(R.id.llTv)
    LinearLayout llTv;
    @BindView(R.id.histroyTv)
    TextView llHistroy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        llAir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is set before checkAd is called because the same Intent is launched
                // later from the callback without changes.
                final Intent intent = new Intent(getActivity(), AirSearchActivity.class);
                intent.putExtra("type", 0);
                checkAd(intent);
            }
        });
        // llHistroy is bound to the histroyTv view and opens HistroyActivity without a type extra.
        llHistroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistroyActivity.class);
                checkAd(intent);
            }
        });
        llFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), AirSearchActivity.class);
                intent.putExtra("type", 1);
                checkAd(intent);
            }
        });
        llTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AirSearchActivity.class);
                intent.putExtra("type", 2);
                checkAd(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 请求广告表，检查该渠道是否显示广告
     */
    private void checkAd(final Intent intent) {

        // The channel name is read from the app's meta-data and used as the key looked up in the
        // flag table.
        final String umengChannel = MyUtils.getAppMetaData(getContext(), "UMENG_CHANNEL");
        GetShowAdFlagUtil.getFlag(getContext(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ok http", "onFailure: ");
                AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                    @Override
                    public boolean onNext() {
                        startActivity(intent);
                        return false;
                    }
                }, getActivity());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text and parsed as a single JSON object.
                String s = response.body().string();
                Log.d("ok http", "onResponse: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getBoolean throws JSONException if any of these nine keys is missing or is
                    // not a boolean, which sends control to the catch block below. The values
                    // themselves are only logged.
                    final boolean huawei = jsonObject.getBoolean("huawei");
                    final boolean xiaomi = jsonObject.getBoolean("xiaomi");
                    final boolean oppo = jsonObject.getBoolean("oppo");
                    final boolean vivo = jsonObject.getBoolean("vivo");
                    final boolean qq = jsonObject.getBoolean("qq");
                    final boolean q360 = jsonObject.getBoolean("q360");
                    final boolean wandoujia = jsonObject.getBoolean("wandoujia");
                    final boolean baidu = jsonObject.getBoolean("baidu");
                    final boolean meizu = jsonObject.getBoolean("meizu");
                    Log.d("huawei", ": " + huawei);
                    Log.d("xiaomi", ": " + xiaomi);
                    Log.d("oppo", ": " + oppo);
                    Log.d("vivo", ": " + vivo);
                    Log.d("qq", ": " + qq);
                    Log.d("q360", ": " + q360);
                    Log.d("wandoujia", ": " + wandoujia);
                    Log.d("baidu", ": " + baidu);
                    Log.d("meizu", ": " + meizu);
                    // Only the final choice and the launch are posted to the UI thread; the
                    // parsing above stays on the callback's thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A channel missing from the table falls back to true. For example, a
                            // channel named "foo" that is absent from the JSON gives
                            // dealShowAd(true, ...). A channel that is present passes its own
                            // value.
                            if (jsonObject.has(umengChannel)) {
                                // Starts as false, so a value that cannot be read as a boolean
                                // yields false.
                                boolean umengChannelB = false;
                                try {
                                    umengChannelB = jsonObject.getBoolean(umengChannel);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The two branches differ only in the flag passed to dealShowAd;
                                // both launch the same Intent through onNext.
                                if (umengChannelB) {
                                    AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                                        @Override
                                        public boolean onNext() {
                                            startActivity(intent);
                                            return false;
                                        }
                                    }, getActivity());

                                } else {
                                    AdUtil.dealShowAd(false, new AdUtil.AdActionInterface() {
                                        @Override
                                        public boolean onNext() {
                                            startActivity(intent);
                                            return false;
                                        }
                                    }, getActivity());
                                }

                            } else {
                                AdUtil.dealShowAd(true, new AdUtil.AdActionInterface() {
                                    @Override
                                    public boolean onNext() {
                                        startActivity(intent);
                                        return false;
                                    }
                                }, getActivity());
                            }
                        }
                    });

                } catch (JSONException e) {
                    // A body that is not valid JSON, or that lacks one of the nine keys, ends up
                    // here with the decision false. This call is made directly from the callback,
                    // not through runOnUiThread.
                    e.printStackTrace();
                    AdUtil.dealShowAd(false, new AdUtil.AdActionInterface() {
                        @Override
                        public boolean onNext() {
                            startActivity(intent);
                            return false;
                        }
                    }, getActivity());
                }
            }
        });
    }
}
