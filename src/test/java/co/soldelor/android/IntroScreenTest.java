/*
 * Checks that the app's launcher intent resolves to IntroScreen and that its three-page pager
 * opens on page 0, reading the header of the page actually on screen.
 */
package co.soldelor.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    @Test
    public void launcherIntentShowsFirstIntroPage() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher component comes from the package manager, so this checks the manifest's
        // launcher entry rather than a hard-coded class.
        assertEquals(IntroScreen.class.getName(), launch.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(IntroScreen.class, launch).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        String shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages side by side and scrolls to the current one, so the page on
            // screen is the child whose left edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = ((TextView) pager.getChildAt(i).findViewById(R.id.header_text)).getText().toString();
            }
        }
        assertEquals(intro.getString(R.string.Page1Title), shown);
    }
}
