/*
 * Collects feedback text and a phone number. The submit button calls onClick, which checks in turn
 * that the feedback is not empty, the phone is not empty, and StringUtil.isMobile accepts the
 * phone; the first check that fails shows a toast and stops. When all three pass, submit shows a
 * success toast and closes the screen.
 */
package com.example.telecontrol.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.util.StringUtil;
import com.hjq.bar.TitleBar;

public class FeedbackActivity extends MyActivity {

    @BindView(R.id.feedback_edittext)
    EditText feedback_edittext;
    @BindView(R.id.phone_edittext)
    EditText phone_edittext;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.submitTv)
    public void onClick() {
        // The trimmed copies are what gets passed on and what the empty checks read, so input of
        // spaces only counts as empty.
        String content = feedback_edittext.getText().toString().trim();
        String phone = phone_edittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("反馈信息不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            toast("手机号码不能为空");
            return;
        }

        if (!StringUtil.isMobile(phone_edittext.getText().toString())) {
            toast("请输入正确的手机号");
            return;
        }
        submit(content, phone);
    }

    /**
     * Shows a success toast, then finish() closes the screen.
     */
    private void submit(String content, String phone) {
        toast("提交成功");
        finish();
    }
}
