// Stand-in for the pie chart library's view: one filled arc per slice, from the top, clockwise.
package com.hedan.piechart_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Draws slices as filled wedges sized by share of the sum, clockwise from the top; draws nothing
 * when the sum is not positive.
 */
public class PieChart_View extends View {

    private List<PieChartBean> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart_View(Context context) {
        super(context);
    }

    public PieChart_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieChartBean> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float sum = 0;
        for (PieChartBean bean : data) {
            sum += bean.value;
        }
        if (sum <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.FILL);
        float start = -90;
        for (PieChartBean bean : data) {
            float sweep = 360 * bean.value / sum;
            paint.setColor(bean.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
