package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.bean.AtlasBean;
import cn.com.brironor.esports.ui.activity.ArticleDetailsActivity;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.brironor.esports.ui.activity.MainActivity;
import cn.com.brironor.esports.ui.activity.MatchDetailActivity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.ui.fragment.AtlasFragment;
import cn.com.brironor.esports.ui.fragment.HotFragment;
import cn.com.brironor.esports.ui.fragment.SpecialColumnFragment;

import org.junit.Test;

public class NewsTest extends AppTestBase {

    @Test
    public void homeMakesOneTabPerGameWithItsSubTabs() {
        MainActivity main = start(MainActivity.class);
        settle();
        View root = main.getWindow().getDecorView();
        for (String title : new String[]{"英雄联盟", "王者荣耀", "热门", "专栏", "图集", "搜索"}) {
            assertTrue(title, shows(root, title));
        }
    }

    @Test
    public void subTabsShowTheirRowsAgainWhenSwitchedBackTo() {
        MainActivity main = start(MainActivity.class);
        settle();
        View root = main.getWindow().getDecorView();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.game_viewPager)).getAdapter();
        int hotRows = rows(pages.getItem(0).getView(), R.id.hot_toplistview);
        assertTrue(hotRows > 0);
        // 图集 is two pages from 热门, so the pager drops the view of the one it leaves
        showTab(root, "图集");
        showTab(root, "热门");
        assertEquals(hotRows, rows(pages.getItem(0).getView(), R.id.hot_toplistview));
        showTab(root, "图集");
        assertEquals(10, rows(pages.getItem(2).getView(), R.id.listview));
    }

    /** Taps the tab, then draws frames while the pager scrolls to its page. */
    private static void showTab(View root, String tab) {
        click(findText(root, tab));
        for (int i = 0; i < 20; i++) {
            drawFrame(root);
        }
        settle();
    }

    private static int rows(View page, int list) {
        return ((ListView) page.findViewById(list)).getCount();
    }

    @Test
    public void hotPageTapsOpenArticleTopicTeamAndTopicList() {
        View root = host(new HotFragment(), "type", "11", "title", "英雄联盟").getView();
        ListView top = root.findViewById(R.id.hot_toplistview);
        assertTrue(top.getCount() > 0);
        top.getAdapter().getView(0, null, top).performClick();
        assertOpened(HomeDetailsActivity.class, "typeClassId", "1");

        click(root.findViewById(R.id.hot_talk_left));
        assertOpened(ArticleDetailsActivity.class, null, null);
        click(root.findViewById(R.id.hot_gameleft_rightliear));
        assertOpened(MatchDetailActivity.class, null, null);
        click(root.findViewById(R.id.hot_moretalk));
        assertOpened(TypeArticleActivity.class, "type", "11");
        assertTrue(shows(root, "英雄联盟 春季赛"));
    }

    private static void assertOpened(Class<?> type, String extra, String value) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(extra));
        } else {
            assertTrue(intent.getStringExtra("id") != null);
        }
    }

    @Test
    public void columnsLoadPageByPageUntilTheLast() {
        SpecialColumnFragment columns = host(new SpecialColumnFragment(), "type", "11", "title", "英雄联盟");
        View root = columns.getView();
        ListView list = root.findViewById(R.id.listview);
        assertEquals(10, list.getCount());
        View refresh = root.findViewById(R.id.refreshLayout);
        MatchTest.pullUpAtEnd(list, refresh);
        assertEquals(12, list.getCount());
        MatchTest.pullUpAtEnd(list, refresh);
        assertEquals(12, list.getCount());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, false);
        settle();
        assertEquals(10, list.getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertOpened(HomeDetailsActivity.class, "typeClassId", "2");
        rebuildView(columns);
        assertEquals(10, ((ListView) columns.getView().findViewById(R.id.listview)).getCount());
    }

    @Test
    public void imageSetsTagThoseOfMoreThanThreePictures() {
        View root = host(new AtlasFragment(), "type", "12", "title", "王者荣耀").getView();
        ListView list = root.findViewById(R.id.listview);
        int tagged = 0;
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            int pictures = ((AtlasBean) list.getItemAtPosition(i)).getImgs().size();
            boolean tag = row.findViewById(R.id.atlas_item_tagreal).getVisibility() == View.VISIBLE;
            assertEquals(pictures > 3, tag);
            if (tag) {
                tagged++;
                assertEquals(pictures + "张图集", ((TextView) row.findViewById(R.id.atlas_item_tag)).getText().toString());
            }
        }
        assertTrue(tagged > 0 && tagged < list.getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertOpened(HomeDetailsActivity.class, "imagelist", "yes");
    }

    @Test
    public void refusedAndFailedRepliesShowTheirToasts() {
        host(new SpecialColumnFragment(), "type", "99", "title", "");
        assertEquals("没有这个游戏", toast());
        server.stop();
        host(new AtlasFragment(), "type", "11", "title", "");
        waitToast("网络不给力哦");
    }
}
