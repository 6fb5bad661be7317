// Stand-in for the SmartRefreshLayout library: a vertical container around the screen's content.
// Pulling the content down while it is at its top calls the OnRefreshListener; pulling it up while
// it is at its end calls the OnLoadMoreListener (until finishLoadMoreWithNoMoreData, which the next
// refresh clears). Only one refresh or load-more runs at a time; finishRefresh/finishLoadMore end it,
// now or after a delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** How far (in dp) the content must be pulled before a release starts a refresh or load-more. */
    private static final int TRIGGER_DP = 40;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private final int triggerDistance;
    private float downX;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;

    private final Runnable refreshFinisher = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    private final Runnable loadMoreFinisher = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        removeCallbacks(refreshFinisher);
        refreshing = false;
    }

    @Override
    public void finishRefresh(int delayMs) {
        removeCallbacks(refreshFinisher);
        if (delayMs <= 0) {
            finishRefresh();
        } else {
            postDelayed(refreshFinisher, delayMs);
        }
    }

    @Override
    public void finishLoadMore() {
        removeCallbacks(loadMoreFinisher);
        loading = false;
    }

    @Override
    public void finishLoadMore(int delayMs) {
        removeCallbacks(loadMoreFinisher);
        if (delayMs <= 0) {
            finishLoadMore();
        } else {
            postDelayed(loadMoreFinisher, delayMs);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = startDirection(ev.getX(), ev.getY());
                }
                return dragDirection != 0;
            default:
                dragDirection = 0;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture so a pull can follow.
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = startDirection(ev.getX(), ev.getY());
                }
                if (dragDirection != 0) {
                    float pulled = ev.getY() - downY;
                    // Follow the finger at half speed, only in the direction the pull started.
                    float offset = dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled);
                    moveContent(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    float pulled = (ev.getY() - downY) * dragDirection;
                    int direction = dragDirection;
                    dragDirection = 0;
                    moveContent(0);
                    if (pulled >= triggerDistance) {
                        if (direction > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                moveContent(0);
                return true;
            default:
                return true;
        }
    }

    /** Which pull (1 down, -1 up, 0 none) the finger at (x, y) has started since ACTION_DOWN. */
    private int startDirection(float x, float y) {
        float dx = x - downX;
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        if (refreshing || loading) {
            return 0;
        }
        if (dy > 0 && refreshListener != null && !canScroll(this, -1, downX, downY)) {
            return 1;
        }
        if (dy < 0 && loadMoreListener != null && !noMoreData && !canScroll(this, 1, downX, downY)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        if (refreshListener == null || refreshing || loading) {
            return;
        }
        removeCallbacks(refreshFinisher);
        refreshing = true;
        noMoreData = false;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loadMoreListener == null || refreshing || loading || noMoreData) {
            return;
        }
        removeCallbacks(loadMoreFinisher);
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Whether the view, or a visible view under the point (x, y) in its own coordinates, can still
     * scroll its content vertically in the direction (-1 towards the top, 1 towards the end).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = localX - child.getLeft() - child.getTranslationX();
                float childY = localY - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dragDirection = 0;
        moveContent(0);
    }
}
