/*
 * Binds the five fields of a FollowAdapter row holder to views in an inflated row, and unbind sets
 * them back to null. unbind throws when called a second time, because the first call has already
 * cleared target.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.RoundImageView;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    // The name field is looked up by the id title, not name, so the row layout must provide a
    // title view.
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // Each lookup throws, naming the field, if the id is missing or the view is not of the stated
    // class.
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.describe = null;
    target.comment = null;
    target.follow = null;
  }
}
