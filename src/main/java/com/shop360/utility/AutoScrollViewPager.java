/*
 * Turns pages through one Runnable posted on a main-thread Handler. startAutoScroll schedules it,
 * each run moves one page and schedules the next, and touches can cancel and reschedule it.
 */
package com.shop360.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every interval once started: from the last page back
 * to the first when cycling, else it stops there. It can pause while touched.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
        }
    };
    private long interval = 4000;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = false;
    /**
     * Set by startAutoScroll and cleared when scrolling stops at the last page. Touch pausing
     * works only while it is set.
     */
    private boolean autoScroll = false;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending turn first keeps repeated calls from stacking posts and turning
        // pages faster.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int next = getCurrentItem() + 1;
        // With three pages, from page 2 next is 3, which reaches the count. Cycling wraps to 0;
        // without cycling nothing is posted again.
        if (adapter != null && next >= adapter.getCount()) {
            if (!cycle) {
                autoScroll = false;
                return;
            }
            next = 0;
        }
        setCurrentItem(next, true);
        handler.postDelayed(turn, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (stopScrollWhenTouch && autoScroll) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A touch removes the post, and release or cancel restarts it, so a full interval
                // follows each touch.
                handler.removeCallbacks(turn);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
