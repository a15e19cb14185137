/*
 * Robolectric tests for the lead flows: posting a requirement through the lead form, tracking,
 * rescheduling, cancelling and deleting requests, reviewing quotes, and the nested service lists,
 * pickers and address checks of a form. The shared helpers are: signIn, which adds the login flag,
 * location preferences and SIM country screens expect; waitFor, which polls and returns false
 * rather than failing, so every call is wrapped in assertTrue; post, which calls an encrypted
 * endpoint by id and parses the ServerResponse; next, which waits for the started activity; tab,
 * which finds a fragment by type; and clickDialogButton. Tests use post both to seed requests
 * (postLead) and to read back what the server stored.
 */
package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldelor.app.UI.RobotoAutoCompleteTextView;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Post a requirement, track my requests, review the quotes (seed: plumbing 11, business 1 quotes; business 4 takes requests, not chats). */
@RunWith(RobolectricTestRunner.class)
public class LeadJobsTest {

    @org.junit.After
    public void leave() {
        // Runs after every test and stops the MessagingService instance obtained for the
        // application, so its connection does not carry over into the next test.
        com.soldelor.messenger.connection.MessagingService.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).shutdown();
    }

    /** A signed-in user with a located phone whose SIM knows its country. */
    static Data signIn(String name, String mob) throws Exception {
        Data me = TestBackend.signIn(name, mob).getData();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the flags and coordinates are in
        // place before any screen built afterwards reads them.
        ApplicationLoader.appContext.getSharedPreferences("heyBizpref", 0).edit().putBoolean("isLoggedIn", true)
                .putBoolean("location", true).putString("currentLat", "28.6139").putString("currentLng", "77.2090").commit();
        // The SIM country is set on the shadow TelephonyManager, which is where screens that read
        // the phone's country get it.
        shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        return me;
    }

    /**
     * Up to 150 tries with 100 ms sleeps (about 15 seconds), idling the main looper before each
     * check so posted results are delivered.
     */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return true;
            Thread.sleep(100);
        }
        return false;
    }

    static ServerResponse post(String id, JsonObject body) throws Exception {
        // The endpoint id is appended to the REST base path, and the encrypted reply is parsed
        // with the app's shared Gson into a ServerResponse.
        return GsonHolder.getGson().fromJson(ApiClient.postEncrypted("https://api.example/app/rest/" + id, body.toString()), ServerResponse.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // The array carries the intent out of the lambda. getNextStartedActivity consumes each
        // start, so the one captured is the oldest not yet taken.
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    @Test
    public void postARequirement() throws Exception {
        Data me = signIn("Nina", "9111400001");
        // the experts tab: Handy Home Services serves all home services and takes requests, not chats
        MainActivity main = next(Robolectric.buildActivity(IntroScreen.class).setup().get(), MainActivity.class);
        final ExpertListFragment experts = main.expertsFragment;
        assertTrue(waitFor(() -> experts.adapter != null && experts.adapter.getItemCount() == 4));
        int at = 0;
        while (!"4".equals(experts.profiles.get(at).getbId())) at++;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // measured and laid out 1080 by 4000 px for every expert row to get a holder.
        experts.expertList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        experts.expertList.layout(0, 0, 1080, 4000);
        experts.expertList.findViewHolderForAdapterPosition(at).itemView.performClick();
        LeadSubcategoryList list = next(main, LeadSubcategoryList.class);
        ListView rows = (ListView) list.findViewById(R.id.lead_sub_cat_list);
        // populateItems lays the ListView's rows out, so performItemClick has a row view to click.
        shadowOf(rows).populateItems();
        assertTrue(shadowOf(rows).performItemClick(0)); // Plumbing: its form (FM_1) has a home screen
        FormHomeScreen home = next(list, FormHomeScreen.class);
        home.findViewById(R.id.bottom_btn).performClick();
        LeadForm form = next(home, LeadForm.class);
        // one question a screen: Next refuses the mandatory "What needs fixing?" unanswered; choosing moves on
        assertEquals("1/3", form.chatButton.getText().toString());
        form.nextButton.performClick();
        assertEquals("Please choose one of the option", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.pager.getCurrentScreen());
        RadioGroup what = form.radioGroups.get(0);
        ((RadioButton) what.getChildAt(1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(1, form.pager.getCurrentScreen());
        form.editTexts.get(0).setText("Kitchen sink");
        form.nextButton.performClick();
        // "Where?" is mandatory: nothing is sent without it
        form.submitButton.performClick();
        assertEquals("Please specify the location", ShadowToast.getTextOfLatestToast());
        // typing a place asks Places autocomplete; the suggestion picked fills the answer
        final RobotoAutoCompleteTextView where = form.autoCompleteFields.get(0);
        where.requestFocus();
        where.setText("Janpath");
        // Autocomplete answers asynchronously, so the wait lasts until the adapter holds a
        // suggestion.
        assertTrue(waitFor(() -> where.getAdapter().getCount() > 0));
        assertEquals("Flow Fix Plumbers, 12 Janpath, New Delhi", where.getAdapter().getItem(0));
        where.setText((String) where.getAdapter().getItem(0));
        form.submitButton.performClick();
        // The submit's result dialog appears after network work, so the wait requires an idle
        // looper and a latest dialog that contains responseTxt.
        assertTrue(waitFor(() -> shadowOf(Looper.getMainLooper()).isIdle() && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.responseTxt) != null));
        // the request is stored for me with my answers
        JsonObject guest = new JsonObject();
        guest.addProperty("userId", me.getUser().getUserId());
        guest.addProperty("token", me.getUser().getToken());
        // Reading back through L_3_1 with the user's id and token shows exactly one stored
        // request, carrying the text typed into the second question.
        Data mine = post("L_3_1", guest).getData();
        assertEquals(1, mine.getRequestList().size());
        assertEquals("Kitchen sink", mine.getRequestList().get(0).getDesc());
    }

    /** A request posted as LeadForm's submit does (L_2), for the jobs that start with one. */
    static void postLead(Data me, String subCatId, String questionId, String answer) throws Exception {
        // The lead carries one answer in answerList, plus the sub-category and the user's id and
        // token. The call must return code "200", or the test fails before any screen is opened.
        JsonObject qa = new JsonObject(), lead = new JsonObject();
        qa.addProperty("questionId", questionId);
        qa.addProperty("questionType", 2);
        qa.addProperty("answer", answer);
        com.google.gson.JsonArray answers = new com.google.gson.JsonArray();
        answers.add(qa);
        lead.add("answerList", answers);
        lead.addProperty("subCatId", subCatId);
        lead.addProperty("userId", me.getUser().getUserId());
        lead.addProperty("token", me.getUser().getToken());
        assertEquals("200", post("L_2", lead).getCode());
    }

    /**
     * Every attached fragment is scanned on each try, and the last one of the given type wins. The
     * wait lasts until one is attached, because tabbed fragments can attach after setup.
     */
    static <F extends android.support.v4.app.Fragment> F tab(LeadRequestScreen screen, Class<F> type) throws Exception {
        final Object[] found = new Object[1];
        assertTrue(waitFor(() -> {
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    /**
     * The first idle lets a pending dialog be shown before it is fetched and cast to a platform
     * AlertDialog; the second runs the work the click posts.
     */
    static void clickDialogButton(int which) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trackMyRequests() throws Exception {
        Data me = TestBackend.signIn("Omar", "9111400002").getData();
        postLead(me, "12", "111", "No power in the kitchen");
        LeadRequestScreen screen = Robolectric.buildActivity(LeadRequestScreen.class).setup().get();
        final OngoingLeadRequestFragment ongoing = tab(screen, OngoingLeadRequestFragment.class);
        assertTrue(waitFor(() -> ongoing.adapter != null && ongoing.adapter.getCount() == 1));
        // The row is built with getView and its LeadRowHolder read from the view's tag, so its
        // buttons are clicked without laying out the list.
        LeadRowHolder row = (LeadRowHolder) ongoing.adapter.getView(0, null, ongoing.listView).getTag();
        // Sub-category "12" from postLead is the one shown as "Electrician".
        assertEquals("Electrician", row.titleText.getText().toString());
        // a new request's details: Reschedule opens the picker at the time it was posted
        row.detailsButton.performClick();
        final LeadRequestQAScreen posted = next(screen, LeadRequestQAScreen.class);
        assertTrue(waitFor(() -> posted.scheduledDateTime != null));
        posted.rescheduleBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        // reschedule from the list (L_25): a date, then a time; the list reloads (50019)
        row.rescheduleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 0 is January. With the 10:30 time,
        // the expected scheduled time has month 01 and ends 10:30:00.
        date.updateDate(2031, 0, 15);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "2031-01-15 10:30:00".equals(ongoing.leads.get(0).getScheduledTime())));
        // the Q&A view (L_7), then cancel it with a reason (L_4)
        row = (LeadRowHolder) ongoing.adapter.getView(0, null, ongoing.listView).getTag();
        row.detailsButton.performClick();
        final LeadRequestQAScreen qa = next(screen, LeadRequestQAScreen.class);
        assertTrue(waitFor(() -> "Quotes received".equals(qa.statusTxt.getText().toString())));
        qa.cancelTxt.performClick();
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RadioGroup options = (RadioGroup) reasons.findViewById(R.id.radioGrp);
        // Choosing the second reason and pressing OK sends the cancel; the Q&A screen then
        // finishes, which is what the wait detects.
        options.check(options.getChildAt(1).getId());
        reasons.findViewById(R.id.okBtn).performClick();
        assertTrue(waitFor(() -> qa.isFinishing()));
        // reopened, the closed request offers Delete (L_4 with -1) and leaves the list
        LeadRequestScreen again = Robolectric.buildActivity(LeadRequestScreen.class).setup().get();
        final OngoingLeadRequestFragment list = tab(again, OngoingLeadRequestFragment.class);
        assertTrue(waitFor(() -> list.adapter != null && list.adapter.getCount() == 1));
        row = (LeadRowHolder) list.adapter.getView(0, null, list.listView).getTag();
        // The same single request comes back marked Closed, and its cancel button now reads
        // Delete. Confirming it empties the list.
        assertEquals("Closed", row.stateText.getText().toString());
        assertEquals("Delete", row.cancelButton.getText().toString());
        row.cancelButton.performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> list.adapter.getCount() == 0));
    }

    @Test
    public void reviewTheQuotes() throws Exception {
        Data me = signIn("Leela", "9111400003");
        postLead(me, "12", "111", "Fan not working"); // Bright Spark Electricals quotes
        postLead(me, "11", "102", "Dripping tap"); // Flow Fix Plumbers quotes
        Robolectric.buildActivity(MainActivity.class).setup(); // online: the quotes come over chat (ty 2-13)
        // Each posted request gets one quote, stored as a chat message of type '2-13', so the wait
        // lasts until the local message store counts exactly 2. The cursor is closed in finally on
        // every try.
        assertTrue(waitFor(() -> {
            android.database.Cursor c = new com.soldelor.messenger.database.ChatStore(org.robolectric.RuntimeEnvironment.getApplication())
                    .getReadableDatabase().rawQuery("select count(*) from Messages where msgType = '2-13'", null);
            try { return c.moveToFirst() && c.getInt(0) == 2; } finally { c.close(); }
        }));
        LeadRequestScreen screen = Robolectric.buildActivity(LeadRequestScreen.class).setup().get();
        final LeadRequestFragment completed = tab(screen, LeadRequestFragment.class);
        assertTrue(waitFor(() -> completed.adapter != null && completed.adapter.getCount() == 2));
        // newest first: the plumbing request's card opens its quotes (L_6)
        ((ViewHolder) completed.adapter.getView(0, null, completed.listView).getTag()).cardView.performClick();
        final CompleteLeadResponsesScreen quotes = next(screen, CompleteLeadResponsesScreen.class);
        assertTrue(waitFor(() -> quotes.leadAdapter != null && quotes.leadAdapter.getItemCount() == 1));
        // The holder is created and bound directly through the adapter, giving a bound quote row
        // without laying out the RecyclerView.
        LeadViewHolder quote = quotes.leadAdapter.createLeadViewHolder(quotes.responseList, 0);
        quotes.leadAdapter.bindLeadView(quote, 0);
        assertEquals("Flow Fix Plumbers", quote.bizNameText.getText().toString());
        // another business quotes while the screen is open: it shows (event 50018, dt 1)
        assertNotNull(TestBackend.server.sendQuote(quotes.currentLeadId, "4", "520", "Same-day visit"));
        // The live quote from business "4" is appended as the second response, behind the first.
        assertTrue(waitFor(() -> quotes.leadAdapter.getItemCount() == 2 && "Handy Home Services".equals(quotes.responses.get(1).getBn())));
        // hire with an option (its apiUrl); the answer (50018) marks the quote hired on this screen
        quote.hireLayout.performClick();
        HiredOptionScreen hire = next(quotes, HiredOptionScreen.class);
        // After hiring with the first option, the first response's qs becomes "3"; completing with
        // the first option (below) then moves it to "4".
        hire.optionGroup.check(hire.optionGroup.getChildAt(0).getId()); // "I hired this business"
        hire.okButton.performClick();
        assertTrue(waitFor(() -> hire.isFinishing() && "3".equals(quotes.responses.get(0).getQs())));
        // then complete it with an option
        quotes.leadAdapter.bindLeadView(quote, 0);
        quote.completedButton.performClick();
        CompletedOptionScreen done = next(quotes, CompletedOptionScreen.class);
        done.optionsGroup.check(done.optionsGroup.getChildAt(0).getId()); // "Job completed"
        done.findViewById(R.id.okBtn).performClick();
        assertTrue(waitFor(() -> done.isFinishing() && "4".equals(quotes.responses.get(0).getQs())));
        // the electrician's quote is rejected (L_10) and leaves the list
        final CompleteLeadResponsesScreen other = DealsRewardsShareTest.beforeItsLoad(() -> {
            ((ViewHolder) completed.adapter.getView(1, null, completed.listView).getTag()).cardView.performClick();
            return next(screen, CompleteLeadResponsesScreen.class);
        });
        assertTrue(waitFor(() -> other.leadAdapter != null && other.leadAdapter.getItemCount() == 1));
        LeadViewHolder second = other.leadAdapter.createLeadViewHolder(other.responseList, 0);
        other.leadAdapter.bindLeadView(second, 0);
        // The ignore icon's confirmation is accepted, and the one quote leaves the list.
        second.ignoreIcon.performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> other.leadAdapter.getItemCount() == 0));
        // the request itself is cancelled from its responses screen's menu with a reason (L_4)
        assertNotNull(other.menu.findItem(R.id.cancel));
        shadowOf(other).clickMenuItem(R.id.cancel);
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RadioGroup options = (RadioGroup) reasons.findViewById(R.id.radioGrp);
        // Here the first reason is chosen, unlike the second in trackMyRequests; either one
        // finishes the screen.
        options.check(options.getChildAt(0).getId());
        reasons.findViewById(R.id.okBtn).performClick();
        assertTrue(waitFor(() -> other.isFinishing()));
        // reopened, the rejected quote is no longer listed
        final CompleteLeadResponsesScreen reopened = Robolectric.buildActivity(CompleteLeadResponsesScreen.class, other.getIntent()).setup().get();
        // Rebuilt from the same intent, the screen shows its empty view once the request data
        // (submitRequest) has loaded.
        assertTrue(waitFor(() -> reopened.submitRequest != null && reopened.emptyView.getVisibility() == android.view.View.VISIBLE));
    }

    @Test
    public void formLevelsPickersAndAddress() throws Exception {
        Data me = signIn("Tara", "9111400004");
        // "send hey" on the profile of a business without direct chat: its category's services
        BizDetail detail = Robolectric.buildActivity(BizDetail.class, new Intent().putExtra("bId", "4")).setup().get();
        // As in followAndOpenWallet, the detail service BizDetail started is run by hand to fill
        // bizProfile.
        Robolectric.buildIntentService(com.soldelor.app.services.BizDetailsService.class,
                MainScreenJobsTest.startedService(com.soldelor.app.services.BizDetailsService.class)).create().handleIntent();
        assertTrue(waitFor(() -> detail.bizProfile != null));
        detail.sendHeyLayout.performClick();
        LeadSubcategoryList list = next(detail, LeadSubcategoryList.class);
        // nested levels: the Cleaning group opens its own list; back returns to the top level
        ListView rows = (ListView) list.findViewById(R.id.lead_sub_cat_list);
        // Item 2 at the top level is a group: clicking it swaps the adapter to its own level
        // instead of starting a screen, and back restores the top level.
        assertTrue(shadowOf(rows).performItemClick(2));
        assertEquals("Home cleaning", list.adapter.getItem(0).getSct());
        list.onBackPressed();
        assertEquals("Plumbing", list.adapter.getItem(0).getSct());
        assertTrue(shadowOf(rows).performItemClick(2));
        // a service without a form lists who offers it
        assertTrue(shadowOf(rows).performItemClick(1));
        final Intent[] offered = new Intent[1];
        assertTrue(waitFor(() -> (offered[0] = shadowOf(list).getNextStartedActivity()) != null));
        assertEquals(GenericSearchScreen.class.getName(), offered[0].getComponent().getClassName());
        // The extra is read as an ArrayList of GenericSearchObj with an unchecked cast.
        assertEquals("Handy Home Services", ((java.util.ArrayList<com.soldelor.app.bean.GenericSearchObj>) offered[0]
                .getSerializableExtra("searchResult")).get(0).getName());
        // Item 0 of the same group ("Home cleaning", seen above) has a form, so it opens
        // FormHomeScreen.
        assertTrue(shadowOf(rows).performItemClick(0));
        FormHomeScreen home = next(list, FormHomeScreen.class);
        shadowOf(home.list).performItemClick(0);
        LeadForm form = next(home, LeadForm.class);
        // the date comes from CalenderActivity, the time slot from CustomTimePicker
        java.util.List<EditText> when = form.dateTimeFields.get(0);
        when.get(0).performClick();
        CalenderActivity calendar = next(form, CalenderActivity.class);
        // Pressing done without picking keeps the calendar's default, today, which the field shows
        // as dd MMM yyyy.
        calendar.findViewById(R.id.done_button).performClick();
        assertEquals(android.text.format.DateFormat.format("dd MMM yyyy", new java.util.Date()).toString(), when.get(0).getText().toString());
        when.get(1).performClick();
        CustomTimePicker slots = next(form, CustomTimePicker.class);
        // Grid slot 2 is the noon slot, and its label fills the time field.
        shadowOf((android.widget.GridView) slots.findViewById(R.id.grid)).performItemClick(2);
        slots.findViewById(R.id.okBtn).performClick();
        assertEquals("12 PM-1 PM", when.get(1).getText().toString());
        form.nextButton.performClick();
        // the address needs a house and a six-digit PIN code
        java.util.List<EditText> address = form.addressFields.get(0);
        address.get(0).setText("Flat 4, Janpath");
        // A four-digit PIN is refused with the complete-address toast before anything is sent.
        address.get(1).setText("1100");
        form.submitButton.performClick();
        assertEquals("Please fill your complete address", ShadowToast.getTextOfLatestToast());
        address.get(1).setText("110001");
        address.get(2).setText("New Delhi");
        form.submitButton.performClick();
        JsonObject guest = new JsonObject();
        guest.addProperty("userId", me.getUser().getUserId());
        guest.addProperty("token", me.getUser().getToken());
        // The submit posts asynchronously, so the request list is polled through L_3_1 until it
        // holds one request.
        assertTrue(waitFor(() -> post("L_3_1", guest).getData().getRequestList().size() == 1));
        // The address parts are joined with commas at the start of the stored description.
        assertTrue(post("L_3_1", guest).getData().getRequestList().get(0).getDesc().startsWith("Flat 4, Janpath, New Delhi"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd 12:00:00").format(new java.util.Date()), // the date and slot answered
                post("L_3_1", guest).getData().getRequestList().get(0).getScheduledTime());
    }
}
