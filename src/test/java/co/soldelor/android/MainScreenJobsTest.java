package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import com.soldelor.app.services.BizDetailsService;
import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.app.services.FollowingBizService;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen and what opens from it, each from MainActivity as IntroScreen routes a
 * signed-in user there, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    static int users;
    MainActivity main;
    String userId;

    @Before
    public void openMain() throws Exception {
        userId = TestBackend.signIn("Asha", "71200" + (10000 + users++)).getData().getUser().getUserId();
        ApplicationLoader.appContext.getSharedPreferences("heyBizpref", 0).edit().putBoolean("isLoggedIn", true)
                .putBoolean("location", true).putString("currentLat", "28.6139").putString("currentLng", "77.2090").commit();
        main = (MainActivity) follow(Robolectric.buildActivity(IntroScreen.class).setup().get(), MainActivity.class);
    }

    @After
    public void leaveApp() {
        MessagingService.getInstance(main).shutdown(); // as leaving the main screen does
    }

    @Test
    public void mainScreenTabsDrawerBadgeAndRatePrompt() throws Exception {
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 3, 3); // position 0 is the header
        follow(main, FavoriteBizList.class);
        drawer.performItemClick(null, 7, 7);
        assertEquals("http://twitter.com/Brightdesk", shadowOf(main).getNextStartedActivity().getDataString());

        TestBackend.server.sendChat("1", userId, "1", "Hello from Flow Fix");
        waitFor(() -> main.conversationsCountView.getVisibility() == View.VISIBLE);
        assertEquals("1", main.conversationsCountView.getText().toString());

        ApplicationLoader.setUseCount(0); // a day has passed since the app was first used
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.appirater_cancel_button).performClick();
        assertFalse(rate.isShowing());
        main.onBackPressed();
        assertTrue(main.isFinishing()); // "no thanks" is final
    }

    @Test
    public void expertsTabCachesFirstPageAndCardOpensChat() throws Exception {
        ExpertListFragment experts = main.expertsFragment;
        waitFor(() -> experts.adapter != null && experts.adapter.getItemCount() > 0);
        assertNotNull(((ApplicationLoader) main.getApplication()).loadObject("expertListData"));
        card(experts.expertList).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListFragment1.class.getName(), chat.getComponent().getClassName());
        assertEquals(experts.profiles.get(0).getbId(), chat.getStringExtra("bid"));
    }

    @Test
    public void nearbyTabListsBusinessesAndCardOpensProfile() throws Exception {
        HomeSearchFragment nearby = main.searchFragment;
        waitFor(() -> nearby.searchAdapter != null && nearby.searchAdapter.getItemCount() > 0);
        card(nearby.recyclerView).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BizDetail.class.getName(), open.getComponent().getClassName());
        assertEquals(nearby.results.get(0).getbId(), open.getStringExtra("bId"));
    }

    @Test
    public void searchByKeywordShowsResultsAndNoHitsShowsHelp() throws Exception {
        main.fab.performClick();
        SearchScreen search = (SearchScreen) follow(main, SearchScreen.class);
        ((EditText) search.findViewById(R.id.filterEditText)).setText("Plumb");
        search.findViewById(R.id.soldeLorButton).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        SearchResult results = (SearchResult) follow(search, SearchResult.class);
        assertEquals("Flow Fix Plumbers", results.results.get(0).getbName());

        ((EditText) search.findViewById(R.id.filterEditText)).setText("zzqx");
        search.findViewById(R.id.soldeLorButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.helpButton) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void businessProfileShowsDetailsAndFollowers() throws Exception {
        BizDetail detail = openProfile("1");
        assertEquals("Flow Fix Plumbers", detail.bizNameText.getText().toString());
        // the page link in its share text opens the profile too
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(detail.bizProfile.getBizShareContent().replaceAll(".*(https://\\S+).*", "$1")));
        assertTrue(opens(link, BizDetail.class));
        BizDetail linked = Robolectric.buildActivity(BizDetail.class, link).setup().get();
        Robolectric.buildIntentService(BizDetailsService.class, startedService(BizDetailsService.class)).create().handleIntent();
        waitFor(() -> linked.bizProfile != null);
        assertEquals("Flow Fix Plumbers", linked.bizNameText.getText().toString());
        // a link carries no bId extra: following from it follows the loaded business
        shadowOf(linked).clickMenuItem(R.id.follow);
        waitFor(() -> "1".equals(openProfile("1").bizProfile.getFollow()));
        detail.followersCountText.performClick();
        FollowersActivity followers = (FollowersActivity) follow(detail, FollowersActivity.class);
        waitFor(() -> followers.adapter != null || followers.emptyView.getVisibility() == View.VISIBLE);
        detail.callButton.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void businessProfileMapMediaDealsAndOwnPosts() throws Exception {
        TestBackend.signIn("Ravi", "9000000001"); // the owner of Flow Fix Plumbers
        BizDetail loading = Robolectric.buildActivity(BizDetail.class, new Intent(main, BizDetail.class).putExtra("bId", "1")).setup().get();
        loading.mapImageView.performClick(); // a tap before the profile has loaded opens nothing
        assertNull(shadowOf(loading).getNextStartedActivity());
        BizDetail detail = openProfile("1");
        detail.mapImageView.performClick();
        BizLocationMap map = (BizLocationMap) follow(detail, BizLocationMap.class);
        assertEquals(28.6139, map.map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(77.2090, map.map.getMarkers().get(0).getPosition().longitude, 1e-6);

        Gallery gallery = detail.photoGallery; // the video first, then the pictures
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        gallery.layout(0, 0, 1080, 400);
        gallery.performItemClick(gallery.getChildAt(1 - gallery.getFirstVisiblePosition()), 1, 1);
        FullViewShow full = (FullViewShow) follow(detail, FullViewShow.class);
        assertEquals(Arrays.asList(TestBackend.server.mediaBaseUrl() + "seed/b1-1.png"), full.urls);
        assertEquals(0, full.position); // the first picture, though the gallery lists the video before it
        gallery.getChildAt(-gallery.getFirstVisiblePosition()).findViewById(R.id.businessPic).performClick();
        Videoplayer player = (Videoplayer) follow(detail, Videoplayer.class);
        assertEquals(TestBackend.server.mediaBaseUrl() + "seed/b1-v.mp4", shadowOf(player.videoView).getVideoURIString());

        detail.dealButton.performClick();
        DealList deals = (DealList) follow(detail, DealList.class);
        waitFor(() -> deals.recentAdapter != null);
        assertEquals("Tap repair at 199", deals.recentList.get(0).getName());
        // a row reused for a deal without pictures shows the placeholder, not the last deal's picture
        final android.graphics.drawable.Drawable none = org.robolectric.util.ReflectionHelpers.getField(deals.recentAdapter, "placeholder");
        final com.soldelor.adapters.RecentListViewHolder row = (com.soldelor.adapters.RecentListViewHolder) deals.recentAdapter.onCreateViewHolder(deals.recyclerView, 0);
        deals.recentAdapter.onBindViewHolder(row, 0);
        waitFor(() -> row.image.getDrawable() != none);
        com.soldelor.app.bean.Recent bare = new com.soldelor.app.bean.Recent();
        deals.recentList.add(bare);
        deals.recentAdapter.onBindViewHolder(row, deals.recentList.size() - 1);
        assertSame(none, row.image.getDrawable());

        detail.updateText.performClick(); // the owner's own broadcasts, each with a delete cross
        BizLatestPost posts = (BizLatestPost) follow(detail, BizLatestPost.class);
        waitFor(() -> posts.recentPostAdapter != null);
        int count = posts.recentPostAdapter.getCount();
        assertEquals("3", posts.recentPostAdapter.getItem(count - 1).getRecentId());
        posts.recentPostAdapter.getView(count - 1, null, posts.recentList).findViewById(R.id.crossImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        afterQueuedTasks();
        BizLatestPost again = Robolectric.buildActivity(BizLatestPost.class, posts.getIntent()).setup().get();
        waitFor(() -> again.recentPostAdapter != null);
        assertEquals(count - 1, again.recentPostAdapter.getCount());
    }

    @Test
    public void followThenUnfollowChangesTheFollowingList() throws Exception {
        BizDetail detail = openProfile("2");
        shadowOf(detail).clickMenuItem(R.id.follow);
        afterQueuedTasks();
        final FavoriteBizList following = openFollowing();
        assertEquals("2", following.bizAdapter.getBiz(0).getbId());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(following); // left: its receiver goes
        assertEquals(0, TestBackend.receivers(r -> r instanceof FavoriteBizListReceiver && ((FavoriteBizListReceiver) r).activity == following));

        shadowOf(detail).clickMenuItem(R.id.follow);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        afterQueuedTasks();
        assertEquals(View.VISIBLE, openFollowing().emptyView.getVisibility());
    }

    @Test
    public void googleBusinessShowsPlaceDetailsAndCalls() throws Exception {
        Intent fromChatCard = new Intent(main, GoogleBusinessScreen.class).putExtra("place_id", "P1").putExtra("isFromChat", true);
        GoogleBusinessScreen google = Robolectric.buildActivity(GoogleBusinessScreen.class, fromChatCard).setup().get();
        waitFor(() -> google.details != null);
        assertEquals("Flow Fix Plumbers", google.nameText.getText().toString());
        google.phoneText.performClick();
        assertEquals("tel:9000000101", shadowOf(google).getNextStartedActivity().getDataString());
    }

    /** Opens a business's profile as a nearby card does and runs the profile service the screen starts. */
    BizDetail openProfile(String bId) throws Exception {
        BizDetail detail = Robolectric.buildActivity(BizDetail.class, new Intent(main, BizDetail.class).putExtra("bId", bId)).setup().get();
        Robolectric.buildIntentService(BizDetailsService.class, startedService(BizDetailsService.class)).create().handleIntent();
        waitFor(() -> detail.bizProfile != null);
        return detail;
    }

    /** Opens "Following" from the drawer and runs the list service the screen starts. */
    FavoriteBizList openFollowing() throws Exception {
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        FavoriteBizList list = (FavoriteBizList) follow(main, FavoriteBizList.class);
        Robolectric.buildIntentService(FollowingBizService.class, startedService(FollowingBizService.class)).create().handleIntent();
        waitFor(() -> list.bizAdapter != null || list.emptyView.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The last start of the given service (what Android would run next). */
    static Intent startedService(Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) found = i;
        assertNotNull(service.getName(), found);
        return found;
    }

    /** Whether the manifest hands a link tapped in a browser to the given screen alone. */
    static boolean opens(Intent link, Class<?> screen) {
        java.util.List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new Intent(link).addCategory(Intent.CATEGORY_BROWSABLE), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        return found.size() == 1 && found.get(0).activityInfo.name.equals(screen.getName());
    }

    /** Starts the activity that {@code from} started, checking its class. */
    static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The first card of a list, laid out as on a phone screen. */
    static View card(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Waits for the AsyncTasks already queued (the app's tasks run one after another). */
    static void afterQueuedTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
    }

    /** Runs the main looper until the condition holds (background tasks and threads finish meanwhile). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("timed out");
    }
}
