/*
 * Loads one item by the extras id and typeClassId, fills the text views from the reply's data
 * object, and may fill an image grid. The comment count opens the comment list for the same id. An
 * EventBus String event, "commentUpdata", makes the screen ask for the item again, which refreshes
 * every field, the count included.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.adapter.ImgAdapter;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.ThisGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One article ("1"), column ("2") or image set ("3") named by the extras id and typeClassId:
 * title, date, views and content; with imagelist "yes" the set's pictures, a tap previewing them.
 * The comment count opens CommentListActivity and is asked for again on "commentUpdata".
 */
public class HomeDetailsActivity extends BaseActivity implements RequestCallbackListener {

    HttpModel httpModel = new HttpModel(this);
    private String id, typeClassId;
    private TextView title, time, look, content, comment;
    private ThisGridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedetails);
        hideStatueBar(0);
        // loadView has to run first, because it reads the id and typeClassId extras that loadData
        // sends.
        loadView();
        loadData();
        // Registered only after the first request is sent, and unregistered in onDestroy, so an
        // event posted after the screen closes is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("详情");
        getStatusBarHeight(findViewById(R.id.toplinear));
        // getStringExtra returns null when an extra is absent, and that null is passed on to the
        // request as is.
        id = getIntent().getStringExtra("id");
        typeClassId = getIntent().getStringExtra("typeClassId");
        title = findViewById(R.id.details_title);
        time = findViewById(R.id.details_time);
        look = findViewById(R.id.details_look);
        content = findViewById(R.id.details_content);
        gridView = findViewById(R.id.details_grid);
        comment = findViewById(R.id.details_comment);
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeDetailsActivity.this, CommentListActivity.class);
                // Only the id is passed on, not typeClassId.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        httpModel.getNewsDetail(id, typeClassId, 10001);
    }

    @Override
    public void doResult(String result, int code) {
        try {
            JSONObject object = new JSONObject(result);
            // Any code other than "1" shows the server's msg and leaves the views as they were.
            if (!object.getString("code").equals("1")) {
                showToast(object.getString("msg"));
                return;
            }
            JSONObject data = object.getJSONObject("data");
            title.setText(data.getString("title"));
            time.setText(data.getString("createDate"));
            look.setText("浏览 " + data.getString("viewNum"));
            content.setText(data.getString("content"));
            comment.setText("评论 " + data.getString("commentNum"));
            // The imgs array is read only when the extra is "yes"; otherwise the grid keeps
            // whatever visibility the layout gives it. If imgs is missing, getJSONArray throws and
            // the catch shows the network toast, after the text fields above have already been
            // filled.
            if ("yes".equals(getIntent().getStringExtra("imagelist"))) {
                JSONArray imgs = data.getJSONArray("imgs");
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < imgs.length(); i++) {
                    urls.add(imgs.getString(i));
                }
                // A new adapter is built on every reply, so a reload after "commentUpdata"
                // replaces the grid rather than adding to it.
                gridView.setAdapter(new ImgAdapter(urls, this));
                gridView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String err) {
        showToast("网络不给力哦");
    }

    /** A comment posted in CommentListActivity: the item is asked for again for its count. */
    @Subscribe
    public void handleEvent(String event) {
        // Every String posted on the default bus arrives here; only the exact text "commentUpdata"
        // reloads, and any other value is ignored.
        if (event.equals("commentUpdata")) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
