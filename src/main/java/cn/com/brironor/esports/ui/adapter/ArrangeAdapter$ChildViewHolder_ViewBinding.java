/*
 * Fills an ArrangeAdapter.ChildViewHolder with the title, time, two team names and two team image
 * views of one schedule row, looked up under that row's root view. The holder's constructor
 * reaches this through ButterKnife.bind. unbind clears all six fields and throws if called again.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class ArrangeAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ArrangeAdapter.ChildViewHolder target;

  /**
   * There is no one-argument form because a holder has no window; the caller must pass the
   * inflated row as source.
   */
  @UiThread
  public ArrangeAdapter$ChildViewHolder_ViewBinding(ArrangeAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_time, "field 'time'", TextView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_leftName, "field 'leftName'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_leftHead, "field 'leftHead'", ImageView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_rightName, "field 'rightName'", TextView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.arrange_bottom_rightHead, "field 'rightHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.title = null;
    target.time = null;
    target.leftName = null;
    target.leftHead = null;
    target.rightName = null;
    target.rightHead = null;
  }
}
