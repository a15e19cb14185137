/*
 * Draws one short horizontal line per page of the attached pager, 12 dp long with 4 dp gaps,
 * centred inside the padding, using the selected paint for currentPage. The stroke width sets both
 * the line thickness and the measured height, so changing it re-runs layout.
 */
package com.soldelor.app.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Row of short lines, one per page of a ViewPager, centred; the current page's line is highlighted.
 */
public class LinePageIndicator extends PageIndicator {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float gapWidth;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 12 * density;
        gapWidth = 4 * density;
        selectedPaint.setColor(0xFF33B5E5);
        unselectedPaint.setColor(0xFFBBBBBB);
        // Both paints start one dp thick.
        setStrokeWidth(density);
    }

    /** Line thickness in pixels. */
    public void setStrokeWidth(float width) {
        selectedPaint.setStrokeWidth(width);
        unselectedPaint.setStrokeWidth(width);
        // onMeasure takes its height from the stroke width, so a new width needs a new layout.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // The pager's adapter can shrink after a page was selected; clamping then highlights the
        // last line.
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        // With 3 pages at density 1 the row is 3*12 + 2*4 = 44 px wide, so the first line starts
        // 22 px left of the content centre.
        float total = count * lineWidth + (count - 1) * gapWidth;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (lineWidth + gapWidth);
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * lineWidth
                + Math.max(0, count - 1) * gapWidth);
        // The height is just the line's thickness plus the padding.
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + selectedPaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
