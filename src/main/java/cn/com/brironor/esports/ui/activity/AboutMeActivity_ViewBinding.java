/*
 * Connects AboutMeActivity to its layout. The constructor finds the title and version text views,
 * stores them in the activity's fields, and sends clicks on two views to the activity's single
 * onClick through debouncing listeners. It keeps those two clickable views in fields so unbind can
 * detach their listeners later. unbind may run only once: it clears target first, so a second call
 * throws.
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

public class AboutMeActivity_ViewBinding implements Unbinder
{
    private AboutMeActivity target;

    private View view2131296278;

    private View view2131296277;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target)
    {
        // With no root given, lookups search the whole window's decor view, so the activity's
        // content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source)
    {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // findRequiredView fails if the id is missing from the layout, so every id bound here must
        // exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.about_ys, "method 'onClick'");
        view2131296278 = view;
        // Both listeners call the same onClick, which must tell the two views apart by the id of
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_yh, "method 'onClick'");
        view2131296277 = view;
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
        AboutMeActivity target = this.target;
        // target is read and cleared before any work, which is what makes a repeated unbind throw
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.version = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity, which
        // each captured as a final parameter.
        view2131296278.setOnClickListener(null);
        view2131296278 = null;
        view2131296277.setOnClickListener(null);
        view2131296277 = null;
    }
}
