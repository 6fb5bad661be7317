/*
 * Splash screen that shows its layout and finishes itself after a delay posted on a main-thread
 * Handler. It uses no data, so loadData is empty.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;

/**
 * The splash screen, shown on top of MainActivity while its tabs are built; it closes by itself.
 */
public class LunchActivity extends BaseActivity {
    /**
     * new Handler() binds to the looper of the creating thread, the main thread here, so finish
     * runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        // Finishes the screen 2000 ms after loadView runs.
        handler.postDelayed(close, 2000);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Removes the pending close so finish is not called on a screen that has already been
        // destroyed, for example after Back within the two seconds.
        handler.removeCallbacks(close);
        super.onDestroy();
    }
}
