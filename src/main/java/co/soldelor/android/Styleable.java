package co.soldelor.android;

/**
 * Attribute sets read with obtainStyledAttributes (like R.styleable).
 */
public final class Styleable {
    /** Gallery item background (index 0). */
    public static final int[] Gallery1 = {android.R.attr.galleryItemBackground};

    private Styleable() {
    }
}
