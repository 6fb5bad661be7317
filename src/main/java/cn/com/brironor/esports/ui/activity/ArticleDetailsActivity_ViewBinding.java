/*
 * Connects ArticleDetailsActivity to its layout. The constructor finds each view the activity uses
 * and stores it in the matching field. It sends clicks on follow, report, submit and item_like to
 * the activity's onClick through debouncing listeners and keeps those four views in fields. follow
 * and report are both stored and clickable; item_like is only clickable, and like and like_num are
 * only stored. unbind may run only once, since it clears target before nulling the fields and
 * removing the four listeners.
 */
package cn.com.brironor.esports.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.esports.R;
import cn.com.imageselect.widget.ListViewForScrollView;
import cn.com.imageselect.widget.RoundImageView;
import cn.com.imageselect.widget.ThisGridView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailsActivity_ViewBinding implements Unbinder
{
    private ArticleDetailsActivity target;

    private View view2131296424;
    private View view2131296680;
    private View view2131296751;

    private View view2131296514;

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target)
    {
        // With no root given, lookups search the whole window's decor view, so setContentView must
        // run before this, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not of the stated
        // class, so the layout must match these types.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.item_circle_head, "field 'head'", RoundImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_circle_name, "field 'name'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.item_circle_grid, "field 'gridView'", ThisGridView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.item_circle_content, "field 'content'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.item_circle_people, "field 'people'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListViewForScrollView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_circle_img, "field 'img'", ImageView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.item_circle_image_card, "field 'imgCard'", CardView.class);
        // follow is found once and then cast, so the same view serves as the Button field and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
        // castView checks the view is a Button before the field is set.
        target.follow = Utils.castView(view, R.id.follow, "field 'follow'", Button.class);
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // like is only stored; taps on the like area reach onClick through item_like, a separate
        // view.
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
        target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        target.likenum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likenum'", TextView.class);
        // submit has no field in the activity; only its listener is kept, through the view held in
        // view2131296751.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131296751 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // item_like is bound for clicks only, and onClick's item_like branch does nothing.
        view = Utils.findRequiredView(source, R.id.item_like, "method 'onClick'");
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ArticleDetailsActivity target = this.target;
        // target is read and cleared first, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references; the activity must not
        // touch these fields after unbind.
        target.title = null;
        target.head = null;
        target.name = null;
        target.gridView = null;
        target.content = null;
        target.people = null;
        target.listView = null;
        target.editText = null;
        target.refreshLayout = null;
        target.img = null;
        target.imgCard = null;
        target.follow = null;
        target.like = null;
        target.report = null;
        target.likenum = null;

        // Removing the four listeners drops their references to the activity, which each anonymous
        // listener captured as a final parameter.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
    }
}
