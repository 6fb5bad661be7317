/*
 * Drives login, the profile tab and the clear-cache dialog end to end against the test back end.
 * Each test opens activities, taps views and then checks the toasts, the texts on screen, the
 * activities started next and the stored user. Account 13800000001 with password 123456 logs in as
 * user "1", 峡谷老司机; any other password is refused.
 */
package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.brironor.esports.ui.activity.AboutMeActivity;
import cn.com.brironor.esports.ui.activity.FeedBackActvity;
import cn.com.brironor.esports.ui.activity.FollowListActivity;
import cn.com.brironor.esports.ui.activity.MainActivity;
import cn.com.brironor.esports.ui.activity.MessageActivity;
import cn.com.brironor.esports.ui.activity.MyDetailsActivity;
import cn.com.brironor.esports.ui.activity.PassloadingActivity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and the profile tab. */
public class AccountTest extends AppTestBase {

    /** Taps the view and waits for the toast that the reply shows. */
    static String reply(View view) {
        // Clearing old toasts first keeps an earlier toast from ending the wait before this
        // click's reply arrives.
        ShadowToast.reset();
        click(view);
        waitUntil(() -> toast() != null);
        return toast();
    }

    /** MainActivity on its 我 tab. */
    static MainActivity profileTab() {
        MainActivity main = start(MainActivity.class);
        // Switching to the profile tab records an intent, and nextStarted takes it off the queue,
        // so later checks of started() see only what the test itself causes.
        click(main.findViewById(R.id.tab_others));
        nextStarted();
        return main;
    }

    /**
     * Leaves the login screen open and returns it, so callers can check whether it finished: it
     * closes on success and stays open on refusal.
     */
    static PassloadingActivity login(String account, String password) {
        PassloadingActivity login = start(PassloadingActivity.class);
        ((EditText) login.findViewById(R.id.loading_account)).setText(account);
        ((EditText) login.findViewById(R.id.loading_pass)).setText(password);
        // The toast from reply is not returned here; callers read it with toast() afterwards.
        reply(login.findViewById(R.id.loading_load));
        return login;
    }

    static String started() {
        // Removes the next started intent from the queue and gives its activity class name, so
        // each call checks a different start.
        return nextStarted().getComponent().getClassName();
    }

    /** Native graphics, so that the header's picture has real pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginIsKeptShownOnProfileTabAndOutlivesRestart() {
        // Before login the profile header offers the login text 登录.
        MainActivity main = profileTab();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "登录"));
        ImageView head = main.findViewById(R.id.other_head);

        PassloadingActivity login = login("13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals("1", Constants.user.getId());
        assertTrue(shows(root, "峡谷老司机"));
        // Picasso's fit() waits for the header's layout (app time); then the header draws the user's picture (blue).
        waitUntil(() -> {
            passTime(50);
            return head.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(0x32, 0x64, 0xdc);
        });

        // Dropping the in-memory user stands for a restart: the fresh profile tab must read the
        // login back from the stored preferences.
        Constants.user = null;
        root = profileTab().getWindow().getDecorView();
        assertTrue(Constants.isLoging());
        assertTrue(shows(root, "峡谷老司机"));
    }

    @Test
    public void loginRefusesEmptyFieldAndWrongPassword() {
        // An empty password is refused before any request is sent, with the prompt for account and
        // password.
        PassloadingActivity login = login("13800000001", "");
        assertEquals("请输入账号和密码", toast());
        login = login("13800000001", "654321");
        assertEquals("账号或密码错误", toast());
        // After the wrong password the login screen stays open and nobody counts as logged in.
        assertFalse(login.isFinishing());
        assertFalse(Constants.isLoging());
    }

    @Test
    public void profileRowsAndShortcutsNeedLogin() {
        MainActivity main = profileTab();
        ListView menu = main.findViewById(R.id.other_menulist);
        int[] shortcuts = {R.id.other_comment, R.id.other_talk, R.id.other_follow, R.id.other_people};
        // Before login, menu rows 0 and 1 and each of the four shortcuts lead to the login screen.
        for (int position : new int[]{0, 1}) {
            menu.performItemClick(null, position, position);
            assertEquals(PassloadingActivity.class.getName(), started());
        }
        for (int id : shortcuts) {
            click(main.findViewById(id));
            assertEquals(PassloadingActivity.class.getName(), started());
        }

        login("13800000001", "123456");
        Class<?>[] rows = {MessageActivity.class, FeedBackActvity.class, AboutMeActivity.class};
        for (int position = 0; position < rows.length; position++) {
            menu.performItemClick(null, position, position);
            assertEquals(rows[position].getName(), started());
        }
        // After login the first two shortcuts open TypeArticleActivity with type "1" and "0"; the
        // follow list and the user's details get no type extra, so getStringExtra returns null.
        Class<?>[] opened = {TypeArticleActivity.class, TypeArticleActivity.class, FollowListActivity.class, MyDetailsActivity.class};
        String[] types = {"1", "0", null, null};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            Intent intent = nextStarted();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }

    @Test
    public void clearCacheDialogConfirmDeletesTheCache() throws Exception {
        MainActivity main = profileTab();
        File cached = new File(main.getCacheDir(), "a.tmp");
        File images = new File(ImageSelectUtil.getPath(), "b.png");
        images.getParentFile().mkdirs();
        // One file in the app cache and one in the image-select folder, so that the test can check
        // both places are cleared.
        assertTrue(cached.createNewFile() && images.createNewFile());

        ((ListView) main.findViewById(R.id.other_menulist)).performItemClick(null, 3, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        assertTrue(shows(window, "删除缓存"));
        // Cancel closes the dialog and leaves the cache as it was.
        click(findText(window, "取消"));
        assertFalse(dialog.isShowing());
        assertTrue(cached.exists());

        ((ListView) main.findViewById(R.id.other_menulist)).performItemClick(null, 3, 3);
        // The window taken from the first showing is clicked again, so this only passes if row 3
        // shows the same Dialog instance again.
        click(findText(window, "确定"));
        assertFalse(dialog.isShowing());
        assertFalse(cached.exists());
        // Confirming removes the whole image-select folder, not only the file in it.
        assertFalse(new File(ImageSelectUtil.getPath()).exists());
    }
}
