/*
 * Checks the home page against scripted server answers. Each test sets answers, starts
 * MainActivity and waits until the page reacts, then checks adapter counts, cached preferences,
 * keyboard state or the started intent. Names left unanswered get the unsuccessful default.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop360.activity.MainActivity;
import com.shop360.activity.NotificationActivity;
import com.shop360.adapter.BannerAdapter;
import com.shop360.utility.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

public class HomeFragmentTest extends ScreenTest {
    private Context context;

    @Before
    public void setContext() {
        // The same application context the app's preferences use, so tests can seed and read the
        // cache.
        context = RuntimeEnvironment.getApplication();
    }

    private HomeFragment startHome() {
        return page(startMain().get(), HomeFragment.class);
    }

    @Test
    public void topStoreGridShowsTheFirstEight() throws Exception {
        // Ten stores are answered, but the home grid is expected to stop at eight.
        answer("topstore", items(10));
        HomeFragment home = startHome();
        waitUntil(() -> home.topStoreAdapter != null);
        assertEquals(8, home.topStoreRecycler.getAdapter().getItemCount());
    }

    @Test
    public void bannerPagerHoldsTheFetchedBanners() throws Exception {
        // The pager count must match the three banners answered.
        answer("banner", items(3));
        HomeFragment home = startHome();
        waitUntil(() -> home.bannerAdapter != null);
        assertEquals(3, home.bannerPager.getAdapter().getCount());
    }

    @Test
    public void unsuccessfulBannerAnswerKeepsTheCachedBanners() throws Exception {
        // Seeds two cached banners and holds the banner request, so the first render can only show
        // the cache.
        PrefsHelper.saveBannerJson(context, items(2));
        held.add("banner");
        HomeFragment home = startHome();
        BannerAdapter cached = home.bannerAdapter;
        // Releasing lets the default unsuccessful answer through. A new adapter signals it was
        // handled, and the two cached pages must remain.
        release.countDown();
        waitUntil(() -> home.bannerAdapter != cached);
        assertEquals(2, home.bannerPager.getAdapter().getCount());
    }

    @Test
    public void categoriesAppearOnAFreshInstall() throws Exception {
        // Nothing is cached, so the four categories can only come from the fetch.
        answer("category", items(4));
        HomeFragment home = startHome();
        waitUntil(() -> home.categoryAdapter != null);
        assertEquals(4, home.mainRecycler.getAdapter().getItemCount());
    }

    @Test
    public void multipleStoresShowTheServersItemsOrTheCacheOnAnError() throws Exception {
        answer("multiplestore", items(5));
        HomeFragment home = startHome();
        waitUntil(() -> home.multipleStoreLayout.getVisibility() == View.VISIBLE);
        assertEquals(5, home.multipleStoreRecycler.getAdapter().getItemCount());

        // A 500 on the second start must fall back to the five stores the first start cached.
        answers.put("multiplestore", new MockResponse().setResponseCode(500));
        HomeFragment again = startHome();
        waitUntil(() -> again.multipleStoreLayout.getVisibility() == View.VISIBLE);
        assertEquals(5, again.multipleStoreRecycler.getAdapter().getItemCount());
    }

    @Test
    public void topIconsShowTheDefaultThenTheFetchedListOnTheNextRender() throws Exception {
        answer("topicon", items(6));
        HomeFragment home = startHome();
        // Read before any wait: the fetch has not been handled yet, so the three built-in icons
        // show.
        assertEquals(3, home.topIconRecycler.getAdapter().getItemCount());
        waitUntil(() -> !PrefsHelper.getTopIconJson(context).isEmpty());
        // The fetched six show only on a new start, once the cache holds them.
        assertEquals(6, startHome().topIconRecycler.getAdapter().getItemCount());
    }

    @Test
    public void savesOnlyThisAppsAffiliateIdsAndKeepsThemOverBlanks() throws Exception {
        // Two entries are for this app, one is for another app, and a later one is blank. Only the
        // first two may be saved, and the blank must not replace "fk".
        answer("flipkartid", "{\"success\":true,\"data\":["
                + "{\"appName\":\"Shop360\",\"storeName\":\"Flipkart\",\"affiliateId\":\"fk\",\"subId\":\"sub\"},"
                + "{\"appName\":\"Shop360\",\"storeName\":\"Amazon\",\"affiliateId\":\"amz\",\"trackingId\":\"tag\"},"
                + "{\"appName\":\"ShopTrendy\",\"storeName\":\"Flipkart\",\"affiliateId\":\"other\",\"trackingId\":\"other\"},"
                + "{\"appName\":\"Shop360\",\"storeName\":\"Flipkart\",\"affiliateId\":\"\"}]}");
        startHome();
        SharedPreferences prefs = context.getSharedPreferences("shop360", Context.MODE_PRIVATE);
        // The second store's key doubles as the sign that saving has finished.
        waitUntil(() -> prefs.contains("amazonAffiliateId"));
        assertEquals("fk", prefs.getString("flipkartAffiliateId", null));
        assertEquals("sub", prefs.getString("flipkartSubId", null));
        // The other app's trackingId must not land in the first store's tracking key.
        assertFalse(prefs.contains("flipkartTrackingId"));
        assertEquals("amz", prefs.getString("amazonAffiliateId", null));
        assertEquals("tag", prefs.getString("amazonTrackingId", null));
    }

    @Test
    public void searchActionHidesTheKeyboardAndResumeClearsTheText() {
        ActivityController<MainActivity> controller = startMain();
        HomeFragment home = page(controller.get(), HomeFragment.class);
        InputMethodManager keyboard =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus goes to the search field, so there is a focused window for the keyboard to close
        // from.
        shadowOf(controller.get()).setCurrentFocus(home.searchEdit);
        keyboard.showSoftInput(home.searchEdit, 0);
        TextView.OnEditorActionListener listener = shadowOf(home.searchEdit).getOnEditorActionListener();

        // Done is not handled and leaves the keyboard up; only Search is handled, and it hides the
        // keyboard.
        assertFalse(listener.onEditorAction(home.searchEdit, EditorInfo.IME_ACTION_DONE, null));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(listener.onEditorAction(home.searchEdit, EditorInfo.IME_ACTION_SEARCH, null));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        home.searchEdit.setText("shoes");
        // A pause and resume must empty the search text.
        controller.pause().resume();
        assertEquals("", home.searchEdit.getText().toString());
    }

    @Test
    public void viewAllListsEveryCachedTopStore() throws Exception {
        answer("topstore", items(10));
        MainActivity activity = startMain().get();
        HomeFragment home = page(activity, HomeFragment.class);
        waitUntil(() -> home.topStoreAdapter != null);
        // The button must start NotificationActivity with section TopStore, which lists all ten
        // cached stores rather than the home grid's eight.
        home.viewAllButton.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TopStore", intent.getStringExtra("section"));
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // setContentView put the grid straight into the content frame, so it is that frame's first
        // child.
        RecyclerView stores = (RecyclerView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(10, stores.getAdapter().getItemCount());
    }
}
