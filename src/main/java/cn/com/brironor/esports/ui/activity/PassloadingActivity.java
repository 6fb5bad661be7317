/*
 * Logs a user in: the button checks that both fields are filled and sends them through
 * HttpModel.login. The reply comes back in doResult, or in onErr when the request itself fails.
 * Only a reply whose "code" is "1" counts as success; its "data" object is parsed into a User
 * before the event is posted and the screen closes.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录: account and password. On success the user is kept through Constants.setUser, "loading" is
 * posted so the profile tab shows it, and the screen closes.
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener {
    EditText account;
    EditText pass;
    /**
     * The activity is its own callback listener, so replies to this model arrive in doResult and
     * onErr below.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        account = findViewById(R.id.loading_account);
        pass = findViewById(R.id.loading_pass);
        findViewById(R.id.loading_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither text is trimmed, so a field holding only spaces passes this check.
                if (account.getText().toString().equals("") || pass.getText().toString().equals("")) {
                    showToast("请输入账号和密码");
                    return;
                }
                // 10001 is the request code handed back with the reply; this screen sends only
                // this one request, so doResult does not check it.
                httpModel.login(account.getText().toString(), pass.getText().toString(), 10001);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // The user is stored before "loading" is posted, so a subscriber that reads the
                // user on that event finds the new one.
                Constants.setUser(this, JSON.parseObject(jsonObject.getString("data"), User.class));
                EventBus.getDefault().post("loading");
                showToast("登录成功");
                finish();
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A reply that is not JSON, or lacks the "code", "data" or "msg" key, ends up here and
            // is shown as a server failure rather than as the server's message.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String err) {
        showToast("网络不给力啊");
    }
}
