/*
 * Fills the fragment's listView and refreshLayout from the inflated view. unbind nulls those
 * fields and drops the fragment, so calling unbind twice throws IllegalStateException.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // This fragment's list has the id ranking_listview, not the listview id that the other list
    // fragments use, so its layout must declare that id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ranking_listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    // Clearing target before the fields is what turns any later unbind into the "already cleared"
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
