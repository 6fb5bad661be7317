/*
 * Connects each field of an ArticleAdapter row holder to its view in an inflated row, and
 * disconnects them again. The constructor looks up ten views by id in the source view and assigns
 * them to the holder. unbind clears the same ten fields, so the holder stops referencing the row's
 * views. Construction must come first, and unbind may run only once.
 */
package cn.com.brironor.esports.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.RoundImageView;
import cn.com.imageselect.widget.ThisGridView;

public class ArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ViewHolder target;

  @UiThread
  public ArticleAdapter$ViewHolder_ViewBinding(ArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the row or
    // the view is not of the stated class, so the layout must contain all ten ids.
    target.head = Utils.findRequiredViewAsType(source, R.id.item_circle_head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_circle_name, "field 'name'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.item_circle_grid, "field 'gridView'", ThisGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_circle_content, "field 'content'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.item_circle_people, "field 'people'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_circle_image, "field 'image'", ImageView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.item_circle_image_card, "field 'image_card'", CardView.class);
    target.commenynum = Utils.findRequiredViewAsType(source, R.id.commenynum, "field 'commenynum'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.item_look, "field 'look'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.gridView = null;
    target.content = null;
    target.people = null;
    target.image = null;
    target.image_card = null;
    target.commenynum = null;
    target.look = null;
    target.report = null;
  }
}
