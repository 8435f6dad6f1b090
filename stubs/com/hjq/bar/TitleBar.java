// Stand-in for the TitleBar view library: a white bar with a back text on the left and a centred title.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private TextView leftView;
    private TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setMinimumHeight((int) (48 * density));

        leftView = new TextView(context);
        // The left view is always the text 返回; the library shows a back-arrow icon by default and
        // takes its left text from attributes.
        leftView.setText("返回");
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setTextSize(15);
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(pad, pad, pad, pad);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        // Only the title attribute is read; the library's other attributes, such as left and right
        // titles or icons, have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getLeftView() {
        return leftView;
    }
}
