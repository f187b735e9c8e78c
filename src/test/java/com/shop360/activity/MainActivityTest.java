/*
 * Checks that the main activity's pager starts at index 0 and that page() finds both the home and
 * the utility fragment in it.
 */
package com.shop360.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.shop360.R;

import org.junit.Test;

import app.home.HomeFragment;
import app.home.ScreenTest;
import app.home.UtilityFragment;

public class MainActivityTest extends ScreenTest {

    @Test
    public void startsWithHomeAndUtilityInItsPager() {
        MainActivity activity = startMain().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        page(activity, HomeFragment.class);
        page(activity, UtilityFragment.class);
    }
}
