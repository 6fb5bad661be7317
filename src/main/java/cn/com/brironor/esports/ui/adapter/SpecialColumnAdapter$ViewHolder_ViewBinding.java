/*
 * Resolves seven views of a column-article row onto the SpecialColumnAdapter holder: img, title,
 * comment, look, time, content and tag. The constructor runs once per inflated row, so every
 * lookup happens up front. unbind nulls each field and the held target, after which the binding
 * cannot be unbound again.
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

public class SpecialColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.ViewHolder target;

  @UiThread
  public SpecialColumnAdapter$ViewHolder_ViewBinding(SpecialColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.spe_item_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.spe_item_title, "field 'title'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.spe_item_comment, "field 'comment'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.spe_item_look, "field 'look'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.spe_item_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.spe_item_content, "field 'content'", TextView.class);
    // The tag view must exist in the layout even though the adapter may hide it; hiding is done
    // through visibility, not by leaving the view out.
    target.tag = Utils.findRequiredViewAsType(source, R.id.spe_item_tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the binding's
    // own reference is dropped.
    SpecialColumnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.comment = null;
    target.look = null;
    target.time = null;
    target.content = null;
    target.tag = null;
  }
}
