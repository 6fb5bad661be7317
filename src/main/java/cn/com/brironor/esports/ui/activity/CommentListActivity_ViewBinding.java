/*
 * Connects CommentListActivity's annotated fields and its submit click handler to views found
 * under a root view, and undoes both on unbind. The constructor needs the activity's layout
 * already set, and unbind may run only once.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View view2131296751;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // With no root given, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the view is missing or of another type, so layout ids
    // and field types must stay in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.talklistview = Utils.findRequiredViewAsType(source, R.id.talklistview, "field 'talklistview'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131296751 = view;
    // The debouncing listener drops a click that follows another too closely, guarding onClick
    // against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.talklistview = null;
    target.editText = null;
    target.tvTitle = null;

    // The submit view is stored only so that its listener can be removed here.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
