/*
 * Computes and shows a body-mass index from a weight and a height. start() puts both values on the
 * launching intent as string extras, and initView reads them back, shows them with units, derives
 * the index and picks one of four bands. The chosen band sets the state text, recolours the index
 * and that band's two legend views, and fills the pie chart. initView needs every @BindView field
 * bound first, and both extras must parse as numbers.
 */
package com.example.telecontrol.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.hedan.piechart_library.PieChartBean;
import com.hedan.piechart_library.PieChart_View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CountReasonActivity extends MyActivity {

    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.weightTv)
    TextView weightTv;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.lightTv)
    TextView lightTv;
    @BindView(R.id.lightView)
    TextView lightView;
    @BindView(R.id.normalTv)
    TextView normalTv;
    @BindView(R.id.normalView)
    TextView normalView;
    @BindView(R.id.heavyTv)
    TextView heavyTv;
    @BindView(R.id.heavyView)
    TextView heavyView;
    @BindView(R.id.fatTv)
    TextView fatTv;
    @BindView(R.id.fatView)
    TextView fatView;
    @BindView(R.id.piechartView)
    PieChart_View pieChartView;

    /**
     * Text of the extras as received; shown with a unit appended and parsed separately for the
     * arithmetic.
     */
    String height;
    String weight;

    /**
     * Both values travel as strings under the keys "weight" and "height" that initView reads; the
     * argument order is weight first, then height.
     */
    public static void start(Activity activity, String weight, String height) {
        Intent intent = new Intent(activity, CountReasonActivity.class);
        intent.putExtra("weight", weight);
        intent.putExtra("height", height);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_reason;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        // Two fixed decimals, so 22.857 shows as "22.86" and 20 shows as "20.00".
        DecimalFormat df = new DecimalFormat("0.00");
        // A missing extra gives null here, and Double.parseDouble below then throws, as it does
        // for any text that is not a number.
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        heightTv.setText(height + "cm");
        weightTv.setText(weight + "kg");
        // BMI = weight (kg) / height (m)^2
        double h = Double.parseDouble(height) / 100;
        // Example: height "175", weight "70" gives h = 1.75 and bmi = 70 / 3.0625 = 22.857. A height
        // of "0" makes bmi infinite, which lands in the last band.
        double bmi = Double.parseDouble(weight) / (h * h);
        countTv.setText(df.format(bmi));
        // Chart slices as colour and weight pairs; the first three bands add two slices totalling
        // 1000, the last band adds one.
        List<PieChartBean> pieChartDatas = new ArrayList<>();



        // Bands are tested from the lowest: up to 18.4 takes this one, so 18.45 falls into the
        // next band, which ends just below 24.0. If both inputs are 0 the index is NaN, every test
        // fails, and the state text and chart stay unset.
        if (bmi <= 18.4) {
            stateTv.setText("体型偏轻");
            countTv.setTextColor(getResources().getColor(R.color.color_FCDCBA));
            lightTv.setTextColor(getResources().getColor(R.color.color_FCDCBA));
            lightView.setTextColor(getResources().getColor(R.color.color_FCDCBA));
            // 250 against a filler slice of 750, so the highlight covers a quarter of the chart.
            PieChartBean pieChartData = new PieChartBean(Color.parseColor("#fcdcba"), 250);
            pieChartDatas.add(pieChartData);
            PieChartBean pieChartData1 = new PieChartBean(Color.parseColor("#d8d8d8"), 750);
            pieChartDatas.add(pieChartData1);
            pieChartView.setData(pieChartDatas);

        } else if (bmi < 24.0) {
            stateTv.setText("体型正常");
            countTv.setTextColor(getResources().getColor(R.color.color_2981FC));
            normalTv.setTextColor(getResources().getColor(R.color.color_2981FC));
            normalView.setTextColor(getResources().getColor(R.color.color_2981FC));
            // 500 against 500: the highlight covers half.
            PieChartBean pieChartData = new PieChartBean(Color.parseColor("#2981fc"), 500);
            pieChartDatas.add(pieChartData);
            PieChartBean pieChartData1 = new PieChartBean(Color.parseColor("#d8d8d8"), 500);
            pieChartDatas.add(pieChartData1);
            pieChartView.setData(pieChartDatas);

        } else if (bmi < 28.0) {
            stateTv.setText("体型过重");
            countTv.setTextColor(getResources().getColor(R.color.color_D9063D));
            heavyTv.setTextColor(getResources().getColor(R.color.color_D9063D));
            heavyView.setTextColor(getResources().getColor(R.color.color_D9063D));
            // 750 against 250: the highlight covers three quarters.
            PieChartBean pieChartData = new PieChartBean(Color.parseColor("#d9063d"), 750);
            pieChartDatas.add(pieChartData);
            PieChartBean pieChartData1 = new PieChartBean(Color.parseColor("#d8d8d8"), 250);
            pieChartDatas.add(pieChartData1);
            pieChartView.setData(pieChartDatas);
        } else if (bmi >= 28.0) {
            stateTv.setText("体型肥胖");
            countTv.setTextColor(getResources().getColor(R.color.color_2981FC));
            fatTv.setTextColor(getResources().getColor(R.color.color_2981FC));
            fatView.setTextColor(getResources().getColor(R.color.color_2981FC));
            PieChartBean pieChartData = new PieChartBean(Color.parseColor("#2981fc"), 1000);
            pieChartDatas.add(pieChartData);
            pieChartView.setData(pieChartDatas);
        }
    }

    /**
     * Nothing to load here; all work happens in initView from the intent extras.
     */
    @Override
    protected void initData() {

    }
}
