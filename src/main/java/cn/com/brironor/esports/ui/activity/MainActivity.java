/*
 * Builds the home screen: it opens LunchActivity over itself, hides the status bar, asks for the
 * internet permission and then sets up four tabbed fragments. loadView fills mTabs, gives each Tab
 * an indicator view in mTabHost, and wires the BottomBar so that picking a bottom tab switches
 * mTabHost by index. Leaving the home tab stops every video player. If the answer to request code
 * 123 shows that external access is missing, the screen closes.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.ui.fragment.HomeFragment;
import cn.com.brironor.esports.ui.fragment.MatchFragment;
import cn.com.brironor.esports.ui.fragment.OtherFragment;
import cn.com.brironor.esports.ui.fragment.TalkTypeFragment;
import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.util.fragment.Tab;
import cn.com.imageselect.util.fragment.TabFragmentHost;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sj.mymodule.BaseModuleUtil;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {
    private TabFragmentHost mTabHost;
    private LayoutInflater mInflater;
    private List<Tab> mTabs = new ArrayList<Tab>();
    /**
     * Titles in tab order. mTabs, tabIcons keys, the tab spec tags and the indexes passed to
     * setCurrentTab all follow this order, so keep the four in step.
     */
    String[] tabTitles = {"资讯", "赛事", "社区", "我"};
    /**
     * Holds the indicator icon of each tab, keyed by tab title. The loop in loadView fills it.
     */
    Map<String, ImageView> tabIcons = new HashMap<String, ImageView>();
    BottomBar bottomBar;

    RelativeLayout framerela;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // startActivity does not block, so onCreate goes on to build this screen's views
        // underneath the launched activity.
        Intent intent = new Intent(this, LunchActivity.class);
        startActivity(intent);
        hideStatueBar(0);
        Constants.getPermission(Constants.internet, this);

        // loadView is called directly here, and loadData is empty, so no data request starts from
        // this screen.
        loadView();
        // The callback body is empty, so nothing runs when it fires.
        BaseModuleUtil.startActivity(this, new BaseModuleUtil.ImpStartLister() {
            @Override
            public void start() {
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void loadView() {

        framerela = findViewById(R.id.framerela);

        mInflater = LayoutInflater.from(this);
        bottomBar = findViewById(R.id.bottomBar);
        mTabHost = findViewById(R.id.tabhost);
        // setup ties the host to the support fragment manager and the realtabcontent container. It
        // comes before any addTab call.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Each Tab pairs a title and an icon resource with the fragment class for its page. All
        // four use the same drawable.
        Tab tab1 = new Tab(tabTitles[0], R.drawable.ic_launcher_background, HomeFragment.class);
        Tab tab2 = new Tab(tabTitles[1], R.drawable.ic_launcher_background, MatchFragment.class);
        Tab tab3 = new Tab(tabTitles[2], R.drawable.ic_launcher_background, TalkTypeFragment.class);
        Tab tab4 = new Tab(tabTitles[3], R.drawable.ic_launcher_background, OtherFragment.class);
        mTabs.add(tab1);
        mTabs.add(tab2);
        mTabs.add(tab3);
        mTabs.add(tab4);

        // This loop assumes tabTitles and mTabs have the same length (four). A tab added to one but
        // not the other fails on tabTitles[i].
        for (int i = 0; i < mTabs.size(); i++) {
            View view = mInflater.inflate(R.layout.view_tab, null);
            ImageView icon = view.findViewById(R.id.icon_tab);
            tabIcons.put(tabTitles[i], icon);
            TextView title = view.findViewById(R.id.txt_indicator);
            icon.setImageResource(mTabs.get(i).getIcon());
            title.setText(mTabs.get(i).getTitle());
            // The spec tag is the tab title, so titles must stay unique. The fragment class is
            // added with null arguments.
            mTabHost.addTab(mTabHost.newTabSpec(mTabs.get(i).getTitle()).setIndicator(view), mTabs.get(i).getFragment(), null);
        }
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Starts on index 0, which holds HomeFragment.
        mTabHost.setCurrentTab(0);

        // The BottomBar drives mTabHost through fixed indexes, so the id-to-index pairs below must
        // match the order of mTabs.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Any tab other than tab_homes releases all videos first. For example, picking
                // tab_others stops playback and then shows index 3, while picking tab_homes again
                // leaves videos alone.
                if (tabId != R.id.tab_homes) {
                    ZQVideoPlayer.releaseAllVideos();
                }
                // Each id chooses one index, and the return stops further checks. An id that
                // matches none of the four leaves the current tab unchanged.
                if (tabId == R.id.tab_homes) {
                    mTabHost.setCurrentTab(0);
                    return;
                }
                if (tabId == R.id.tab_community) {
                    mTabHost.setCurrentTab(1);
                    return;
                }
                if (tabId == R.id.tab_markets) {
                    mTabHost.setCurrentTab(2);
                    return;
                }
                if (tabId == R.id.tab_others) {
                    mTabHost.setCurrentTab(3);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 123. If Constants.getExternal returns false, it shows a
        // missing-permission toast and finishes the activity.
        if (requestCode == 123 && !Constants.getExternal(this)) {
            Toast.makeText(this, "缺少必要权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
