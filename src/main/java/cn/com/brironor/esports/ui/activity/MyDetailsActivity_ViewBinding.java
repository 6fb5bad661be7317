/*
 * Binds MyDetailsActivity's views and routes clicks on six of them to its single onClick method.
 * Seven fields receive views. Clickable views are kept in View fields here so that unbind can
 * remove their listeners, including my_edit and my_address_edit, which have no field in the
 * activity. unbind clears fields and listeners and fails if called twice.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.RoundImageView;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  private MyDetailsActivity target;

  /**
   * These keep the clickable views, so unbind can detach their listeners even after the activity
   * fields are cleared.
   */
  private View headView;
  private View signoutView;
  private View titleEditView;
  private View updatepassView;
  private View editView;
  private View addressEditView;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. castView then fails if the view is not a
    // RoundImageView. The view is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.my_head, "field 'head'", RoundImageView.class);
    headView = view;
    // The debouncing listener passes the clicked view on to target.onClick, which must tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.my_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_signout, "field 'signout' and method 'onClick'");
    target.signout = Utils.castView(view, R.id.my_signout, "field 'signout'", LinearLayout.class);
    signoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = Utils.castView(view, R.id.tv_title_edit, "field 'titleEdit'", TextView.class);
    titleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_updatepass, "field 'updatepass' and method 'onClick'");
    target.updatepass = Utils.castView(view, R.id.my_address_updatepass, "field 'updatepass'", LinearLayout.class);
    updatepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_edit has no field in the activity. It gets only a click listener.
    view = Utils.findRequiredView(source, R.id.my_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_address_edit is wired the same way: a listener only, with no field.
    view = Utils.findRequiredView(source, R.id.my_address_edit, "method 'onClick'");
    addressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.signature = null;
    target.signout = null;
    target.titleEdit = null;
    target.account = null;
    target.updatepass = null;

    // Removing each listener stops the views from holding a listener that refers back to the
    // activity.
    headView.setOnClickListener(null);
    headView = null;
    signoutView.setOnClickListener(null);
    signoutView = null;
    titleEditView.setOnClickListener(null);
    titleEditView = null;
    updatepassView.setOnClickListener(null);
    updatepassView = null;
    editView.setOnClickListener(null);
    editView = null;
    addressEditView.setOnClickListener(null);
    addressEditView = null;
  }
}
