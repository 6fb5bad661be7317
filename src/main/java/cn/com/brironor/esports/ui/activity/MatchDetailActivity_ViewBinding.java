/*
 * Looks up each bound view of MatchDetailActivity by resource id, checks its type and stores it in
 * the matching field. unbind sets every field back to null and may run only once.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.matchdetail_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.matchdetail_head, "field 'head'", ImageView.class);
    target.chinaName = Utils.findRequiredViewAsType(source, R.id.matchdetail_chinaName, "field 'chinaName'", TextView.class);
    target.englishName = Utils.findRequiredViewAsType(source, R.id.matchdetail_englishName, "field 'englishName'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.matchdetail_country, "field 'country'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.matchdetail_time, "field 'time'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.matchdetail_detail, "field 'detail'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.matchdetail_grid, "field 'gridView'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.matchdetail_list, "field 'listView'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.refreshLayout = null;
    target.title = null;
    target.name = null;
    target.head = null;
    target.chinaName = null;
    target.englishName = null;
    target.country = null;
    target.time = null;
    target.detail = null;
    target.gridView = null;
    target.listView = null;
    target.scrollView = null;
  }
}
