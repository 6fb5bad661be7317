/*
 * Runs the app inside Robolectric under a small host of its own: the host keeps its own stack of
 * activity controllers and answers each command line in turn. After every command, pump draws
 * frames, waits for the back end, opens each activity that was started, closes each one that
 * finished and prints each new toast. The commands tap, type, back, pull, wait, show, shot and
 * pick act on the top activity, or on a dialog while one is showing. Intents with no component are
 * held back until pick answers them.
 */
package cn.com.brironor.esports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brironor.esports.ui.activity.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app from MainActivity as a phone would, acting as its host. It
 * reads commands from the file named by -Dcommands (see README) and prints what the screen shows.
 * It only runs when asked for by name: mvn -q test -Dtest=AppHost -Dcommands=FILE
 */
@RunWith(AppHost.Runner.class)
public class AppHost extends AppTestBase {
    /**
     * Draws with Robolectric's native graphics (for shots) where its native library for this
     * machine is on the class path; elsewhere Robolectric's default graphics mode is used.
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            // On SDK 35 Robolectric loads libandroid_runtime from native/OS/ARCH/ on the class path.
            String os = System.getProperty("os.name").toLowerCase(Locale.US);
            // os.name and os.arch are mapped onto the folder names Robolectric uses; for example
            // Linux on amd64 gives native/linux/x86_64/libandroid_runtime.so.
            String arch = System.getProperty("os.arch").toLowerCase(Locale.US);
            String library = "native/" + (os.startsWith("mac") ? "mac" : os.startsWith("windows") ? "windows" : "linux")
                    + "/" + (arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch)
                    + "/" + System.mapLibraryName("android_runtime");
            // The property is set when the runner class loads, so it is already in place when
            // Robolectric reads the graphics mode; without the library, shot later reports that it
            // cannot make a picture.
            if (Runner.class.getClassLoader().getResource(library) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> type) throws InitializationError {
            super(type);
        }
    }

    /**
     * Controllers in the order they were opened; the last one is the activity on screen, and pump
     * adds to and removes from this list.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * How many of the app's shown toasts have been printed, so that pump prints each toast only
     * once.
     */
    private int toastsShown;
    /**
     * An intent with no component that is waiting for pick, together with the activity that must
     * receive the answer.
     */
    private Intent asked;
    private Activity askedBy;

    @Test
    public void run() throws Exception {
        // The address of the back end that the tests run against, printed so the run can be
        // followed.
        System.out.println("back end at " + server.url());
        open(Robolectric.buildActivity(MainActivity.class));
        pump();
        // Each line is read when the run reaches it, so the file may be a pipe written as the run goes.
        BufferedReader commands = Files.newBufferedReader(Paths.get(System.getProperty("commands")), StandardCharsets.UTF_8);
        // A line is read only after the previous command and its pump have finished, so an empty
        // stack found before a command ends the run.
        for (String line; (line = commands.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (stack.isEmpty()) {
                System.out.println("  (the app is closed)");
                break;
            }
            // A failing command is printed and the run goes on, and pump still runs so the screen
            // state stays current.
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("  (" + e + ")");
            }
            pump();
        }
    }

    private void command(String line) throws Exception {
        // Splits off the command word; for example "type @loading_account 13800000001" splits its
        // rest again into the id and the text, and puts the text into the first view with that id.
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                tap(rest);
                break;
            case "type": {
                String[] parts = rest.split(" ", 2);
                ((EditText) byId(parts[0], 1)).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "back":
                // A showing dialog takes the back press first; otherwise the top activity handles
                // it, and pump closes it if it finishes.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    top().onBackPressed();
                }
                break;
            case "pull":
                // Only the word "up" pulls up; any other rest, empty included, pulls down.
                pull(rest.equals("up"));
                break;
            case "wait":
                // Seconds, 1 by default: "wait 0.5" moves the clock on 500 ms.
                passTime((long) (1000 * Double.parseDouble(rest.isEmpty() ? "1" : rest)));
                break;
            case "show":
                show();
                break;
            case "shot":
                shot(rest);
                break;
            case "pick":
                if (asked == null) {
                    System.out.println("  nothing asks for a picture");
                    break;
                }
                // The gallery's answer: the chosen picture's Uri.
                Uri picture = Uri.fromFile(new File(rest).getAbsoluteFile());
                // The result goes to the activity that asked for it; clearing asked makes a second
                // pick report that nothing is asking.
                shadowOf(askedBy).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
                asked = null;
                break;
            default:
                System.out.println("  unknown command");
        }
    }

    private Activity top() {
        // The most recently opened activity that has not been closed.
        return stack.get(stack.size() - 1).get();
    }

    /**
     * While a dialog shows, texts and taps refer to the dialog's window, not the activity's.
     */
    private View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that has already been dismissed, so only a showing
        // one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The current top is paused and stopped before the new controller's setup, which takes the new
     * activity through creation and resume.
     */
    private void open(ActivityController<? extends Activity> controller) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        controller.setup();
        // Robolectric's TabHost puts the tab indicators on the host itself, over the content; a
        // phone keeps them in the TabWidget, which this app hides.
        List<View> hosts = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), v -> v instanceof TabHost, hosts);
        for (View host : hosts) {
            // Each TabHost keeps its first child; every later child is hidden, so the indicators
            // do not cover the content or catch taps.
            for (int i = 1; i < ((ViewGroup) host).getChildCount(); i++) {
                ((ViewGroup) host).getChildAt(i).setVisibility(View.GONE);
            }
        }
        System.out.println("  opened " + controller.get().getClass().getSimpleName());
    }

    /** Waits for the back end's replies, then starts what the app started and closes what finished. */
    private void pump() {
        // A finger's action takes a moment: the screen is drawn frame by frame meanwhile, which
        // moves page scrolls and animations on.
        for (int i = 0; i < 20 && !stack.isEmpty(); i++) {
            // Twenty frames of the current screen, stopping early if the app has closed.
            drawFrame(screen());
        }
        boolean changed = true;
        while (changed) {
            // Each round handles at most one started intent, then closes the finished activities;
            // the loop repeats until a round changes nothing, because opening or closing can start
            // or finish more activities.
            super.settle();
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                changed = true;
                if (next.getComponent() == null) {
                    // A later intent without a component replaces one that is still waiting, so
                    // pick only answers the newest request.
                    asked = next;
                    askedBy = top();
                    System.out.println("  asked for " + next.getAction() + (Intent.ACTION_PICK.equals(next.getAction())
                            ? " (answer with: pick FILE)" : " (nothing here answers it)"));
                } else {
                    try {
                        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        open(Robolectric.buildActivity(type, next));
                    } catch (ClassNotFoundException e) {
                        System.out.println("  no activity " + next.getComponent().getClassName());
                    }
                }
            }
            // Walking down from the top means a removal never shifts the indices still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    changed = true;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    gone.pause().stop().destroy();
                    System.out.println("  closed " + gone.get().getClass().getSimpleName());
                    // Only when the removed activity was the top does the one below it come back;
                    // for example, with the stack [MainActivity, PassloadingActivity], closing
                    // index 1 leaves size 1, so MainActivity restarts and resumes.
                    if (i == stack.size() && !stack.isEmpty()) {
                        stack.get(i - 1).restart().resume();
                    }
                }
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            // The text is read from the toast's shadow by reflection and printed once per toast,
            // starting after the last one already printed.
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
    }

    private void tap(String what) {
        View view;
        if (what.startsWith("@")) {
            String[] parts = what.split(" ");
            view = byId(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
        } else {
            view = byText(screen(), what);
        }
        if (view == null) {
            System.out.println("  nothing shows " + what);
            return;
        }
        // A finger on the view's centre touches the innermost clickable view drawn there: the last
        // one found in drawing order.
        Rect centre = new Rect();
        view.getGlobalVisibleRect(centre);
        List<View> touched = new ArrayList<>();
        // The search starts at the chosen view itself, and lists are left out because performClick
        // on a list does not pick a row.
        collect(view, v -> {
            Rect bounds = new Rect();
            return v.isClickable() && !(v instanceof AdapterView) && v.getGlobalVisibleRect(bounds)
                    && bounds.contains(centre.centerX(), centre.centerY());
        }, touched);
        if (!touched.isEmpty()) {
            // Views are collected parent first, so the last match is the innermost one drawn at
            // the centre.
            View v = touched.get(touched.size() - 1);
            v.performClick();
            System.out.println("  tapped " + v.getClass().getSimpleName());
            return;
        }
        // Else the click goes to the nearest clickable parent, or to the list row that holds the view.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() && !(v instanceof AdapterView)) {
                v.performClick();
                System.out.println("  tapped " + v.getClass().getSimpleName());
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        System.out.println("  nothing to tap at " + what);
    }

    private View byId(String name, int n) {
        // The leading "@" is dropped and the name is resolved as an id in the app's package.
        int id = top().getResources().getIdentifier(name.substring(1), "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        collect(screen(), v -> v.getId() == id, found);
        // Fewer than n matches gives null, which tap reports as nothing showing.
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static View byText(View root, String text) {
        List<View> found = new ArrayList<>();
        // An exact text match wins; the substring pass only runs when no view's text equals the
        // given text.
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
        if (found.isEmpty()) {
            collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), found);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Views on screen (shown and not scrolled or paged out of sight) that pass the test. */
    private static void collect(View view, java.util.function.Predicate<View> test, List<View> found) {
        // A hidden view or one without a visible rectangle is skipped together with all of its
        // children, and matches are added parent first.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), test, found);
            }
        }
    }

    private void pull(boolean up) {
        List<View> layouts = new ArrayList<>();
        // Only the activity's window is searched, and the last layout in tree order is taken,
        // which is the innermost refresh layout.
        collect(top().getWindow().getDecorView(), v -> v instanceof SmartRefreshLayout, layouts);
        if (layouts.isEmpty()) {
            System.out.println("  nothing to pull");
            return;
        }
        AppTestBase.pull(layouts.get(layouts.size() - 1), up);
    }

    private void show() {
        Activity activity = top();
        System.out.println("  screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // A showing dialog is printed after the activity, one level further indented, because both
        // are on screen together.
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        if (toast() != null) {
            System.out.println("  latest toast: " + toast());
        }
    }

    /** Visible texts top to bottom, one screen row a line; an input's text stands in [brackets]. */
    private static void print(View root, String indent) {
        List<View> views = new ArrayList<>();
        collect(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, views);
        int[] a = new int[2];
        int[] b = new int[2];
        // Sorts by screen y, then by x; the comparator reuses the arrays a and b.
        views.sort((v, w) -> {
            v.getLocationOnScreen(a);
            w.getLocationOnScreen(b);
            return a[1] != b[1] ? Integer.compare(a[1], b[1]) : Integer.compare(a[0], b[0]);
        });
        StringBuilder row = new StringBuilder();
        int rowY = Integer.MIN_VALUE;
        for (View v : views) {
            v.getLocationOnScreen(a);
            // Views with the same y share a line; for example a label "账号" and an input holding
            // 138 at the same height print as "账号 | [138]".
            if (a[1] != rowY && row.length() > 0) {
                System.out.println(indent + row);
                row.setLength(0);
            }
            rowY = a[1];
            String text = ((TextView) v).getText().toString().replace('\n', ' ');
            row.append(row.length() > 0 ? " | " : "").append(v instanceof EditText ? "[" + text + "]" : text);
        }
        if (row.length() > 0) {
            System.out.println(indent + row);
        }
    }

    private void shot(String file) {
        // Drawing to a bitmap needs the native graphics mode, which the runner turns on only when
        // its library is found.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("  no picture: Robolectric's native graphics library is not here for this machine");
            return;
        }
        try {
            View view = screen();
            // The picture has the size of the dialog or activity window that is showing; any
            // failure, such as a window with no size yet, is printed as no picture.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        } catch (Throwable e) {
            System.out.println("  no picture (" + e + ")");
        }
    }
}
