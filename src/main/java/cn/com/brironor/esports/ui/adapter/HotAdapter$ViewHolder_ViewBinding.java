/*
 * Attaches the five view fields of a HotAdapter row holder, an image and four text views, from an
 * inflated row, and clears them in unbind. Each lookup throws with the field name when its id is
 * missing or the view has another class. unbind must follow construction and may run once; a
 * repeat call throws because target is already null.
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

public class HotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.ViewHolder target;

  @UiThread
  public HotAdapter$ViewHolder_ViewBinding(HotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.hot_item_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hot_item_title, "field 'title'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.hot_item_comment, "field 'comment'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.hot_item_look, "field 'look'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.hot_item_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.comment = null;
    target.look = null;
    target.time = null;
  }
}
