/*
 * Binds FeedBackActvity's title, content and qq text views, and routes taps on the submit view to
 * its onClikc method. All of these are cleared on unbind, which may run only once.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  private View view2131296668;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.question_qq, "field 'qq'", TextView.class);
    // The view is held in view2131296668 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClikc'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClikc(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActvity target = this.target;
    // Target is nulled just below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.qq = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
