package cn.com.brironor.esports;

import static cn.com.brironor.esports.AccountTest.reply;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.activity.AboutMeActivity;
import cn.com.brironor.esports.ui.activity.FeedBackActvity;
import cn.com.brironor.esports.ui.activity.FollowListActivity;
import cn.com.brironor.esports.ui.activity.MainActivity;
import cn.com.brironor.esports.ui.activity.MessageActivity;
import cn.com.brironor.esports.ui.activity.MyDetailsActivity;
import cn.com.brironor.esports.ui.activity.OtherPeopleActivity;
import cn.com.brironor.esports.ui.activity.UpdatePassActivity;
import cn.com.brironor.esports.ui.activity.WebDetailsActivity;
import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.widget.CountDownTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/** Follows, my details, password, feedback, messages, about and the web page. */
public class ProfileTest extends AppTestBase {

    @Before
    public void loginAs1() {
        Constants.user = new User();
        Constants.user.setId("1");
        Constants.user.setUserMobile("13800000001");
        Constants.user.setUserName("峡谷老司机");
        Constants.user.setSignature("只玩中单");
        Constants.user.setHeaderUrl(Constants.IMAGEURL + "img/blue.png");
    }

    static byte[] fetch(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    String follows() {
        return new String(fetch(server.url() + "user/follows", "userId=1&page=1"), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void followListFlipsFollowInPlaceAndOpensPerson() {
        FollowListActivity activity = start(FollowListActivity.class);
        ListView list = activity.findViewById(R.id.listview);
        waitUntil(() -> list.getChildCount() == 2);
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "我的关注") && shows(root, "暴走萝莉") && shows(root, "野区之王"));
        Button follow = list.getChildAt(0).findViewById(R.id.follow);
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        assertEquals("关注", ((Button) list.getChildAt(0).findViewById(R.id.follow)).getText().toString());
        waitUntil(() -> !follows().contains("暴走萝莉"));
        click(list.getChildAt(0).findViewById(R.id.follow));
        waitUntil(() -> follows().contains("暴走萝莉"));

        click(list.getChildAt(1));
        Intent intent = nextStarted();
        assertEquals(OtherPeopleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));
    }

    @Test
    public void myDetailsSavesProfileUploadsAvatarAndSignsOut() {
        MainActivity main = AccountTest.profileTab();
        View tab = main.getWindow().getDecorView();
        MyDetailsActivity my = start(MyDetailsActivity.class);
        assertTrue(shows(my.getWindow().getDecorView(), "13800000001"));
        EditText name = my.findViewById(R.id.my_name);
        EditText signature = my.findViewById(R.id.my_signature);
        assertEquals("只玩中单", signature.getText().toString());
        assertFalse(name.isEnabled());
        click(my.findViewById(R.id.my_edit));
        assertTrue(name.isEnabled() && signature.isEnabled());
        name.setText("新名字");
        signature.setText("新签名");
        assertEquals("保存成功", reply(my.findViewById(R.id.tv_title_edit)));
        assertFalse(name.isEnabled());
        assertEquals("新签名", Constants.getUser(my).getSignature());
        assertTrue(shows(tab, "新名字"));

        click(my.findViewById(R.id.my_head));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        byte[] picture = fetch(server.url() + "img/red.png", null);
        shadowOf(my.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil(() -> "头像已更新".equals(toast()));
        assertTrue(Constants.getUser(my).getHeaderUrl().endsWith("/img/u1_1.png"));
        assertArrayEquals(picture, fetch(Constants.user.getHeaderUrl(), null));

        click(my.findViewById(R.id.my_address_updatepass));
        assertEquals(UpdatePassActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(my.findViewById(R.id.my_signout));
        assertTrue(my.isFinishing());
        assertFalse(Constants.isLoging());
        assertEquals("", Constants.getUser(my).getId());
        assertTrue(shows(tab, "登录"));
    }

    static void fill(Activity a, String old, String pass, String again, String code) {
        ((EditText) a.findViewById(R.id.loading_oldpass)).setText(old);
        ((EditText) a.findViewById(R.id.loading_pass)).setText(pass);
        ((EditText) a.findViewById(R.id.loading_newpass)).setText(again);
        ((EditText) a.findViewById(R.id.loading_code)).setText(code);
    }

    @Test
    public void updatePassChecksFieldsAndCodeThenChangesPassword() throws Exception {
        UpdatePassActivity up = start(UpdatePassActivity.class);
        CountDownTextView codeButton = up.findViewById(R.id.loading_btn);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            assertEquals("验证码已发送", reply(codeButton));
        } finally {
            System.setOut(console);
        }
        Matcher sent = Pattern.compile("验证码 13800000001: (\\d{6})").matcher(printed.toString("UTF-8"));
        assertTrue(sent.find());
        String code = sent.group(1);
        assertFalse(codeButton.isEnabled());
        assertEquals("60s", codeButton.getText().toString());
        passTime(60000);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());

        View submit = up.findViewById(R.id.loading_load);
        fill(up, "123456", "abcdef", "abcdef", "");
        assertEquals("请填写完整", reply(submit));
        fill(up, "123456", "abcdef", "abcdeg", code);
        assertEquals("两次输入的新密码不一致", reply(submit));
        fill(up, "123456", "abcdef", "abcdef", code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", reply(submit));
        fill(up, "123456", "abcdef", "abcdef", code);
        assertEquals("修改成功", reply(submit));
        assertTrue(up.isFinishing());
        AccountTest.login("13800000001", "abcdef");
        assertEquals("登录成功", toast());
    }

    @Test
    public void feedbackNeedsContentThenIsSent() {
        FeedBackActvity feedback = start(FeedBackActvity.class);
        View submit = feedback.findViewById(R.id.question_submit);
        assertEquals("请输入反馈内容", reply(submit));
        ((TextView) feedback.findViewById(R.id.question_content)).setText("图集加载慢");
        ((TextView) feedback.findViewById(R.id.question_qq)).setText("12345");
        assertEquals("提交成功", reply(submit));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void messageScreenShowsTitleAndEmptyLine() {
        View root = start(MessageActivity.class).getWindow().getDecorView();
        assertTrue(shows(root, "消息通知") && shows(root, "暂无消息"));
    }

    @Test
    public void aboutShowsVersionAndOpensBothPages() {
        AboutMeActivity about = start(AboutMeActivity.class);
        assertTrue(shows(about.getWindow().getDecorView(), "版本 1.0"));
        click(about.findViewById(R.id.about_ys));
        Intent privacy = nextStarted();
        assertEquals(WebDetailsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra("url"));
        click(about.findViewById(R.id.about_yh));
        assertEquals("用户协议", nextStarted().getStringExtra("title"));
    }

    @Test
    public void webPageLoadsUrlUnderTitleWithProgress() throws Exception {
        Intent intent = new Intent().putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html");
        WebDetailsActivity web = start(WebDetailsActivity.class, intent);
        assertTrue(shows(web.getWindow().getDecorView(), "隐私政策"));
        WebView view = web.findViewById(R.id.newsweb);
        assertEquals("file:///android_asset/privacy.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(web.getAssets().open("privacy.html").read() > 0);
        View bar = web.findViewById(R.id.progressbar);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
