/*
 * Feedback form: it checks that the content is not blank and then sends the content and the QQ
 * text through HttpModel.feedback. The reply arrives in doResult, which closes the screen on code
 * "1" and otherwise shows the server's msg.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * 问题反馈: the content (required) and a QQ number (optional) are sent; success closes the screen.
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    @BindView(R.id.question_qq)
    TextView qq;
    /**
     * Created with this activity as the listener, so every reply to its requests comes back
     * through doResult or onErr below.
     */
    HttpModel httpModel = new HttpModel(this);

    @OnClick(R.id.question_submit)
    public void onClikc(View view) {
        // Only the check trims. A body of "  hi " passes, and the untrimmed text is what gets
        // sent.
        if (content.getText().toString().trim().equals("")) {
            showToast("请输入反馈内容");
            return;
        }
        // The QQ text is sent even when it is empty. The 10001 code comes back as requestCode, but
        // doResult does not look at it.
        httpModel.feedback(content.getText().toString(), qq.getText().toString(), 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("问题反馈");
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Compares code as text, so a numeric 1 in the JSON still matches through getString. A
            // missing code or msg throws a JSONException, which the catch reports as a server
            // failure.
            if (jsonObject.getString("code").equals("1")) {
                showToast("提交成功");
                // The screen closes only on success; on a failure the typed content stays so it
                // can be sent again.
                finish();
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
        // Called for transport failures; the form stays as it is.
        showToast("网络不给力啊");
    }
}
