/*
 * Robolectric tests for the utility page, the second page of the main activity's pager, built on
 * the ScreenTest helpers. Each test starts the main activity, moves to that page with
 * openUtilityPage and then works its views: one checks the list before and after the try-again
 * button, the other follows the WhatsApp icon through its dialog to the share intent.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.shop360.R;
import com.shop360.activity.MainActivity;
import com.shop360.utility.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UtilityFragmentTest extends ScreenTest {

    /**
     * Index 1 is the utility page; idling the main looper lets the pager attach that fragment
     * before page() looks it up.
     */
    private UtilityFragment openUtilityPage(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity, UtilityFragment.class);
    }

    @Test
    public void showsTheDefaultFirstThenTheServersUtilitiesOnTryAgain() throws Exception {
        answer("utility", items(5));
        MainActivity activity = startMain().get();
        UtilityFragment utility = openUtilityPage(activity);
        // The list shows three items here, even though the answer set up for "utility" has five.
        assertEquals(3, utility.utilityRecycler.getAdapter().getItemCount());

        // The click has to wait until the utility JSON is stored in the preferences, because only
        // after that does try-again raise the count from three to five.
        waitUntil(() -> !PrefsHelper.getUtilityJson(activity).isEmpty());
        utility.getView().findViewById(R.id.btn_try_again).performClick();
        assertEquals(5, utility.utilityRecycler.getAdapter().getItemCount());
    }

    @Test
    public void whatsAppIconOpensTheDialogWhoseButtonShares() {
        MainActivity activity = startMain().get();
        openUtilityPage(activity).whatsAppIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the button's click run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
