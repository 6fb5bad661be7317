package cn.com.brironor.esports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;

import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackEnd;

/**
 * Starts the stand-in back end for each test, points the app at it, and waits for its replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackEnd server;

    @Before
    public void startBackEnd() {
        server = BackEnd.start();
        Constants.setServer(server.url());
        Constants.user = null;
        EventBus.clearCaches();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.internet);
        Robolectric.setupContentProvider(PicassoProvider.class, "cn.com.brironor.esports.com.squareup.picasso");
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until no call is open and the back end has been quiet a while. */
    public void settle() {
        waitUntil(() -> HttpModel.idle() && server.quietFor(150));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets app time pass, so delayed work runs. */
    public static void passTime(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The class the app asked to start next, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether a shown view under root has exactly this text. */
    public static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
