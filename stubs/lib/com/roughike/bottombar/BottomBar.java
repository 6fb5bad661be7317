// Stand-in for the BottomBar library: a horizontal bar whose tabs are the child views declared
// inside it in the layout (each with its own id, e.g. @id/tab_homes, and a text). Tapping a tab
// selects it and tells the OnTabSelectListener its id; the first tab starts selected, and setting
// the listener reports the selected tab to it at once.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private View selectedTab;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    if (tab != selectedTab) {
                        select(tab);
                        if (listener != null) {
                            listener.onTabSelected(tab.getId());
                        }
                    }
                }
            });
        }
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && selectedTab != null) {
            listener.onTabSelected(selectedTab.getId());
        }
    }

    private void select(View tab) {
        selectedTab = tab;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == tab);
            child.setAlpha(child == tab ? 1f : 0.6f);
        }
    }
}
