/*
 * Tests the news detail and comment screens against the BackEnd server that AppTestBase starts.
 * The tests cover an image set's pictures, its preview and its comment count, article comments
 * that page by ten with the newest first, refusal of empty or logged-out comments, and the toast
 * shown when a request fails. Tests log in by setting Constants.user directly. They start screens
 * through Robolectric, then call settle or waitUntil so that replies posted to the main looper are
 * handled before any assertion.
 */
package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.com.brironor.esports.bean.CicrcleDetailBean;
import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.activity.CommentListActivity;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.brironor.esports.ui.activity.PassloadingActivity;
import cn.com.brironor.esports.util.Constants;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackEnd;

public class NewsDetailTest extends AppTestBase {

    /**
     * Builds the intent HomeDetailsActivity reads: the item id, a type fixed at "11", and
     * typeClassId, which per getNewsDetail picks article "1", column "2" or image set "3".
     */
    private static Intent detail(String id, String typeClassId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "11");
        intent.putExtra("typeClassId", typeClassId);
        return intent;
    }

    /**
     * Logs in as user 2 without a login request; Constants.isLoging only checks for a non-empty
     * id.
     */
    private static void logIn() {
        Constants.user = new User();
        Constants.user.setId("2");
    }

    /**
     * Fills the comment box and taps submit; the reply comes later, so callers wait for a toast or
     * for the list to change.
     */
    private static void comment(CommentListActivity comments, String text) {
        ((EditText) comments.findViewById(R.id.edittext)).setText(text);
        comments.findViewById(R.id.submit).performClick();
    }

    /**
     * Gives the top comment's text, or null while the list is empty, so waitUntil can poll until a
     * new comment reaches the top.
     */
    private static String firstComment(CommentListActivity comments) {
        ListView list = comments.findViewById(R.id.talklistview);
        return list.getAdapter().isEmpty() ? null : ((CicrcleDetailBean) list.getAdapter().getItem(0)).getContent();
    }

    @Test
    public void imageSetShowsPicturesPreviewsTappedOneAndCountFollowsNewComment() {
        logIn();
        HomeDetailsActivity details = start(HomeDetailsActivity.class, detail("3001", "3").putExtra("imagelist", "yes"));
        settle();
        View root = details.getWindow().getDecorView();
        for (String text : new String[]{"赛场花絮 第1组", "2024-06-30", "浏览 438", "评论 0"}) {
            assertTrue(text, shows(root, text));
        }
        GridView grid = details.findViewById(R.id.details_grid);
        assertEquals(5, grid.getAdapter().getCount());
        // The cell at position 2 opens the preview at that position among all five urls, so its
        // counter reads "3/5".
        grid.getChildAt(2).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing() && shows(preview.getWindow().getDecorView(), "3/5"));
        preview.dismiss();

        details.findViewById(R.id.details_comment).performClick();
        Intent next = nextStarted();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("id"));
        CommentListActivity comments = start(CommentListActivity.class, next);
        settle();
        comment(comments, "好图");
        waitToast("评论成功");
        settle();
        // The count is read from the detail screen's root, which was never reopened, so that
        // screen must follow the new comment by itself.
        assertTrue(shows(root, "评论 1"));
        assertTrue(shows(comments.getWindow().getDecorView(), "好图"));
    }

    @Test
    public void articleCommentsPageByTenAndNewCommentComesFirst() throws Exception {
        logIn();
        // user 2 has no picture, so their comments come without an avatar
        Field users = BackEnd.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<String, JSONObject>) users.get(server)).get("2").remove("img");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("id", "1001");
        CommentListActivity comments = start(CommentListActivity.class, intent);
        settle();
        ListView list = comments.findViewById(R.id.talklistview);
        assertEquals(2, list.getAdapter().getCount());
        // Nine comments on top of the two the server already holds make 11; each one waits until
        // its text tops the list, which keeps their order fixed.
        for (int i = 1; i <= 9; i++) {
            String text = "第" + i + "条";
            comment(comments, text);
            waitUntil(() -> text.equals(firstComment(comments)));
        }
        // Only the first page of 10 shows, although 11 comments exist.
        assertEquals(10, list.getAdapter().getCount());
        // a fresh screen shows 10 of the 11; pulling up at the list's end brings the 11th
        CommentListActivity again = start(CommentListActivity.class, intent);
        settle();
        ListView all = again.findViewById(R.id.talklistview);
        assertEquals(10, all.getAdapter().getCount());
        // Loading more fetches the second page, which holds only the one remaining comment.
        MatchTest.pullUpAtEnd(all, again.findViewById(R.id.refreshLayout));
        waitUntil(() -> all.getAdapter().getCount() == 11);
    }

    @Test
    public void emptyCommentRefusedAndNoLoginOpensLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("id", "1002");
        CommentListActivity comments = start(CommentListActivity.class, intent);
        settle();
        // Constants.user is null here, because AppTestBase clears it, so the tap opens the login
        // screen instead of posting.
        comment(comments, "沙发");
        settle();
        assertEquals(PassloadingActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn();
        // An empty text is refused before any request is sent, so the list stays empty and a toast
        // asks for a comment.
        comment(comments, "");
        settle();
        assertEquals("请输入评论", toast());
        assertEquals(0, ((ListView) comments.findViewById(R.id.talklistview)).getAdapter().getCount());
    }

    @Test
    public void failedRequestShowsNetworkToast() {
        // With the server stopped, the detail request fails and HttpModel hands the failure to
        // onErr.
        server.stop();
        start(HomeDetailsActivity.class, detail("1001", "1"));
        waitToast("网络不给力哦");
    }
}
