package com.soldelor.app.UI;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of one lead-form page: a LinearLayout that the page fills with its question rows.
 */
public abstract class FormLayout extends LinearLayout {

    public FormLayout(Context context) {
        super(context);
    }
}
