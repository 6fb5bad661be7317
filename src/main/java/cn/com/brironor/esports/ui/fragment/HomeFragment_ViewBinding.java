/*
 * ButterKnife binder that assigns HomeFragment's pager and tab layout from the inflated view and
 * clears them in unbind; the constructor throws if either id is absent or the view has the wrong
 * type.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import cn.com.imageselect.widget.MySlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.top_viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.top_slidingTabLayout, "field 'slidingTabLayout'", MySlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding views of a destroyed layout.
    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
