/*
 * Binds the title, num, img and content views of a talk-type row to the TalkTypeAdapter holder and
 * releases them in unbind. Each of the four lookups throws IllegalStateException naming the field
 * when its id is missing or its view is not the expected class. unbind nulls the fields and the
 * held target, so a second call finds the target null and throws.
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

public class TalkTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkTypeAdapter.ViewHolder target;

  @UiThread
  public TalkTypeAdapter$ViewHolder_ViewBinding(TalkTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.talktype_item_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.talktype_item_num, "field 'num'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.talktype_item_img, "field 'img'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.talktype_item_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the fields be nulled after the binding's own reference is
    // cleared.
    TalkTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num = null;
    target.img = null;
    target.content = null;
  }
}
