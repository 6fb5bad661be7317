/*
 * Checks the match screens: the schedule, the ranking tab and the team page, each fed by the
 * BackEnd and paged by a pull up at the list's end. Schedules and rankings grow from 10 to 12 rows
 * per pull, while team history grows from 10 to 11. pullUpAtEnd holds the shared steps: select the
 * last row, run the looper so the list is at its end, drag up, then settle until every reply is
 * handled.
 */
package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import cn.com.brironor.esports.bean.MatchDetailListBean;
import cn.com.brironor.esports.ui.activity.MatchDetailActivity;
import cn.com.brironor.esports.ui.fragment.ArrangeFragment;
import cn.com.brironor.esports.ui.fragment.GameMatchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MatchTest extends AppTestBase {

    @Test
    public void scheduleShowsEveryDateExpandedAndPages() {
        // host passes "type" = "11" as the fragment argument and settles, so the first page of 10
        // date groups is already there.
        View root = host(new ArrangeFragment(), "type", "11").getView();
        ExpandableListView list = root.findViewById(R.id.expandableListview);
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
        pullUpAtEnd(list, root.findViewById(R.id.refreshLayout));
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());
        // Every group, including the 2 appended by the pull, must be expanded.
        for (int i = 0; i < 12; i++) {
            assertTrue(list.isGroupExpanded(i));
        }
    }

    @Test
    public void rankingIsTheSecondMatchTabAndPages() {
        View root = host(new GameMatchFragment(), "type", "11").getView();
        // The tab is found by its shown text and clicked; the pager must then be on item 1.
        click(findText(root, "排名"));
        settle();
        ViewPager pager = root.findViewById(R.id.gamematch_viewPager);
        assertEquals(1, pager.getCurrentItem());
        ListView ranking = root.findViewById(R.id.ranking_listview);
        assertEquals(10, ranking.getCount());
        // Here the ranking list's parent is the view that takes the pull.
        pullUpAtEnd(ranking, (View) ranking.getParent());
        assertEquals(12, ranking.getCount());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        rebuildView(page);
        // After the page's view is rebuilt, the list holds the first page of 10 rows again, not
        // the 12 shown before.
        assertEquals(10, ((ListView) page.getView().findViewById(R.id.ranking_listview)).getCount());
    }

    @Test
    public void teamShowsPlayersAndPagedHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class).putExtra("id", "101");
        MatchDetailActivity team = start(MatchDetailActivity.class, intent);
        settle();
        assertEquals(5, ((GridView) team.findViewById(R.id.matchdetail_grid)).getCount());
        ListView history = team.findViewById(R.id.matchdetail_list);
        assertEquals(10, history.getCount());
        NestedScrollView scroll = team.findViewById(R.id.scrollView);
        // The refresh layout's content scrolls, so it is scrolled fully down before the pull up
        // can load more history.
        scroll.fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        pull(team.findViewById(R.id.refreshLayout), true);
        settle();
        assertEquals(11, history.getCount());
        // The appended eleventh entry's score must be digits, a colon, then digits.
        assertTrue(((MatchDetailListBean) history.getItemAtPosition(10)).getScore().matches("\\d+:\\d+"));

        // putExtra changes the same intent, so this second activity asks for team "999", which the
        // back end refuses with a toast.
        start(MatchDetailActivity.class, intent.putExtra("id", "999"));
        settle();
        assertEquals("战队不存在", toast());
    }

    static void pullUpAtEnd(AbsListView list, View refresh) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, true);
        settle();
    }
}
