package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The account jobs (sign up, log in, location, push, log out, upgrade, mobile number, profile, referrer) from their starts against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
    }

    /** Idles the main looper until the condition holds (background tasks run on real threads). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(25);
        }
        assertTrue("timed out", done.call());
    }

    static Intent nextStarted(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        return next[0];
    }

    /** Enters the server's code on the code screen and submits it; returns the screen. */
    Activity enterCode(Intent toCodeScreen, String mob) {
        assertEquals(SMSVerificationScreen.class.getName(), toCodeScreen.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(SMSVerificationScreen.class, toCodeScreen).setup().get();
        ((EditText) code.findViewById(R.id.smsCode)).setText(TestBackend.server.lastCode(mob));
        code.findViewById(R.id.verify).performClick();
        return code;
    }

    /** A GSM SMS-DELIVER PDU (UCS-2 text) from sender 12345, as the radio hands it to SMS_RECEIVED. */
    static byte[] deliverPdu(String text) throws Exception {
        byte[] body = text.getBytes("UTF-16BE");
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(new byte[] { 0x00, 0x04, 0x05, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0x00, 0x08,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) body.length });
        pdu.write(body);
        return pdu.toByteArray();
    }

    @Test
    public void launchRoutesBySessionFlags() {
        prefs.edit().putBoolean("register", true).putBoolean("location", false).commit();
        Activity intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertEquals(LocationSetting.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        prefs.edit().putBoolean("isFirstRUn", false).commit();
        intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpWithCodeFromSmsLandsOnLocationSetting() throws Exception {
        Activity signUp = Robolectric.buildActivity(SignUpScreen.class).setup().get();
        ((EditText) signUp.findViewById(R.id.signup_fname_field)).setText("Asha Rao");
        ((EditText) signUp.findViewById(R.id.signUp_phon_field)).setText("9811100001");
        ((CheckBox) signUp.findViewById(R.id.tcChckbx)).setChecked(true);
        signUp.findViewById(R.id.signUpButton).performClick();
        Intent toCode = nextStarted(signUp);
        assertEquals("Asha Rao", toCode.getStringExtra("name"));
        Activity code = Robolectric.buildActivity(SMSVerificationScreen.class, toCode).setup().get();
        // the server's SMS arrives: SmsListener reads the code, the screen fills it in and submits it
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] { deliverPdu(TestBackend.server.lastSms("9811100001")) }));
        assertEquals(LocationSetting.class.getName(), nextStarted(code).getComponent().getClassName());
        assertTrue(prefs.getBoolean("register", false));
        assertEquals("Rao", prefs.getString("lname", null)); // the drawer shows "Asha Rao"
    }

    @Test
    public void logInExistingUserWithCode() throws Exception {
        TestBackend.signIn("Ravi Kumar", "9811100002");
        ApplicationLoader.clearUserPreferences();
        org.robolectric.android.controller.ActivityController<LoginUserActivity> screen = Robolectric.buildActivity(LoginUserActivity.class).setup();
        screen.pause().resume(); // back from another app: the login answer is still handled once
        assertEquals(1, TestBackend.receivers(r -> r instanceof LoginResultReceiver));
        final Activity login = screen.get();
        ((EditText) login.findViewById(R.id.login_phon_field)).setText("9811100002");
        login.findViewById(R.id.signInButton).performClick();
        Activity code = enterCode(nextStarted(login), "9811100002");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return prefs.getBoolean("isLoggedIn", false);
            }
        });
        assertNotNull(prefs.getString("token", null));
        assertEquals(LocationSetting.class.getName(), nextStarted(code).getComponent().getClassName());
        screen.pause().stop().destroy(); // a closed screen leaves no receiver behind
        assertEquals(0, TestBackend.receivers(r -> r instanceof LoginResultReceiver
                || r instanceof FinishReceiver && ((FinishReceiver) r).activity == login));
    }

    @Test
    public void wrongCodeShowsResend() throws Exception {
        Intent toCode = new Intent(app, SMSVerificationScreen.class).putExtra("phon", "9811100009").putExtra("name", "Nobody");
        Activity code = Robolectric.buildActivity(SMSVerificationScreen.class, toCode).setup().get();
        ((EditText) code.findViewById(R.id.smsCode)).setText("0000");
        code.findViewById(R.id.verify).performClick();
        final Activity c = code;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return c.findViewById(R.id.resendBtn).isShown();
            }
        });
        assertFalse(prefs.getBoolean("register", false));
    }

    @Test
    public void currentLocationIsStoredAndOpensMain() throws Exception {
        TestBackend.signIn("Meera Iyer", "9811100003");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = Robolectric.buildActivity(LocationSetting.class).setup().get();
        screen.findViewById(R.id.gpsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("28.61", prefs.getString("currentLat", null));
        assertTrue(prefs.getBoolean("location", false));
    }

    @Test
    public void pushShowsNotificationThatOpensItsScreen() throws Exception {
        prefs.edit().putBoolean("isLoggedIn", true).commit();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", "New reply to your request")
                .putExtra("sn", "Sharma Plumbing").putExtra("w", "2");
        app.sendBroadcast(push); // as the device delivers it: the GCM receiver starts the app's service
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(GCMIntentService.class, MainScreenJobsTest.startedService(GCMIntentService.class)).create().startCommand(0, 1);
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(nm).getAllNotifications().size() == 1;
            }
        });
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("w"));
    }

    @Test
    public void logOutFromDrawerClearsSessionAndShowsSignUp() throws Exception {
        TestBackend.signIn("Kiran Das", "9811100004");
        prefs.edit().putBoolean("isLoggedIn", true).putBoolean("location", true).commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 9, 9);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next;
        do {
            next = nextStarted(main);
        } while (!SignUpScreen.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(null, prefs.getString("userId", null));
        assertFalse(prefs.getBoolean("isLoggedIn", true));
    }

    /** Opens the main screen (its chat socket signs in with the app's version), has the server prompt, and returns the screen the socket starts. */
    Intent openedFromSocket(final Class<?> screen, Callable<Boolean> serverPrompt) throws Exception {
        prefs.edit().putBoolean("isLoggedIn", true).putBoolean("location", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(serverPrompt);
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()));
        com.soldelor.messenger.connection.MessagingService.getInstance(app).shutdown();
        return next[0];
    }

    @Test
    public void forcedUpgradeCannotBeDismissed() throws Exception {
        TestBackend.signIn("Sunil Rao", "9811100011");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9"; // below the server's minimum
        Intent upgrade = openedFromSocket(UpgradeScreen.class, () -> true);
        Activity screen = Robolectric.buildActivity(UpgradeScreen.class, upgrade).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertFalse(screen.findViewById(R.id.cancel).isShown());
    }

    @Test
    public void mobileNumberRequestVerifiesAndOpensProfile() throws Exception {
        String me = TestBackend.signIn("Lata Singh", "9811100005").getData().getUser().getUserId();
        Intent request = openedFromSocket(UserMobileinputActivity.class, () -> TestBackend.server.askForMobile(me, "Add your mobile"));
        Activity ask = Robolectric.buildActivity(UserMobileinputActivity.class, request).setup().get();
        ((EditText) ask.findViewById(R.id.signUp_phon_field)).setText("9811100006");
        ask.findViewById(R.id.submit).performClick();
        Intent toVerify = nextStarted(ask);
        assertEquals(MobileVerificationScreen.class.getName(), toVerify.getComponent().getClassName());
        Activity verify = Robolectric.buildActivity(MobileVerificationScreen.class, toVerify).setup().get();
        ((EditText) verify.findViewById(R.id.smsCode)).setText(TestBackend.server.lastCode("9811100006"));
        verify.findViewById(R.id.verify).performClick();
        assertEquals(EditProfileActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
    }

    @Test
    public void profileEditIsSavedThroughUpdateUserService() throws Exception {
        TestBackend.signIn("Neha Gupta", "9811100007");
        final EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return profile.nameField.getText().length() > 0;
            }
        });
        profile.nameField.setText("Neha Verma");
        profile.emailField.setText("neha@example.com");
        profile.findViewById(R.id.save).performClick();
        Intent save;
        do {
            save = shadowOf(app).getNextStartedService();
        } while (!com.soldelor.app.services.UpdateUserService.class.getName().equals(save.getComponent().getClassName()));
        Robolectric.buildService(com.soldelor.app.services.UpdateUserService.class, save).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return profile.isFinishing();
            }
        });
        assertEquals("Verma", prefs.getString("lname", null));
    }

    @Test
    public void installReferrerIsStoredAndReported() throws Exception {
        String code = TestBackend.signIn("Omar Ali", "9811100008").getData().getUser().getUserId();
        final String userId = TestBackend.signIn("Zoya Khan", "9811100010").getData().getUser().getUserId();
        // the Play Store's referrer broadcast carries the code of the user who shared the app
        new InstallReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", code));
        assertEquals(code, prefs.getString("referrer", null));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestBackend.server.referredBy(userId) != null;
            }
        });
        assertEquals(code, TestBackend.server.referredBy(userId));
    }
}
