package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldelor.app.services.BizDetailsService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Deals, refer a business, notifications, rewards, redeem, share, help - each from its start. */
@RunWith(RobolectricTestRunner.class)
public class DealsRewardsShareTest {

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a screen whose load, as on a device, answers only after the first frame has built its menu. */
    static <T> T beforeItsLoad(Callable<T> open) throws Exception {
        final List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        T opened = open.call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable r : held) AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
        return opened;
    }

    static RewardsScreen rewardsTab() throws Exception {
        return rewardsTab(Robolectric.buildActivity(Rewards.class).setup().get());
    }

    static RewardsScreen rewardsTab(final Rewards rewards) throws Exception {
        final RewardsScreen[] tab = new RewardsScreen[1];
        await(() -> (tab[0] = (RewardsScreen) rewards.getSupportFragmentManager().getFragments().get(0)).totalPoints != null);
        return tab[0];
    }

    @Test
    public void nearbyDealOpensAndIsLiked() throws Exception {
        com.soldelor.app.bean.User me = TestBackend.signIn("Asha", "9811100001").getData().getUser();
        JsonObject at = new JsonObject(); // the location LocationSetting sends (1_35): the deal page's distance is from there
        at.addProperty("userId", me.getUserId());
        at.addProperty("token", me.getToken());
        at.addProperty("lat", "28.61");
        at.addProperty("lon", "77.21");
        LeadJobsTest.post("1_35", at);
        final HomeDealScreen home = Robolectric.buildActivity(HomeDealScreen.class).setup().get();
        await(() -> home.dealAdapter != null && home.recyclerView.getChildCount() > 0);
        final DealProfile deal = beforeItsLoad(() -> {
            home.recyclerView.getChildAt(0).findViewById(R.id.rootLayout).performClick();
            return next(home, DealProfile.class);
        });
        await(() -> deal.deal != null && deal.followItem != null);
        assertEquals(deal.deal.getName(), deal.nameText.getText().toString());
        assertTrue(deal.distanceText.getText().toString(), deal.distanceText.getText().toString().matches("\\d+[.,]\\d km"));
        shadowOf(deal).clickMenuItem(R.id.follow);
        final DealProfile again = Robolectric.buildActivity(DealProfile.class, deal.getIntent()).setup().get();
        await(() -> again.deal != null && "1".equals(again.deal.getLike()));
        // the page link in its share text opens it too; its buy link opens in the app's web view
        String link = again.deal.getShareContent().replaceAll(".*(https://\\S+).*", "$1");
        assertTrue(MainScreenJobsTest.opens(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), DealProfile.class));
        final DealProfile linked = Robolectric.buildActivity(DealProfile.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        await(() -> linked.deal != null);
        assertEquals(again.deal.getName(), linked.deal.getName());
        again.buyLayout.performClick();
        next(again, WebViewProfile.class);

        // a row reused for a deal without price, distance or pictures shows none of the last deal's
        final android.graphics.drawable.Drawable none = org.robolectric.util.ReflectionHelpers.getField(home.dealAdapter, "placeholder");
        final com.soldelor.adapters.DealViewHolder row = home.dealAdapter.onCreateViewHolder(home.recyclerView, 0);
        home.dealAdapter.onBindViewHolder(row, 0);
        await(() -> row.imageView.getDrawable() != none);
        home.deals.add(new com.soldelor.app.bean.Recent());
        home.dealAdapter.onBindViewHolder(row, home.deals.size() - 1);
        assertEquals("", row.priceText.getText().toString() + row.statusText.getText());
        assertSame(none, row.imageView.getDrawable());
        // offline, a pull to refresh says so and stops its indicator
        shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.swipeRefresh.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(home.swipeRefresh, "mListener")).onRefresh();
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void referABusinessWithPhoto() throws Exception {
        TestBackend.signIn("Ravi", "9811100002");
        DealScreen screen = Robolectric.buildActivity(DealScreen.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9 });
        out.close();
        screen.logoPath = photo.getPath(); // what the gallery/camera result leaves
        screen.nameInput.setText("Sharma Sweets Corner");
        screen.findViewById(R.id.btnSubmit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Sharma Sweets Corner"));
    }

    static void press(View list, View row, long holdMs) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void socketAlertIsListedOpenedAndDeleted() throws Exception {
        String me = TestBackend.signIn("Meera", "9811100003").getData().getUser().getUserId();
        TestBackend.server.sendAlert("1", me, "Half price today");
        final NotificationsActivity first = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.GONE, first.recyclerView.getVisibility()); // opened before the alert came in
        await(() -> first.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, first.recyclerView.getVisibility()); // it shows the new row, which opens
        press(first.recyclerView, first.recyclerView.getChildAt(0), 0);
        assertEquals(NotificationDetail.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        press(inbox.recyclerView, inbox.recyclerView.getChildAt(0), 0);
        assertEquals(NotificationDetail.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        View below = new View(inbox); // a long press on the empty list below the last row selects nothing
        below.layout(0, inbox.recyclerView.getChildAt(0).getBottom() + 10, 10, inbox.recyclerView.getChildAt(0).getBottom() + 20);
        press(inbox.recyclerView, below, 700);
        assertNull(inbox.actionMode);
        press(inbox.recyclerView, inbox.recyclerView.getChildAt(0), 700);
        inbox.onActionItemClicked(inbox.actionMode, new RoboMenuItem(R.id.menu_delete));
        assertEquals(0, inbox.recyclerView.getAdapter().getItemCount());
        // an alert about a deal opens the deal
        TestBackend.server.sendAlert("1", me, "Tap repair at 199", "12", "1");
        await(() -> inbox.recyclerView.getAdapter().getItemCount() > 0);
        NotificationsActivity deals = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        final View row = deals.recyclerView.getChildAt(0); // the deal's text and picture
        assertEquals("Tap repair at 199", ((TextView) row.findViewById(R.id.last_msg)).getText().toString());
        await(() -> ((android.widget.ImageView) row.findViewById(R.id.profilePic)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        press(deals.recyclerView, deals.recyclerView.getChildAt(0), 0);
        assertEquals("1", next(deals, DealProfile.class).recentId);
        // one about a deal of a business that takes requests, not chats, opens its services (SC_1), which lead to the form
        TestBackend.server.sendAlert("4", me, "Deep clean at 999", "14", "4");
        await(() -> deals.recyclerView.getAdapter().getItemCount() > 1);
        NotificationsActivity requests = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        press(requests.recyclerView, requests.recyclerView.getChildAt(0), 0);
        LeadSubcategoryList services = LeadJobsTest.next(requests, LeadSubcategoryList.class);
        assertTrue(((android.widget.ListView) services.findViewById(R.id.lead_sub_cat_list)).getAdapter().getCount() > 0);
    }

    @Test
    public void walletShowsPointsAndHistory() throws Exception {
        TestBackend.signIn("Kiran", "9811100004");
        RewardsScreen points = rewardsTab();
        assertEquals("25", points.totalPointsText.getText().toString());
        shadowOf(points.pointsList).performItemClick(3); // "Businesses referred", none yet: refer one
        next(points.getActivity(), DealScreen.class);
        shadowOf(points.pointsList).performItemClick(4); // "Partner invites", none yet: invite a business
        final ShareAppScreen partner = next(points.getActivity(), ShareAppScreen.class);
        await(() -> partner.shareContent != null);
        assertEquals("Businesses joined with your code: 0", partner.partnerShareCountView.getText().toString());
        final Rewards rewards = (Rewards) points.getActivity();
        rewards.viewPager.setCurrentItem(1);
        final RewardHistoryScreen[] history = new RewardHistoryScreen[1];
        await(() -> {
            for (android.support.v4.app.Fragment f : rewards.getSupportFragmentManager().getFragments())
                if (f instanceof RewardHistoryScreen && ((RewardHistoryScreen) f).historyAdapter != null)
                    return (history[0] = (RewardHistoryScreen) f).historyAdapter.getCount() > 0;
            return false;
        });
        // a row shows its points as the reward and its time as the date
        View row = history[0].historyAdapter.getView(0, null, new FrameLayout(rewards));
        assertEquals(history[0].historyAdapter.getItem(0).getRewards(), ((TextView) row.findViewById(R.id.rewardtxt)).getText().toString());
    }

    @Test
    public void redeemIsRefusedWithoutEnoughPoints() throws Exception {
        TestBackend.signIn("Dev", "9811100005");
        RewardsScreen points = rewardsTab();
        points.getView().findViewById(R.id.btnSubmit).performClick();
        final RedeemOptionScreen options = next(points.getActivity(), RedeemOptionScreen.class);
        await(() -> options.guestHelper != null && options.guestHelper.getCount() > 0);
        options.guestHelper.add(com.soldelor.media.GsonHolder.getGson().fromJson("{\"point\":100}", com.soldelor.app.bean.RedeemType.class));
        options.guestHelper.getView(options.guestHelper.getCount() - 1, null, new FrameLayout(options)); // a reward without a name is listed too
        View row = options.guestHelper.getView(0, null, new FrameLayout(options));
        row.findViewById(R.id.arrow).performClick();
        assertEquals("You need 100 points to redeem Mobile recharge",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** A new user follows a business on its profile (+10 on the server's records), then opens the wallet. */
    static RewardsScreen followAndOpenWallet(String name, String mob) throws Exception {
        TestBackend.signIn(name, mob);
        final BizDetail detail = Robolectric.buildActivity(BizDetail.class, new Intent().putExtra("bId", "1")).setup().get();
        Robolectric.buildIntentService(BizDetailsService.class, MainScreenJobsTest.startedService(BizDetailsService.class)).create().handleIntent();
        await(() -> detail.bizProfile != null);
        shadowOf(detail).clickMenuItem(R.id.follow);
        return rewardsTab(); // AsyncTask.execute is serial: the wallet loads after the follow
    }

    @Test
    public void followPointsRedeemATShirt() throws Exception {
        RewardsScreen points = followAndOpenWallet("Arun", "9811500001");
        assertEquals("35", points.rewardsText.getText().toString());
        points.getView().findViewById(R.id.btnSubmit).performClick();
        final RedeemOptionScreen options = next(points.getActivity(), RedeemOptionScreen.class);
        await(() -> options.guestHelper != null && options.guestHelper.getCount() > 1);
        options.guestHelper.getView(1, null, new FrameLayout(options)).findViewById(R.id.arrow).performClick();
        final TShirtScreen shirt = next(options, TShirtScreen.class);
        shirt.addressField.setText("12 Park Street, Delhi");
        shirt.zipField.setText("110001");
        shirt.submitButton.performClick();
        await(() -> shirt.dialog != null);
        assertEquals("Your request for T-shirt has been placed", shadowOf(shirt.dialog).getMessage().toString());
        shirt.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", rewardsTab(next(shirt, Rewards.class)).rewardsText.getText().toString());
    }

    @Test
    public void followStatsOpenFromTheWallet() throws Exception {
        RewardsScreen points = followAndOpenWallet("Uma", "9811500002");
        shadowOf(points.pointsList).performItemClick(0); // "Following"
        final FollowStatsScreen stats = next(points.getActivity(), FollowStatsScreen.class);
        await(() -> stats.adapter != null && stats.adapter.getCount() > 0);
        assertEquals("Flow Fix Plumbers", stats.adapter.getItem(0).getbName());
        shadowOf(stats.listView).performItemClick(2); // the business, below the list's two header rows
        assertEquals("1", next(stats, BizDetail.class).getIntent().getStringExtra("bId"));
    }

    @Test
    public void shareAppThroughSmsListener() throws Exception {
        TestBackend.signIn("Lata", "9811100006");
        final ShareAppScreen share = Robolectric.buildActivity(ShareAppScreen.class).setup().get();
        await(() -> share.shareContent != null);
        share.findViewById(R.id.soldelor_app_btn).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        Button sms = (Button) buttons.getChildAt(4);
        assertEquals("SMS", sms.getText().toString());
        sms.performClick();
        assertEquals(share.shareContent, shadowOf(share).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void helpOpensFromRewards() throws Exception {
        TestBackend.signIn("Nina", "9811100007");
        RewardsScreen points = rewardsTab();
        TextView help = (TextView) points.getView().findViewById(R.id.helptxt);
        help.performClick();
        final HelpScreen screen = next(points.getActivity(), HelpScreen.class);
        await(() -> screen.helpList.getAdapter() != null && screen.helpList.getAdapter().getCount() > 0);
        screen.helpList.getAdapter().getView(4, null, screen.helpList).findViewById(R.id.actionTxt).performClick(); // "Refer a business"
        next(screen, DealScreen.class);
    }
}
