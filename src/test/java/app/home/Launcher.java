/*
 * Builds MainActivity and waits until the home page has banners, categories, top stores and the
 * visible store section, then saves a screenshot. It then turns to the Utility page, waits for its
 * data to be cached, presses the try-again button and saves a second screenshot.
 */
package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.shop360.R;
import com.shop360.activity.MainActivity;
import com.shop360.utility.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app against the server at BASE_URL (stubs/ApiServer.java) and draws the home page
 * into target/home.png and the Utility page into target/utility.png. Left out of the test run:
 * mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launcher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = ScreenTest.page(activity, HomeFragment.class);
        ScreenTest.waitUntil(() -> home.bannerAdapter != null && home.categoryAdapter != null
                && home.topStoreAdapter != null && home.multipleStoreLayout.getVisibility() == View.VISIBLE);
        draw(activity, "target/home.png");

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        ScreenTest.waitUntil(() -> !PrefsHelper.getUtilityJson(activity).isEmpty());
        activity.findViewById(R.id.btn_try_again).performClick();
        draw(activity, "target/utility.png");
    }

    private static void draw(MainActivity activity, String file) throws IOException {
        // Idling runs pending main-thread work such as layout, so the bitmap shows the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which the w360dp-h720dp qualifier fixes; a zero
        // size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when writing throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
