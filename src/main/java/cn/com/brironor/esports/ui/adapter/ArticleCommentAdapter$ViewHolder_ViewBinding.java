/*
 * Fills the four ViewHolder fields of ArticleCommentAdapter from one inflated row; unbind sets
 * them back to null and drops the holder.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.RoundImageView;

/**
 * Binds the four ArticleCommentAdapter.ViewHolder fields by id, and clears them on unbind.
 */
public class ArticleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleCommentAdapter.ViewHolder target;

  @UiThread
  public ArticleCommentAdapter$ViewHolder_ViewBinding(ArticleCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the row or belongs to a view of another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.item_comment_head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
