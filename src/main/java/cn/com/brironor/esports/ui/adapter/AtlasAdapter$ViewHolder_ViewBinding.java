/*
 * Fills the seven fields of an AtlasAdapter row holder from an inflated row and clears them again
 * on unbind. The constructor must run before unbind, and unbind may run only once, since it throws
 * once target has been cleared. Each lookup fails with an exception naming the field when its id
 * is absent or the view has another class.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class AtlasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AtlasAdapter.ViewHolder target;

  @UiThread
  public AtlasAdapter$ViewHolder_ViewBinding(AtlasAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.atlas_item_title, "field 'title'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.atlas_item_comment, "field 'comment'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.atlas_item_look, "field 'look'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.atlas_item_time, "field 'time'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.atlas_item_tag, "field 'tag'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.atlas_item_grid, "field 'gridView'", GridView.class);
    // The tagRe layout is a separate view from the tag text; the adapter toggles its visibility
    // while only setting text on tag.
    target.tagRe = Utils.findRequiredViewAsType(source, R.id.atlas_item_tagreal, "field 'tagRe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.comment = null;
    target.look = null;
    target.time = null;
    target.tag = null;
    target.gridView = null;
    target.tagRe = null;
  }
}
