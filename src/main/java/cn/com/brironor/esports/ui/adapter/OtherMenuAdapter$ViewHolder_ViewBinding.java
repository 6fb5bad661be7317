/*
 * Binds a menu row's title text view and icon image view to the OtherMenuAdapter holder; unbind
 * nulls both fields and drops the holder. If a required view is absent or of the wrong type, the
 * constructor throws IllegalStateException. Calling unbind twice throws as well.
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

public class OtherMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherMenuAdapter.ViewHolder target;

  @UiThread
  public OtherMenuAdapter$ViewHolder_ViewBinding(OtherMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.other_item_text, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.other_item_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
  }
}
