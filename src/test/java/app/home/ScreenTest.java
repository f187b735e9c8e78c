/*
 * Each test gets a fresh server whose dispatcher maps the request path to a scripted answer. Held
 * names block in the dispatcher until release counts down, which lets a test inspect the screen
 * before an answer lands. waitUntil then pumps the main looper while polling a condition.
 */
package app.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.shop360.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs MainActivity under Robolectric against a MockWebServer on the BASE_URL port. Each API name
 * answers what the test set for it, else {"success":false,"data":[]}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final Map<String, MockResponse> answers = new HashMap<>();
    /** The names whose answers wait for release. */
    protected final Set<String> held = new HashSet<>();
    /**
     * One latch serves every held name: a single countDown frees them all, and it cannot be held
     * again in the same test.
     */
    protected final CountDownLatch release = new CountDownLatch(1);
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // encodedPath excludes the query, so "/banner" with its appKey query gives
                // "banner" once the leading slash is dropped.
                String name = request.getRequestUrl().encodedPath().substring(1);
                if (held.contains(name)) {
                    // This blocks the server's thread, not the test's, so the app's request simply
                    // stays pending.
                    release.await();
                }
                MockResponse answer = answers.get(name);
                return answer != null ? answer : new MockResponse().setBody("{\"success\":false,\"data\":[]}");
            }
        });
        // Uses a fixed port to match BASE_URL; if another server is already bound there, start
        // fails.
        server.start(8080);
    }

    @After
    public void stopServer() throws IOException {
        // Counting down before shutdown frees any request still held, so shutdown does not wait on
        // a blocked dispatcher.
        release.countDown();
        server.shutdown();
    }

    protected void answer(String name, String json) {
        answers.put(name, new MockResponse().setBody(json));
    }

    /** A successful answer with count items named "Item 1" to "Item count". */
    protected static String items(int count) {
        StringBuilder json = new StringBuilder("{\"success\":true,\"data\":[");
        for (int i = 1; i <= count; i++) {
            // items(2) gives two objects, "Item 1" and "Item 2", joined by one comma; items(0)
            // gives an empty data array.
            json.append(i > 1 ? "," : "").append("{\"name\":\"Item ").append(i)
                    .append("\",\"image\":\"https://cdn.example/item").append(i).append(".png\"}");
        }
        return json.append("]}").toString();
    }

    protected static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // A page the pager has not yet added fails the test here.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper until the loads in flight make condition true. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A ten-second limit. The condition is checked after each idle, about every 20 ms, and the
        // test fails once the limit passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
