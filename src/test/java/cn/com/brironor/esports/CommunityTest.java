/*
 * Drives the community screens (category topic lists, topic detail, person page and report form)
 * against the BackEnd that AppTestBase starts for each test. The tests check page sizes, the
 * activity each click asks to start, and what the back end keeps. Replies arrive asynchronously
 * and are handled only when the main looper runs, so the helpers wait on list row counts, loaded
 * text or toasts instead of reading results right after an action. Tests that never call login run
 * with Constants.user as null, because the base resets it before each test.
 */
package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.activity.ArticleDetailsActivity;
import cn.com.brironor.esports.ui.activity.FollowListActivity;
import cn.com.brironor.esports.ui.activity.OtherPeopleActivity;
import cn.com.brironor.esports.ui.activity.ReportActvity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.util.Constants;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackEnd;

public class CommunityTest extends AppTestBase {

    /**
     * Extras are read as name, value pairs, and the loop needs i + 1 < length, so a trailing name
     * without a value is dropped: ("id") alone adds nothing.
     */
    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * Only the id is filled in; the app sees this user through Constants.user.
     */
    private static void login(String id) {
        User user = new User();
        user.setId(id);
        Constants.user = user;
    }

    /**
     * Reads the adapter's count, so rows that are not laid out on screen are counted too.
     */
    private static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the refresh layout down (refresh) or, at the list's end, up (load more) until the list has rows. */
    private void pull(Activity activity, boolean up, int rows) {
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        ListView list = activity.findViewById(R.id.listview);
        // To reach the edge a pull needs, a NestedScrollView child is scrolled fully down for a
        // pull up (or fully up); otherwise the ListView's selection moves to its last or first
        // row.
        if (layout.getChildAt(0) instanceof NestedScrollView) {
            ((NestedScrollView) layout.getChildAt(0)).fullScroll(up ? View.FOCUS_DOWN : View.FOCUS_UP);
        } else {
            list.setSelection(up ? list.getCount() - 1 : 0);
        }
        // Lets 100 ms of app time pass so the scroll or selection has moved before the drag
        // begins.
        passTime(100);
        AppTestBase.pull(layout, up);
        // The drag returns at once; loaded then waits for the reply to bring the list to exactly
        // this count, and times out after ten seconds otherwise.
        loaded(activity, rows);
    }

    /** Waits until the activity's list has this many rows. */
    private static void loaded(Activity activity, int rows) {
        // Tests for equality, not "at least", so a refresh that shrinks the list from 12 back to
        // 10 rows is waited on as well.
        waitUntil(() -> rows(activity) == rows);
    }

    private static ArticleDetailsActivity topic(String id) {
        ArticleDetailsActivity topic = start(ArticleDetailsActivity.class, intent(ArticleDetailsActivity.class, "id", id));
        // The item_circle_people text stays empty until the detail reply is shown, so a non-empty
        // value marks the topic as loaded.
        waitUntil(() -> !text(topic, R.id.item_circle_people).isEmpty());
        return topic;
    }

    @Test
    public void categoryListPagesAndItsRowsOpenTopicPersonAndReport() {
        TypeArticleActivity list = start(TypeArticleActivity.class, intent(TypeArticleActivity.class, "type", "11", "title", "英雄联盟"));
        assertEquals("英雄联盟", text(list, R.id.tv_title_name));
        // The first page holds 10 rows; a pull up at the end appends to 12, and a pull down
        // refreshes back to the first 10.
        loaded(list, 10);
        pull(list, true, 12);
        pull(list, false, 10);
        View row = ((ListView) list.findViewById(R.id.listview)).getChildAt(0);
        row.performClick();
        // nextStarted takes the intents in the order they were asked for, so each click is checked
        // against its own intent.
        Intent next = nextStarted();
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("id"));
        // The head image and report button inside the row start their own activities, apart from
        // the row's own click.
        row.findViewById(R.id.item_circle_head).performClick();
        next = nextStarted();
        assertEquals(OtherPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        row.findViewById(R.id.report).performClick();
        assertEquals(ReportActvity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTopicsAndMyCommentedTopicsNameThemselves() {
        login("1");
        // With user "1", type "0" and type "1" each set their own title without a "title" extra
        // and list 6 and 4 topics.
        TypeArticleActivity mine = start(TypeArticleActivity.class, intent(TypeArticleActivity.class, "type", "0"));
        assertEquals("我的帖子", text(mine, R.id.tv_title_name));
        loaded(mine, 6);
        TypeArticleActivity commented = start(TypeArticleActivity.class, intent(TypeArticleActivity.class, "type", "1"));
        assertEquals("我的评论", text(commented, R.id.tv_title_name));
        loaded(commented, 4);
    }

    @Test
    public void topicDetailCountsViewsShowsPicturesPagesCommentsAndKeepsOne() {
        login("4");
        ArticleDetailsActivity one = topic("5002");
        int views = Integer.parseInt(text(one, R.id.item_circle_people));
        // Topic 5002 shows the single image card and hides the grid; topic 5004 below shows the
        // reverse.
        assertEquals(View.VISIBLE, one.findViewById(R.id.item_circle_image_card).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.item_circle_grid).getVisibility());
        // Opening the same topic again reads a count one higher, so each detail load adds a view
        // on the back end.
        assertEquals(views + 1, Integer.parseInt(text(topic("5002"), R.id.item_circle_people)));
        ArticleDetailsActivity several = topic("5004");
        assertEquals(View.GONE, several.findViewById(R.id.item_circle_image_card).getVisibility());
        assertEquals(View.VISIBLE, several.findViewById(R.id.item_circle_grid).getVisibility());

        ArticleDetailsActivity topic = topic("5001");
        loaded(topic, 10);
        pull(topic, true, 12);
        ((EditText) topic.findViewById(R.id.edittext)).setText("好帖");
        // The test waits for the success toast, then for the new comment text to be shown anywhere
        // in the window.
        topic.findViewById(R.id.submit).performClick();
        waitToast("评论成功");
        waitUntil(() -> shows(topic.getWindow().getDecorView(), "好帖"));
    }

    @Test
    public void commentGoesAndFollowWaitsWhenTheTopicFailedToLoad() {
        login("4");
        // Stopping the server first makes the detail load fail; the new server's url is then set
        // again, as in the base's setup, and the @After step stops this new server.
        server.stop();
        ArticleDetailsActivity topic = start(ArticleDetailsActivity.class, intent(ArticleDetailsActivity.class, "id", "5002"));
        waitToast("网络不给力啊");
        server = BackEnd.start();
        Constants.setServer(server.url());
        String label = text(topic, R.id.follow);
        // click runs the looper, so any change of the follow label would already show; with no
        // detail loaded it must stay as it was.
        click(topic.findViewById(R.id.follow));
        assertEquals(label, text(topic, R.id.follow));
        ((EditText) topic.findViewById(R.id.edittext)).setText("好帖");
        click(topic.findViewById(R.id.submit));
        waitToast("评论成功");
        waitUntil(() -> shows(topic.getWindow().getDecorView(), "好帖"));
    }

    @Test
    public void followIsKeptByTheBackEndAndHiddenOnOwnTopic() {
        login("4");
        ArticleDetailsActivity topic = topic("5002");
        assertEquals("关注", text(topic, R.id.follow));
        topic.findViewById(R.id.follow).performClick();
        // settle waits for the follow request to finish before the follow list is loaded, or the
        // list could be read before the back end has stored it.
        settle();
        FollowListActivity follows = start(FollowListActivity.class);
        loaded(follows, 1);
        assertTrue(shows(follows.getWindow().getDecorView(), "暴走萝莉"));
        topic = topic("5002");
        assertEquals("已关注", text(topic, R.id.follow));
        topic.findViewById(R.id.follow).performClick();
        settle();
        // A second click unfollows, and a fresh load of the topic shows the plain follow label
        // again.
        assertEquals("关注", text(topic("5002"), R.id.follow));

        ArticleDetailsActivity own = topic("5004");
        // Topic 5004 here belongs to the logged-in user "4": follow is GONE while report keeps its
        // space as INVISIBLE.
        assertEquals(View.GONE, own.findViewById(R.id.follow).getVisibility());
        assertEquals(View.INVISIBLE, own.findViewById(R.id.report).getVisibility());
    }

    @Test
    public void personPageShowsUserAndTheirTopics() {
        OtherPeopleActivity person = start(OtherPeopleActivity.class, intent(OtherPeopleActivity.class, "id", "2"));
        loaded(person, 5);
        assertEquals("暴走萝莉", text(person, R.id.other_name));
        ListView list = person.findViewById(R.id.listview);
        // Only laid-out rows are checked through getChildCount, not all 5 rows of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("暴走萝莉", ((TextView) list.getChildAt(i).findViewById(R.id.item_circle_name)).getText().toString());
        }
    }

    @Test
    public void reportIsKeptAndCloses() {
        ReportActvity report = start(ReportActvity.class, intent(ReportActvity.class, "id", "5003"));
        ((EditText) report.findViewById(R.id.report_content)).setText("广告");
        report.findViewById(R.id.report_submit).performClick();
        waitToast("举报成功");
        assertTrue(report.isFinishing());
        // server.kept() holds what the back end stored; the report is its first entry, with kind,
        // id and content fields.
        JSONObject kept = server.kept().get(0);
        assertEquals("report", kept.getString("kind"));
        assertEquals("5003", kept.getString("id"));
        assertEquals("广告", kept.getString("content"));
    }

    @Test
    public void emptyReportRefusedRefusalShowsMsgAndFailureShowsNetworkToast() {
        ReportActvity report = start(ReportActvity.class);
        report.findViewById(R.id.report_submit).performClick();
        // The refusal for empty content is read without waiting, so it is shown synchronously, and
        // the back end keeps nothing.
        assertEquals("请输入举报内容", toast());
        assertFalse(report.isFinishing());
        assertTrue(server.kept().isEmpty());

        // Type "99" makes the back end refuse the category, and its message comes back as a toast.
        start(TypeArticleActivity.class, intent(TypeArticleActivity.class, "type", "99", "title", "?"));
        waitToast("没有这个分类");

        server.stop();
        start(TypeArticleActivity.class, intent(TypeArticleActivity.class, "type", "11", "title", "英雄联盟"));
        waitToast("网络不给力啊");
        ((EditText) report.findViewById(R.id.report_content)).setText("广告");
        // The list just showed the same network text, so the latest toast is cleared first;
        // otherwise waitToast would match at once.
        ShadowToast.reset();
        report.findViewById(R.id.report_submit).performClick();
        waitToast("网络不给力啊");
        assertFalse(report.isFinishing());
    }
}
