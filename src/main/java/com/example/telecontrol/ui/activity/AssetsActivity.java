/*
 * Shows a text file from the app's assets under a title chosen by the caller. start packs the
 * asset path as the "agreement" extra and the title as "type". initView reads both, loads the file
 * through getConfigJSON and puts the text and title on screen.
 */
package com.example.telecontrol.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.hjq.bar.TitleBar;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AssetsActivity extends MyActivity {

    @BindView(R.id.assetsTv)
    TextView assetsTv;

    @BindView(R.id.title)
    TitleBar title;

    private String agreemnet;

    private String type;

    /**
     * agreement is an asset path, not the text itself; type becomes the title bar text.
     */
    public static void start(Activity activity, String agreement, String type) {
        Intent intent = new Intent(activity, AssetsActivity.class);
        intent.putExtra("agreement", agreement);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        agreemnet  = getIntent().getStringExtra("agreement");
        assetsTv.setText(getConfigJSON(this, agreemnet));
        title.setTitle(type);
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks and returns it as a string in the
     * platform default charset. On an IOException it logs and returns whatever was read, which is
     * empty if open failed.
     */
    private String getConfigJSON(Context context, String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BufferedInputStream bufferedInputStream = null;
        try {
            try {
                bufferedInputStream = new BufferedInputStream(context.getAssets().open(str));
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // read returns -1 at end of stream; a return of 0 also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Log.e("", "IOException :" + e.getMessage());
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e2) {
                    }
                }
            }
            return byteArrayOutputStream.toString();
        } finally {
            // The finally block closes the stream on every path, including a normal return.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e3) {
                }
            }
        }
    }

}
