/*
 * Form that takes a height and a weight. The reset button clears both fields. The start button
 * checks that neither field is blank after trimming, then opens CountReasonActivity with the two
 * strings.
 */
package com.example.telecontrol.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyLazyFragment;
import com.example.telecontrol.ui.activity.CountReasonActivity;

public class BalanceFragment extends MyLazyFragment {
    @BindView(R.id.height_edittext)
    EditText height_edittext;
    @BindView(R.id.weight_edittext)
    EditText weight_edittext;
    @BindView(R.id.resetTv)
    TextView resetTv;
    @BindView(R.id.startTv)
    TextView startTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The clicked view is not used; both fields are always emptied.
     */
    @OnClick({R.id.resetTv})
    public void onClick(View view) {
        height_edittext.setText("");
        weight_edittext.setText("");
    }

    @OnClick({R.id.startTv})
    public void onStartClick() {
        String height = height_edittext.getText().toString().trim();
        String weight = weight_edittext.getText().toString().trim();
        // Height is checked first, so when both fields are empty only the height message is shown.
        if (TextUtils.isEmpty(height)) {
            toast("身高不能为空");
            return;
        } else if (TextUtils.isEmpty(weight)) {
            toast("体重不能为空");
            return;
        }
        count(weight,height);
    }

    /**
     * The arguments go to CountReasonActivity.start as weight then height, the reverse of the
     * order in which onStartClick reads them.
     */
    private void count(String weight, String height) {
        CountReasonActivity.start(getActivity(),weight,height);
    }
}
