/*
 * Assigns FollowListActivity's refresh layout, list view and title from a root view, and clears
 * them on unbind. It sets no click handlers, so unbind only nulls fields.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    // The window decor view serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail here rather than later on
    // first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.title = null;
  }
}
