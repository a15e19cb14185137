/*
 * Draws one circle per page of the attached pager, reading the shared currentPage and pageCount()
 * from PageIndicator. Circles are 3 dp in radius and spaced three radii apart, centred inside the
 * padding. onMeasure asks for exactly the width of the row and the height of one circle plus its
 * stroke.
 */
package com.soldelor.app.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Row of small circles, one per page of a ViewPager, centred; the current page's circle is filled.
 */
public class CirclePageIndicator extends PageIndicator {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 3 dp in pixels: at density 2 the radius is 6 px, so centres are 18 px apart.
        radius = 3 * density;
        fillPaint.setColor(0xFFFFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        strokePaint.setStrokeWidth(density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // The distance from centre to centre is one diameter plus a gap of one radius. With radius
        // 6 and 4 pages the row spans 54 px between the outer centres, so the first centre sits 27
        // px left of the content centre.
        float step = radius * 3;
        float total = (count - 1) * step;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * step;
            // The current page is filled first so that its outline is drawn on top of the fill.
            if (i == currentPage) {
                canvas.drawCircle(x, y, radius, fillPaint);
            }
            canvas.drawCircle(x, y, radius, strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The stroke is centred on the circle's edge, so half its width spills out on each side.
        float diameter = 2 * radius + strokePaint.getStrokeWidth();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + diameter
                + Math.max(0, count - 1) * radius * 3);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + diameter);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
