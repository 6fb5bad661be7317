/*
 * Profile editor that reads the stored Constants.user. Saving name and signature uses request
 * 10001; a gallery pick is copied to a cache file and uploaded as the avatar with request 10002.
 * Both replies go through doResult, which on success stores the returned user with
 * Constants.setUser and posts "loading" on EventBus. The editing flag keeps the edit fields, the
 * title button text and what a tap on that button does in step.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人资料: account, name, signature and avatar. Name and signature are edited and saved (10001),
 * a picture from the gallery becomes the avatar (10002); both keep the user and post "loading".
 */
public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.my_name)
    EditText name;
    @BindView(R.id.my_signature)
    EditText signature;
    @BindView(R.id.my_account)
    TextView account;
    @BindView(R.id.my_head)
    RoundImageView head;
    @BindView(R.id.my_signout)
    LinearLayout signout;
    @BindView(R.id.tv_title_edit)
    TextView titleEdit;
    @BindView(R.id.my_address_updatepass)
    LinearLayout updatepass;
    HttpModel httpModel = new HttpModel(this);
    /**
     * False shows "编辑" and locks both fields; true shows "保存" and lets them be edited. Change it
     * only through setEditing so the fields and label stay in sync.
     */
    private boolean editing;

    @OnClick({R.id.my_head, R.id.my_signout, R.id.tv_title_edit, R.id.my_address_updatepass, R.id.my_edit, R.id.my_address_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_head:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(pick, 1);
                break;
            case R.id.my_signout:
                // Posts the String "signout" for other screens to handle and closes at once;
                // nothing in this class clears the stored user.
                EventBus.getDefault().post("signout");
                finish();
                break;
            case R.id.tv_title_edit:
                // The title button does two jobs: the first tap only unlocks the fields, and a tap
                // while editing sends the update. Editing stays on until a successful 10001 reply,
                // so a failed save can simply be retried.
                if (editing) {
                    httpModel.updateUser(name.getText().toString(), signature.getText().toString(), 10001);
                } else {
                    setEditing(true);
                }
                break;
            case R.id.my_address_updatepass:
                startActivity(new Intent(this, UpdatePassActivity.class));
                break;
            case R.id.my_edit:
                // These two rows also unlock both fields, and then move focus to the field that
                // was tapped.
                setEditing(true);
                name.requestFocus();
                break;
            case R.id.my_address_edit:
                setEditing(true);
                signature.requestFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // Constants.user must be set before this screen opens; if it is null, each of these reads
        // throws a NullPointerException.
        account.setText(Constants.user.getUserMobile());
        name.setText(Constants.user.getUserName());
        signature.setText(Constants.user.getSignature());
        showImage(head, Constants.user.getHeaderUrl());
        // The fields start locked, whatever layout state they had.
        setEditing(false);
    }

    @Override
    protected void loadData() {
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        name.setEnabled(editing);
        signature.setEnabled(editing);
        titleEdit.setText(editing ? "保存" : "编辑");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves early for any other request, for a cancelled pick, or when there is no content
        // uri.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A fixed name in the cache dir, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "head.png");
        // Try-with-resources closes both streams, even on failure. If openInputStream returns
        // null, in.read throws, and the catch shows the read-failure toast.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream; because
            // the test is > 0, a read of 0 would also stop the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            showToast("图片读取失败");
            return;
        }
        // Sent only after the copy has finished, because the upload reads the whole file.
        httpModel.uploadHead(file, 10002);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // The reply's data becomes the stored user before "loading" is posted, so
                // listeners that read Constants.user see the new values.
                Constants.setUser(this, JSON.parseObject(jsonObject.getString("data"), User.class));
                EventBus.getDefault().post("loading");
                // Any code other than 10001, in practice the 10002 upload, falls to the avatar
                // branch, which shows the new headerUrl from the stored user.
                if (requestCode == 10001) {
                    setEditing(false);
                    showToast("保存成功");
                } else {
                    showImage(head, Constants.user.getHeaderUrl());
                    showToast("头像已更新");
                }
            } else {
                // On failure the edit state is left as it was, so a save that failed stays
                // editable.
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
