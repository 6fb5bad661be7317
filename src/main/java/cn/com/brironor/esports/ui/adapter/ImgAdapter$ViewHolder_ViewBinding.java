/*
 * Fills the one ImageView of an ImgAdapter cell from its inflated layout, and clears it again on
 * unbind.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;

/**
 * Binds the picture of one ImgAdapter cell, and clears it on unbind.
 */
public class ImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ViewHolder target;

  @UiThread
  public ImgAdapter$ViewHolder_ViewBinding(ImgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming field 'img' when img_item is missing from the cell or is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
