// Stand-in for the pie chart library's slice data: a colour and a value.
package com.hedan.piechart_library;

public class PieChartBean {

    final int color;
    final float value;

    public PieChartBean(int color, float value) {
        this.color = color;
        this.value = value;
    }
}
