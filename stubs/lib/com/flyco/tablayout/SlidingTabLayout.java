// Stand-in for the FlycoTabLayout library's SlidingTabLayout: a horizontally scrolling row of
// titles over a ViewPager. setViewPager gives the pager a FragmentPagerAdapter over the fragments
// and titles, and shows one title per page; tapping a title shows its page and tells the
// OnTabSelectListener; the title of the page on show is highlighted as the pager moves.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#888888");

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int currentTab;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The layout attributes reach only HorizontalScrollView here. The library reads its tl_
     * attributes (indicator, text colours and sizes, tab padding) from them. This stub ignores
     * them, always uses the fixed colours, 15sp text and 12dp padding, and draws no indicator or
     * underline.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the fragments in the pager (through the activity's fragment manager) under the titles. */
    public void setViewPager(ViewPager pager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        attach(pager, titles, activity.getSupportFragmentManager(), fragments);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Puts the fragments in the pager through the given fragment manager and builds the titles. */
    protected void attach(ViewPager pager, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        // The library throws IllegalStateException for a null pager or for null or empty titles.
        // This stub checks neither: a null pager or null titles end in a NullPointerException, and
        // empty titles leave a row with no tabs.
        removeStaleFragments(fm, pager.getId(), fragments);
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.setAdapter(new TitledFragmentAdapter(fm, fragments, titles));
        pager.addOnPageChangeListener(pageListener);
        buildTabs(titles);
        updateSelection(pager.getCurrentItem());
    }

    private void buildTabs(String[] titles) {
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClicked(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void onTitleClicked(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        pager.setCurrentItem(position);
        updateSelection(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            final View tab = tabsContainer.getChildAt(position);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    /**
     * Removes fragments an earlier adapter put in this pager's place (a view built again after its
     * fragment came back, say) so the new adapter makes fresh pages instead of reusing fragments
     * whose views belong to a pager that is gone.
     */
    private static void removeStaleFragments(FragmentManager fm, int pagerId, List<Fragment> keep) {
        List<Fragment> added = fm.getFragments();
        if (added == null) {
            return;
        }
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>".
        String prefix = "android:switcher:" + pagerId + ":";
        FragmentTransaction transaction = null;
        for (Fragment fragment : added) {
            if (fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(prefix)
                    && !keep.contains(fragment)) {
                if (transaction == null) {
                    transaction = fm.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            try {
                transaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private static class TitledFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        TitledFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position < titles.length ? titles[position] : null;
        }
    }
}
