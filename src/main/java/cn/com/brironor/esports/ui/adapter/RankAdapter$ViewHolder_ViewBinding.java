/*
 * Connects the rank, name, victory and image views of a rank row to the RankAdapter holder fields.
 * All four lookups run in the constructor, and each throws IllegalStateException if its view is
 * missing or is not the stated type. unbind clears the fields and can succeed only once.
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

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  @UiThread
  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.rank_item_rank, "field 'rank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.rank_item_name, "field 'name'", TextView.class);
    target.victory = Utils.findRequiredViewAsType(source, R.id.rank_item_victory, "field 'victory'", TextView.class);
    // The field is named img but reads the head id, so a layout rename must change this id, not
    // the field name.
    target.img = Utils.findRequiredViewAsType(source, R.id.rank_item_head, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.name = null;
    target.victory = null;
    target.img = null;
  }
}
