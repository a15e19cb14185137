package com.soldelor.app.UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView in Roboto (the platform's sans-serif family).
 */
public class RobotoAutoCompleteTextView extends AutoCompleteTextView {

    public RobotoAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public RobotoAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface current = getTypeface();
        setTypeface(Typeface.create("sans-serif", current != null ? current.getStyle() : Typeface.NORMAL));
    }
}
