/*
 * Connects a HotFragment to the views of its layout and later disconnects it. The constructor
 * looks up each bound view by id, assigns it to the fragment's field and attaches click listeners
 * that forward to onClikc. unbind reverses all of this. The lookups go through
 * Utils.findRequiredViewAsType and Utils.findRequiredView, so the layout must contain every listed
 * id with a matching type. unbind may run only once; a second call throws IllegalStateException.
 */
package cn.com.brironor.esports.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.ListViewForScrollView;
import cn.com.imageselect.widget.PileLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HotFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it first, which is how a repeated call
   * is detected.
   */
  private HotFragment target;

  /**
   * This field and the six after it hold the views that got click listeners, so that unbind can
   * remove those listeners.
   */
  private View view2131296475;

  private View view2131296472;

  private View view2131296470;

  private View view2131296449;

  private View view2131296452;

  private View view2131296457;

  private View view2131296460;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.topListview = Utils.findRequiredViewAsType(source, R.id.hot_toplistview, "field 'topListview'", ListViewForScrollView.class);
    target.buttomListview = Utils.findRequiredViewAsType(source, R.id.hot_buttonlistview, "field 'buttomListview'", ListViewForScrollView.class);
    target.leftPile = Utils.findRequiredViewAsType(source, R.id.hot_leftPileLayout, "field 'leftPile'", PileLayout.class);
    target.rightPile = Utils.findRequiredViewAsType(source, R.id.hot_rightPileLayout, "field 'rightPile'", PileLayout.class);
    target.leftTalktitle = Utils.findRequiredViewAsType(source, R.id.hot_talk_lefttitle, "field 'leftTalktitle'", TextView.class);
    target.leftTalkpeople = Utils.findRequiredViewAsType(source, R.id.hot_talk_leftpeople, "field 'leftTalkpeople'", TextView.class);
    target.rightTalktitle = Utils.findRequiredViewAsType(source, R.id.hot_talk_righttitle, "field 'rightTalktitle'", TextView.class);
    target.rightTalkpeople = Utils.findRequiredViewAsType(source, R.id.hot_talk_rightpeople, "field 'rightTalkpeople'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gameLeftTitle = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_title, "field 'gameLeftTitle'", TextView.class);
    target.gameLeftLeftHead = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_leftHead, "field 'gameLeftLeftHead'", ImageView.class);
    target.gameLeftLeftName = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_leftName, "field 'gameLeftLeftName'", TextView.class);
    target.gameLeftScore = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_Score, "field 'gameLeftScore'", TextView.class);
    target.gameLeftTime = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_time, "field 'gameLeftTime'", TextView.class);
    target.gameLeftRightHead = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_rightHead, "field 'gameLeftRightHead'", ImageView.class);
    target.gameLeftRightName = Utils.findRequiredViewAsType(source, R.id.hot_gameleft_rightName, "field 'gameLeftRightName'", TextView.class);
    target.gameRightTitle = Utils.findRequiredViewAsType(source, R.id.hot_gameright_title, "field 'gameRightTitle'", TextView.class);
    target.gameRightLeftHead = Utils.findRequiredViewAsType(source, R.id.hot_gameright_leftHead, "field 'gameRightLeftHead'", ImageView.class);
    target.gameRightLeftName = Utils.findRequiredViewAsType(source, R.id.hot_gameright_leftName, "field 'gameRightLeftName'", TextView.class);
    target.gameRightScore = Utils.findRequiredViewAsType(source, R.id.hot_gameright_score, "field 'gameRightScore'", TextView.class);
    target.gameRightTime = Utils.findRequiredViewAsType(source, R.id.hot_gameright_time, "field 'gameRightTime'", TextView.class);
    target.gameRightRightHead = Utils.findRequiredViewAsType(source, R.id.hot_gameright_rightHead, "field 'gameRightRightHead'", ImageView.class);
    target.gameRightRightName = Utils.findRequiredViewAsType(source, R.id.hot_gameright_rightName, "field 'gameRightRightName'", TextView.class);
    target.gameRight = Utils.findRequiredViewAsType(source, R.id.hot_game_right, "field 'gameRight'", LinearLayout.class);
    target.gameLeft = Utils.findRequiredViewAsType(source, R.id.hot_game_left, "field 'gameLeft'", LinearLayout.class);
    // talkRight and talkLeft are both fields and click targets. Each view is found once with
    // findRequiredView, cast to LinearLayout for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.hot_talk_right, "field 'talkRight' and method 'onClikc'");
    target.talkRight = Utils.castView(view, R.id.hot_talk_right, "field 'talkRight'", LinearLayout.class);
    view2131296475 = view;
    // Clicks reach doClick through DebouncingOnClickListener. All seven listeners call the same
    // onClikc, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_talk_left, "field 'talkLeft' and method 'onClikc'");
    target.talkLeft = Utils.castView(view, R.id.hot_talk_left, "field 'talkLeft'", LinearLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    // This id and the four after it are click targets only and have no field in the fragment, so
    // each view is found but not cast.
    view = Utils.findRequiredView(source, R.id.hot_moretalk, "method 'onClikc'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_gameleft_leftliear, "method 'onClikc'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_gameleft_rightliear, "method 'onClikc'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_gameright_leftliear, "method 'onClikc'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_gameright_rightliear, "method 'onClikc'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is copied to a local before this.target is cleared. The rest of the method then
    // nulls the fragment's fields while the binding no longer refers to the fragment.
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are null. Fragment code that touches them after
    // onDestroyView throws NullPointerException unless it catches it, as onErr does.
    target.banner = null;
    target.topListview = null;
    target.buttomListview = null;
    target.leftPile = null;
    target.rightPile = null;
    target.leftTalktitle = null;
    target.leftTalkpeople = null;
    target.rightTalktitle = null;
    target.rightTalkpeople = null;
    target.refreshLayout = null;
    target.gameLeftTitle = null;
    target.gameLeftLeftHead = null;
    target.gameLeftLeftName = null;
    target.gameLeftScore = null;
    target.gameLeftTime = null;
    target.gameLeftRightHead = null;
    target.gameLeftRightName = null;
    target.gameRightTitle = null;
    target.gameRightLeftHead = null;
    target.gameRightLeftName = null;
    target.gameRightScore = null;
    target.gameRightTime = null;
    target.gameRightRightHead = null;
    target.gameRightRightName = null;
    target.gameRight = null;
    target.gameLeft = null;
    target.talkRight = null;
    target.talkLeft = null;

    // Each listener is removed from its view before the field is dropped, so those views no longer
    // forward clicks to the fragment.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
