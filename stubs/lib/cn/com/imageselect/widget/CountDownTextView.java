// Stand-in for the image-select library's CountDownTextView: the "send code" text button.
// startCountDown(seconds) shows the seconds left ("60s", "59s", ...) once a second and ignores
// clicks until the count reaches zero, then shows its normal text again and takes clicks again.
// The caller sets the click listener itself (e.g. to ask for a code, then startCountDown(60)).
package cn.com.imageselect.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {

    private CharSequence normalText;
    private boolean counting;
    /** When (in SystemClock.uptimeMillis) the running count reaches zero. */
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.uptimeMillis();
            if (left <= 0) {
                stop();
                return;
            }
            long seconds = (left + 999) / 1000;
            setText(seconds + "s");
            // Next change when the shown number of seconds goes down by one.
            postDelayed(this, left - (seconds - 1) * 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts down from seconds; does nothing while a count is already running. */
    public void startCountDown(int seconds) {
        if (counting || seconds <= 0) {
            return;
        }
        counting = true;
        normalText = getText();
        endTime = SystemClock.uptimeMillis() + seconds * 1000L;
        setEnabled(false);
        tick.run();
    }

    private void stop() {
        removeCallbacks(tick);
        if (counting) {
            counting = false;
            setText(normalText);
            normalText = null;
            setEnabled(true);
        }
    }

    @Override
    public boolean performClick() {
        // Unclickable while counting, also when the click comes from code rather than a touch.
        if (counting) {
            return false;
        }
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
