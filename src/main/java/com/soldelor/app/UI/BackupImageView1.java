package com.soldelor.app.UI;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as {@link BackupImageView} under the name some layouts and screens use.
 */
public class BackupImageView1 extends BackupImageView {

    public BackupImageView1(Context context) {
        super(context);
    }

    public BackupImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackupImageView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
