/*
 * Connects OtherFragment's list, avatar and name fields to views in the inflated layout, and
 * routes clicks on four header views to OtherFragment.onClick. Each click view is kept in a field
 * so unbind can remove its listener and drop the reference.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  /**
   * Held only so unbind can detach the listeners set in the constructor.
   */
  private View commentView;
  private View talkView;
  private View followView;
  private View peopleView;

  @UiThread
  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message.
    target.menuList = Utils.findRequiredViewAsType(source, R.id.other_menulist, "field 'menuList'", ListView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.other_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'name'", TextView.class);
    View view;
    // findRequiredView fails the same way for the click targets, with the handler method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.other_comment, "method 'onClick'");
    commentView = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable posted by the
    // previous click has run, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_talk, "method 'onClick'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_follow, "method 'onClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_people, "method 'onClick'");
    peopleView = view;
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
    OtherFragment target = this.target;
    // A second unbind throws; nulling target first releases the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
    target.head = null;
    target.name = null;

    // Listeners are cleared before the references so the views stop calling into the released
    // fragment.
    commentView.setOnClickListener(null);
    commentView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    followView.setOnClickListener(null);
    followView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
  }
}
