/*
 * Finds a WebView, a title TextView and a ProgressBar under the given root and stores them in a
 * WebDetailsActivity's fields; unbind nulls the same fields. Each lookup is required, so a layout
 * missing any of these ids makes the constructor throw instead of leaving a field null.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class WebDetailsActivity_ViewBinding implements Unbinder {
  private WebDetailsActivity target;

  @UiThread
  public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailsActivity_ViewBinding(WebDetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.newsweb, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailsActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.progressbar = null;
  }
}
