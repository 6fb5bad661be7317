/*
 * Submits a report: the trimmed text and the caller's "id" extra go to HttpModel.report. doResult
 * closes the screen when the reply's "code" is "1", and otherwise shows the server's "msg".
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * Sends a report, about the topic of extra "id" when the caller names one; the text is required.
 */
public class ReportActvity extends BaseActivity implements RequestCallbackListener {
    EditText content;
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        content = findViewById(R.id.report_content);
        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, text made only of spaces counts as empty and is refused.
                String text = content.getText().toString().trim();
                if (text.equals("")) {
                    showToast("请输入举报内容");
                    return;
                }
                // The "id" extra is read at click time; when the caller put none, getStringExtra
                // gives null and null is what gets sent.
                httpModel.report(getIntent().getStringExtra("id"), text, 10001);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void doResult(String result, int code) {
        try {
            // A body that is not JSON, or lacks "code" or "msg", falls to the catch and is
            // reported as a server failure.
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("1")) {
                showToast("举报成功");
                finish();
            } else {
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String ex) {
        // Network-level failures arrive here instead of doResult, and the screen stays open so the
        // user can submit again.
        showToast("网络不给力啊");
    }
}
