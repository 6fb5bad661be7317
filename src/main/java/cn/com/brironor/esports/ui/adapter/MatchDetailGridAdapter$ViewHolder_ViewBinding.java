/*
 * Fills the three view fields of a MatchDetailGridAdapter.ViewHolder from an inflated grid cell,
 * and clears them again in unbind. All lookups happen in the constructor, so the holder's fields
 * can be used as soon as it returns. unbind may run only once.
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

public class MatchDetailGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailGridAdapter.ViewHolder target;

  @UiThread
  public MatchDetailGridAdapter$ViewHolder_ViewBinding(MatchDetailGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the cell
    // or the view found is not of the given class.
    target.gameId = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_gameid, "field 'gameId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_head, "field 'head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameId = null;
    target.name = null;
    target.head = null;
  }
}
