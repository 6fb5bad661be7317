/*
 * Connects MatchFragment's pager and tab layout fields to views found in the inflated layout, and
 * clears them again when unbind is called.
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

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  @UiThread
  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gamematch_viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.gamematch_slidingTabLayout, "field 'slidingTabLayout'", MySlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    // A second unbind throws; target is nulled first so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
