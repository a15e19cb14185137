/*
 * Launches the app from the manifest's launcher intent under Robolectric with the backend
 * replacement started, follows each screen that finishes while handing over to another, and saves
 * the one it settles on. The final activity's decor view is drawn into a bitmap and written as a
 * PNG beside a text dump of its view tree. Native graphics mode and the fixed 360x640dp xhdpi
 * qualifier give the drawing real pixels at a phone size.
 */
package co.soldelor.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a person would: the launcher intent from the manifest, under Robolectric, with
 * the backend replacement running. Follows the screen it routes to and writes
 * target/screens/&lt;Activity&gt;.png and a dump of its views (&lt;Activity&gt;.txt).
 * Not part of the suite: run it with {@code mvn -B -ntp test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement: " + TestBackend.start().baseUrl()
                + " chat socket 127.0.0.1:" + TestBackend.server.getSocketPort());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("launcher intent from AndroidManifest.xml", launch);
        // The class is loaded by name from the intent's component, so whichever activity the
        // manifest declares as launcher is built.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // A screen that finishes and started another is treated as a redirect; the loop stops at
        // the first activity that stays open or started nothing.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        snap(activity, activity.getClass().getSimpleName());
    }

    /** Draws the activity's window to target/screens/NAME.png and dumps its views to NAME.txt. */
    static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only because setup laid it out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            dump(root, "", w);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }

    private static void dump(View v, String indent, PrintWriter w) {
        String id = "";
        // Views without an id are written with no @name.
        if (v.getId() != View.NO_ID) {
            try {
                // Ids missing from the app's resources throw Resources.NotFoundException, a
                // RuntimeException, and the line is then written without a name.
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // framework-internal id
            }
        }
        // Each line reads like indent, class, optional @name, then [left,top widthxheight], "
        // (hidden)" when not VISIBLE, and the quoted text for TextViews.
        w.println(indent + v.getClass().getName() + id + " [" + v.getLeft() + "," + v.getTop() + " "
                + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        // Children are written below their parent, two more spaces of indent per level.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", w);
            }
        }
    }
}
