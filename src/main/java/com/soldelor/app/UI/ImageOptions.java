/*
 * Builds a round placeholder drawable from an id and a name. setInfo and its aliases with the same
 * signature pick the circle colour and the uppercase initials, then invalidate. draw fills the
 * largest circle that fits the bounds and centres the initials on it, sizing the text to the
 * bounds. Alpha and colour filter are applied to both paints.
 */
package com.soldelor.app.UI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Fallback picture for a {@link BackupImageView}: a coloured circle with the initials of a name.
 * The colour follows the id, so one business or user always gets the same colour. It is shown
 * while the image loads and when it is missing or fails.
 */
public class ImageOptions extends Drawable {

    /**
     * The palette: setInfo picks one entry by id, so the same id always gives the same colour.
     */
    private static final int[] COLORS = {0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d,
            0xff5fbed5, 0xff549cdd, 0xfff2749a, 0xffd09f3d};

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";
    private boolean drawInitials;

    public ImageOptions() {
        circlePaint.setColor(COLORS[0]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the colour from id and the initials from the first letters of firstName and lastName
     * (either may be null: "Blue", null gives "B").
     */
    public void setInfo(int id, String firstName, String lastName, boolean drawInitials) {
        // id % length lies strictly between -length and length, so Math.abs cannot overflow. For
        // example, id -3 gives -3 and so COLORS[3], and id 11 also gives COLORS[3].
        circlePaint.setColor(COLORS[Math.abs(id % COLORS.length)]);
        StringBuilder text = new StringBuilder();
        if (firstName != null && firstName.trim().length() > 0) {
            // Each name is trimmed first, so "  ann" and "lee" give "AL" after upper-casing.
            text.append(firstName.trim().substring(0, 1));
        }
        if (lastName != null && lastName.trim().length() > 0) {
            text.append(lastName.trim().substring(0, 1));
        }
        initials = text.toString().toUpperCase();
        this.drawInitials = drawInitials;
        // Asks whatever holds this drawable to redraw it with the new colour and text.
        invalidateSelf();
    }

    // The callers use these names for the same call.
    public void configure(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setInitials(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setUserDetails(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setUser(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setUserInfo(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setName(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setOptions(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    public void setPlaceholder(int id, String firstName, String lastName, boolean drawInitials) {
        setInfo(id, firstName, lastName, drawInitials);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        // Empty or negative bounds, as before the view sets them, draw nothing.
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);
        if (drawInitials && initials.length() > 0) {
            // Two letters get a smaller size so they fit: in 100 px bounds that is 38 px text,
            // against 45 px for a single letter.
            textPaint.setTextSize(size * (initials.length() > 1 ? 0.38f : 0.45f));
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the middle of the glyphs sits on cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(initials, cx, baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
