// Stand-in for the image-select library's MySlidingTabLayout: the SlidingTabLayout stand-in whose
// pages go through a fragment manager the caller chooses (a fragment's child fragment manager when
// the pager sits inside a fragment).
package cn.com.imageselect.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like setViewPager(pager, titles, activity, fragments), but through the given manager. */
    public void setViewPager(ViewPager pager, FragmentManager fm, String[] titles,
                             FragmentActivity activity, ArrayList<Fragment> fragments) {
        attach(pager, titles, fm, fragments);
    }
}
