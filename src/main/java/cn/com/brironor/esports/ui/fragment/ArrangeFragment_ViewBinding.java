/*
 * Fills ArrangeFragment's two view fields from an inflated layout and clears them again on unbind;
 * the fragment keeps the instance as its Unbinder.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArrangeFragment_ViewBinding implements Unbinder {
  private ArrangeFragment target;

  @UiThread
  public ArrangeFragment_ViewBinding(ArrangeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not of the given type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.expandableListview, "field 'listView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
  }
}
