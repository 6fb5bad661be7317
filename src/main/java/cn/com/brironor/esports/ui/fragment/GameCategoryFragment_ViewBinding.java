/*
 * ButterKnife binder for GameCategoryFragment. The constructor looks up the tab layout, pager and
 * search view in the inflated layout, writes them into the fragment and routes search clicks to
 * onClick. unbind, called from onDestroyView, clears all of them again.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.MySlidingTabLayout;

public class GameCategoryFragment_ViewBinding implements Unbinder {
  private GameCategoryFragment target;

  /**
   * Holds the search view so unbind can detach its click listener.
   */
  private View view2131296715;

  @UiThread
  public GameCategoryFragment_ViewBinding(final GameCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.game_viewPager, "field 'viewPagers'", ViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.game_slidingTabLayout, "field 'slidingTab'", MySlidingTabLayout.class);
    // findRequiredView throws if the layout has no such view, so the layout and the fragment must
    // keep these ids in step.
    view = Utils.findRequiredView(source, R.id.shearch, "method 'onClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCategoryFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagers = null;
    target.slidingTab = null;

    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
