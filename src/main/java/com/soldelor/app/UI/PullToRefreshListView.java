/*
 * The pull state moves from DONE to PULL_TO_REFRESH, then RELEASE_TO_REFRESH, then REFRESHING
 * inside onTouchEvent, driven by how far the finger has moved since the list reached its top. The
 * header is shown or hidden only by changing its top padding through setHeaderTop. Lifting the
 * finger in RELEASE_TO_REFRESH calls the listener once. The header then stays open until
 * onRefreshComplete, and moves are not used for pulling in the meantime.
 */
package com.soldelor.app.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull to refresh: its own header (always list position 0) is pulled down from the
 * top; released far enough, it shows a spinner and calls the refresh listener until
 * {@link #onRefreshComplete(String)}. The screen's scroll listener forwards its events to
 * {@link #onScroll} and {@link #onScrollStateChanged}; {@link #setFootView(View)} swaps or, with
 * null, removes the load-more footer.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /** Finger travel per pixel of header shown. */
    private static final float PULL_RATIO = 2f;

    private LinearLayout header;
    private ProgressBar progress;
    private TextView statusText;
    private TextView lastUpdatedText;
    private int headerHeight;
    private int headerPadding;
    private int state = DONE;
    /**
     * -1 means no pull is being tracked for the current gesture.
     */
    private float startY = -1;
    private RefreshListener refreshListener;
    private View footView;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 10 dp, rounded to the nearest pixel.
        headerPadding = (int) (10 * density + 0.5f);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        header.addView(progress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(headerPadding, 0, 0, 0);
        statusText = new TextView(context);
        statusText.setText("Pull to refresh");
        lastUpdatedText = new TextView(context);
        lastUpdatedText.setTextSize(12);
        lastUpdatedText.setVisibility(View.GONE);
        texts.addView(statusText);
        texts.addView(lastUpdatedText);
        header.addView(texts);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, headerPadding, 0, headerPadding);
        // Measured with no limits to get the header's natural height, padding included, which
        // setHeaderTop uses to hide it.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        // The top padding becomes headerPadding - headerHeight. Because headerHeight is the
        // content plus both paddings, the header's total height comes out as zero.
        setHeaderTop(-headerHeight);
        // Not selectable, so taps on the header are not treated as item clicks.
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(final UpdateCallback callback) {
        // Wraps the callback so that both setters store the same kind of listener; null clears it.
        refreshListener = callback == null ? null : new RefreshListener() {
            @Override
            public void onRefresh() {
                callback.onUpdate();
            }
        };
    }

    /** Ends the refreshing state and shows status (e.g. "updated") under the header text. */
    public void onRefreshComplete(String status) {
        if (status != null) {
            lastUpdatedText.setText(status);
            lastUpdatedText.setVisibility(View.VISIBLE);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
        // The padding is reset to normal before measuring, so the new height is the full natural
        // height, which may now include the status line.
        setHeaderTop(0);
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        // Hides the header again using that new height and returns to DONE.
        resetHeader();
    }

    /** Same as {@link #onRefreshComplete(String)}. */
    public void setRefreshStatus(String status) {
        onRefreshComplete(status);
    }

    /** Same as {@link #onRefreshComplete(String)}. */
    public void refresh(String status) {
        onRefreshComplete(status);
    }

    /** Replaces the footer added last; null just removes it. */
    public void setFootView(View view) {
        if (footView != null) {
            removeFooterView(footView);
            footView = null;
        }
        if (view != null) {
            // ListView's one-argument addFooterView calls the three-argument form overridden
            // below, which records the new footer.
            addFooterView(view);
        }
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        super.addFooterView(v, data, isSelectable);
        // Remembered so that setFootView can remove it later.
        footView = v;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling must not leave a half-pulled header behind.
        if (scrollState == SCROLL_STATE_FLING && state != REFRESHING && state != DONE) {
            resetHeader();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolled away from the top while pulling: drop the pull.
        if (firstVisibleItem > 0 && (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH)) {
            resetHeader();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture that starts below the top is not tracked until the list reaches the
                // top.
                startY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, moves pass through so the list scrolls normally.
                if (state == REFRESHING) {
                    break;
                }
                // Starts tracking partway through a gesture once a scroll brings the list to its
                // top.
                if (startY < 0 && atTop()) {
                    startY = ev.getY();
                }
                if (startY >= 0) {
                    // Finger travel is halved. With an 80 px header, 120 px of travel shows 60 px
                    // of it (PULL_TO_REFRESH), and 160 px shows all of it (RELEASE_TO_REFRESH).
                    int pulled = (int) ((ev.getY() - startY) / PULL_RATIO);
                    if (pulled > 0 && atTop()) {
                        setHeaderTop(pulled - headerHeight);
                        setState(pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                        // The move is consumed so the list does not scroll while the header
                        // follows the finger.
                        return true;
                    } else if (state != DONE) {
                        // Moving back above the start point, or leaving the top, cancels the pull.
                        resetHeader();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (state == RELEASE_TO_REFRESH) {
                    // The header stays fully open at top 0 until onRefreshComplete.
                    setState(REFRESHING);
                    setHeaderTop(0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                    return true;
                } else if (state == PULL_TO_REFRESH) {
                    resetHeader();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** True when the list shows its first row from the top. */
    private boolean atTop() {
        // An empty list counts as being at the top; otherwise the first visible child, the header
        // at position 0, must not be scrolled above the list's top edge.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    private void setState(int newState) {
        // Move events call this over and over; skipping an unchanged state avoids rewriting the
        // texts each time.
        if (state == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case PULL_TO_REFRESH:
                statusText.setText("Pull to refresh");
                progress.setVisibility(View.GONE);
                break;
            case RELEASE_TO_REFRESH:
                statusText.setText("Release to refresh");
                progress.setVisibility(View.GONE);
                break;
            case REFRESHING:
                statusText.setText("Loading...");
                progress.setVisibility(View.VISIBLE);
                break;
            // DONE shows the same texts as PULL_TO_REFRESH, ready for the next pull.
            default:
                statusText.setText("Pull to refresh");
                progress.setVisibility(View.GONE);
                break;
        }
    }

    private void resetHeader() {
        setState(DONE);
        setHeaderTop(-headerHeight);
    }

    private void setHeaderTop(int top) {
        // Negative values shrink the header from the top: -headerHeight hides it, and 0 shows it
        // at full height.
        header.setPadding(0, top + headerPadding, 0, headerPadding);
    }
}
