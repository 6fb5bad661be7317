/*
 * ButterKnife binder that fills GameMatchFragment's pager and tab layout fields from the inflated
 * view and sets them back to null in unbind.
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

public class GameMatchFragment_ViewBinding implements Unbinder {
  private GameMatchFragment target;

  @UiThread
  public GameMatchFragment_ViewBinding(GameMatchFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has a different type.
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.gamematch_viewPager, "field 'viewPagers'", ViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.gamematch_slidingTabLayout, "field 'slidingTab'", MySlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMatchFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagers = null;
    target.slidingTab = null;
  }
}
