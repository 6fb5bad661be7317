package cn.com.brironor.esports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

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

    /** Runs the main looper until no request of the app's is open, so every reply is handled. */
    public static void settle() {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return openCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    private static int openCalls() {
        try {
            Field client = HttpModel.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets app time pass, so delayed work runs. */
    public static void passTime(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A finger's drag over the view: up (to load more) or down (to refresh). */
    public static void pull(View layout, boolean up) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float dy = up ? -layout.getHeight() / 3f : layout.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Shows the fragment in an activity, with the arguments its parent gives it (name, value pairs). */
    public static <F extends Fragment> F host(F fragment, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            bundle.putSerializable(args[i], args[i + 1]);
        }
        fragment.setArguments(bundle);
        addToActivity(fragment);
        settle();
        return fragment;
    }

    /** Adds the fragment to a new activity and returns before any reply is handled. */
    public static void addToActivity(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Lets 50 ms of app time pass and draws the screen once, which moves page scrolls and animations on. */
    public static void drawFrame(View screen) {
        passTime(50);
        if (screen.getWidth() > 0) {
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Drops the fragment's view and builds it again, keeping the fragment, as a pager does with a page it leaves. */
    public static void rebuildView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        settle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent the app asked to start next, or null. */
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
