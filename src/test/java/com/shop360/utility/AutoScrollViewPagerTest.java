/*
 * Checks AutoScrollViewPager's timing and wrap-around on a plain Robolectric context, without the
 * activity. Three banners parsed with Gson feed a BannerAdapter, and the test moves the main
 * looper's clock by hand to watch the page turn.
 */
package com.shop360.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.shop360.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.model.BannerResponse;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewPagerTest {

    @Test
    public void turnsAfterTheIntervalAndCyclesToTheFirstPage() {
        Context context = RuntimeEnvironment.getApplication();
        AutoScrollViewPager pager = new AutoScrollViewPager(context, null);
        // There are three pages, so with cycling on, the page after index 2 is index 0.
        BannerResponse banners = new Gson().fromJson(
                "{\"success\":true,\"data\":[{\"image\":\"a\"},{\"image\":\"b\"},{\"image\":\"c\"}]}",
                BannerResponse.class);
        pager.setAdapter(new BannerAdapter(context, banners.getData()));
        pager.setInterval(1000);
        pager.setCycle(true);
        pager.startAutoScroll();

        // 999 ms is one millisecond short of the 1000 ms interval, so the pager must still be on
        // the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, pager.getCurrentItem());
        // The turn happens at exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, pager.getCurrentItem());
        // Another 2000 ms gives two more turns, 1 to 2 and then 2 back to 0, which shows the cycle
        // wraps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, pager.getCurrentItem());
    }
}
