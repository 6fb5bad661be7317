// Stand-in for the image-select library's TabFragmentHost: a TabHost, usable from a layout, whose
// tabs are fragments. Each tab's fragment is added once; switching tabs hides the page left and
// shows the page chosen, so every page keeps its views.
package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
    private final Map<String, Bundle> args = new HashMap<String, Bundle>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private Fragment shown;

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> type, Bundle args) {
        // The fragment is the tab's content; the host's own content is an empty view.
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        types.put(spec.getTag(), type);
        this.args.put(spec.getTag(), args);
        addTab(spec);
    }

    @Override
    public void onTabChanged(String tag) {
        Fragment chosen = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null && shown != chosen) {
            transaction.hide(shown);
        }
        if (chosen == null) {
            chosen = Fragment.instantiate(context, types.get(tag).getName(), args.get(tag));
            transaction.add(containerId, chosen, tag);
        } else {
            transaction.show(chosen);
        }
        shown = chosen;
        transaction.commitNow();
    }
}
