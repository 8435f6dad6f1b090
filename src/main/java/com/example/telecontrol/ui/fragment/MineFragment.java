/*
 * Settings tab. initView loads the stored "vibrator" and "voice" flags into two switches, then
 * attaches listeners that write each toggle straight back through SharedPreferencesHelper. Tapping
 * the feedback row starts FeedbackActivity. It depends on MyApplication having called
 * SharedPreferencesHelper.init, because get() returns null before then. initData has no work to
 * do.
 */
package com.example.telecontrol.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyLazyFragment;
import com.example.telecontrol.ui.activity.FeedbackActivity;
import com.example.telecontrol.util.SharedPreferencesHelper;

/**
 * Settings tab: the "vibrator" and "voice" switches that every remote reads, and the feedback
 * row.
 */
public class MineFragment extends MyLazyFragment {
    @BindView(R.id.vibratorSwitch)
    Switch vibratorSwitch;
    @BindView(R.id.voiceSwitch)
    Switch voiceSwitch;
    @BindView(R.id.feedbackTv)
    TextView feedbackTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The same defaults as the remotes read: vibration on, sound off, until the user sets them.
        vibratorSwitch.setChecked(SharedPreferencesHelper.get().getPreference("vibrator", true));
        voiceSwitch.setChecked(SharedPreferencesHelper.get().getPreference("voice", false));
        // The listeners are attached only after both setChecked calls, so loading the stored
        // values does not write them back.
        vibratorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once with apply, so the next reader of "vibrator" sees
                // the new value without any save step.
                SharedPreferencesHelper.get().setPreference("vibrator", isChecked);
            }
        });
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored under the same "voice" key that initView reads with a default of false.
                SharedPreferencesHelper.get().setPreference("voice", isChecked);
            }
        });
        feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the hosting activity as the context for the intent.
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }
}
