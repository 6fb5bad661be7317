/*
 * Changes the password with two requests over one listener. The countdown button asks
 * HttpModel.sendCode to send a code to the stored user's mobile (request 10001); the confirm
 * button checks the four fields and calls HttpModel.updatePass (request 10002). doResult tells the
 * two apart by request code: a sent code starts a 60-second countdown, and a changed password
 * closes the screen.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;

import org.json.JSONObject;

/**
 * 修改密码: a code is sent to the user's account (10001) and the button counts down; then the old
 * password, the new one twice and the code are checked and sent (10002).
 */
public class UpdatePassActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_oldpass)
    EditText oldpass;
    /**
     * pass holds the new password and newpass its repeat; only pass is sent.
     */
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_newpass)
    EditText newpass;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_code)
    EditText code;
    HttpModel httpModel = new HttpModel(this);

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        // Every field must be non-empty before the match check runs, so a blank form shows only
        // the first toast.
        if (oldpass.getText().toString().equals("") || pass.getText().toString().equals("")
                || newpass.getText().toString().equals("") || code.getText().toString().equals("")) {
            showToast("请填写完整");
            return;
        }
        if (!pass.getText().toString().equals(newpass.getText().toString())) {
            showToast("两次输入的新密码不一致");
            return;
        }
        httpModel.updatePass(oldpass.getText().toString(), pass.getText().toString(), code.getText().toString(), 10002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepass);
        // Binding must come before loadView, which sets a listener on codebtn and would otherwise
        // find it null.
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The binding wires no click to the code button.
        codebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads Constants.user, which BaseActivity.onCreate loads from storage when it is
                // missing. The code goes to that user's mobile number, not to anything typed on
                // this screen.
                httpModel.sendCode(Constants.user.getUserMobile(), 10001);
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
                if (requestCode == 10001) {
                    // The countdown starts only once the server confirms the send, so a failed
                    // request leaves the button ready to tap again.
                    codebtn.startCountDown(60);
                    showToast("验证码已发送");
                } else {
                    showToast("修改成功");
                    finish();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String err) {
        showToast("网络不给力啊");
    }
}
