/*
 * Binds the fragment's ListView and SmartRefreshLayout from the given root view into its fields.
 * unbind releases them and the fragment so the views can be collected, and may run only once per
 * binding.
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

public class SearchAtlasFragment_ViewBinding implements Unbinder {
  private SearchAtlasFragment target;

  @UiThread
  public SearchAtlasFragment_ViewBinding(SearchAtlasFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing or wrongly typed view makes the constructor throw
    // before the fragment uses either field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAtlasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
