/*
 * Checks the main activity's start-up and bottom bar, and the community category fragment, against
 * the BackEnd from AppTestBase. Start-up asks to open LunchActivity and shows all four tab titles;
 * clicking each tab id selects a fixed tab index, and a refused permission closes the activity
 * with a toast. The category tests expect the 5 categories the back end sends to be listed once
 * each, with each row opening that category's topics.
 */
package cn.com.brironor.esports;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.ui.activity.LunchActivity;
import cn.com.brironor.esports.ui.activity.MainActivity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.ui.fragment.TalkTypeFragment;
import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.util.fragment.TabFragmentHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsWithSplashAndBottomBarSwitchesTabsByTable() {
        MainActivity main = start(MainActivity.class);
        assertEquals(LunchActivity.class.getName(), nextStarted().getComponent().getClassName());
        View root = main.getWindow().getDecorView();
        for (String title : new String[]{"资讯", "赛事", "社区", "我"}) {
            assertTrue(title, shows(root, title));
        }
        TabFragmentHost host = main.findViewById(R.id.tabhost);
        // The position of each id in this array is the tab index expected after clicking it.
        int[] ids = {R.id.tab_homes, R.id.tab_community, R.id.tab_markets, R.id.tab_others};
        for (int i = ids.length - 1; i >= 0; i--) {
            main.findViewById(ids[i]).performClick();
            assertEquals(i, host.getCurrentTab());
        }
    }

    @Test
    public void communityTabKeepsItsCategoriesAfterATripThroughAnotherTab() {
        MainActivity main = start(MainActivity.class);
        // Leaves the tab_markets tab for tab_others and comes back; settle and passTime after each
        // click let replies and delayed work run before the heading is checked.
        for (int id : new int[]{R.id.tab_markets, R.id.tab_others, R.id.tab_markets}) {
            click(main.findViewById(id));
            settle();
            passTime(100);
        }
        assertTrue(shows(main.getWindow().getDecorView(), "召唤师们的讨论区"));
    }

    @Test
    public void refusedPermissionClosesWithToast() {
        MainActivity main = start(MainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constants.internet);
        // The permission result is delivered directly, with request code 123 and three denied
        // results, after the shadow application has been told to deny the permissions.
        main.onRequestPermissionsResult(123, Constants.internet, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("缺少必要权限", toast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pullUpBeforeTheCategoriesArriveListsEachOnce() {
        TalkTypeFragment talk = new TalkTypeFragment();
        // addToActivity returns before any reply is handled, so the pull below happens while the
        // categories are still on their way.
        addToActivity(talk);
        View root = talk.getView();
        // Without a measured size the view is 0 by 0 and pull's drag distance would be zero; at
        // 800 px high the drag moves up by about 267 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        pull(root.findViewById(R.id.refreshLayout), true);
        settle();
        // After the early pull and the reply, the list must hold the 5 categories once each, not
        // 10.
        assertEquals(5, ((ListView) root.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void communityTabListsTopicCategoriesThatOpenTheirTopics() {
        View root = host(new TalkTypeFragment()).getView();
        ListView list = root.findViewById(R.id.listview);
        assertEquals(5, list.getCount());
        // The row is built straight from the adapter, so it does not depend on the list having
        // been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("帖子 12", ((TextView) row.findViewById(R.id.talktype_item_num)).getText().toString());
        row.performClick();
        Intent intent = nextStarted();
        assertEquals(TypeArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("type"));
        assertEquals("英雄联盟", intent.getStringExtra("title"));
    }
}
