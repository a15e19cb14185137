/*
 * ColorProvider that ignores both the position and the stored screen and returns Color.RED for
 * every position.
 */
package co.soldelor.android;

import android.graphics.Color;

import com.soldelor.app.UI.ColorProvider;

class ConstantColorProvider implements ColorProvider {

    final LeadRequestScreen screen;

    ConstantColorProvider(LeadRequestScreen aSelf) {
        screen = aSelf;
    }

    @Override
    public int getColor(int position) {
        return Color.RED;
    }


}
