/*
 * Binds the date TextView of one ArrangeAdapter group header into the holder's time field, and
 * unbind clears it again. A second unbind throws IllegalStateException because the first call
 * drops the target reference.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class ArrangeAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ArrangeAdapter.GroupViewHolder target;

  @UiThread
  public ArrangeAdapter$GroupViewHolder_ViewBinding(ArrangeAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.arrange_top_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
