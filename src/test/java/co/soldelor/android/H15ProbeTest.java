package co.soldelor.android;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class H15ProbeTest {
    @Test
    public void probe() throws Exception {
        TestBackend.signIn("Asha", "9811100001");
        HomeDealScreen home = Robolectric.buildActivity(HomeDealScreen.class).setup().get();
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("PROBE adapter=" + home.dealAdapter + " deals=" + home.deals + " children=" + home.recyclerView.getChildCount()
            + " vis=" + home.recyclerView.getVisibility() + " w=" + home.recyclerView.getWidth() + " h=" + home.recyclerView.getHeight()
            + " dialog=" + (ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
