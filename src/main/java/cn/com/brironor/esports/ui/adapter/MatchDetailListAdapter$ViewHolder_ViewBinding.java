/*
 * Looks up the six text views of a match-list row and assigns them to the row holder's fields,
 * then clears them on unbind. The binding keeps the holder only so that unbind can null its
 * fields. After that the target is gone, and a second unbind fails.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class MatchDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailListAdapter.ViewHolder target;

  @UiThread
  public MatchDetailListAdapter$ViewHolder_ViewBinding(MatchDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException with the field
    // named in the message, so the layout and the holder must change together.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_time, "field 'time'", TextView.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamA, "field 'teamA'", TextView.class);
    target.teamAs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamAs, "field 'teamAs'", TextView.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamB, "field 'teamB'", TextView.class);
    target.teamBs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamBs, "field 'teamBs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so a repeat call hits the null
    // check above instead of running twice.
    this.target = null;

    target.name = null;
    target.time = null;
    target.teamA = null;
    target.teamAs = null;
    target.teamB = null;
    target.teamBs = null;
  }
}
