/*
 * Person page for the user in extra "id": each reply carries that user's name and avatar and one
 * page of their topics. Pages are tracked in pagenum; pull-to-refresh starts again at page 1, and
 * load-more asks for the current page. A reply of fewer than ten items tells the refresh layout
 * that there is no more data.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CircleBean;
import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.adapter.ArticleAdapter;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A person's page: the avatar and name of the user named by extra "id", and the topics they
 * wrote, ten a page.
 */
public class OtherPeopleActivity extends BaseActivity implements RequestCallbackListener {
    SmartRefreshLayout refreshLayout;
    ImageView head;
    TextView name;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Owned by this screen and shared with the adapter, which draws whatever the list holds after
     * notifyDataSetChanged.
     */
    List<CircleBean> circleBeans = new ArrayList<>();
    ArticleAdapter adapter;
    String id;
    /**
     * The next page to request, starting at 1; it only grows after a full page.
     */
    int pagenum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherpeople);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        id = getIntent().getStringExtra("id");
        head = findViewById(R.id.other_head);
        name = findViewById(R.id.other_name);
        adapter = new ArticleAdapter(circleBeans, this);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Sets a 2000 ms upper limit on the spinner; doResult and onErr end it sooner when
                // the reply arrives.
                refreshlayout.finishRefresh(2000);
                // Reset before the request so doResult clears the old rows instead of appending.
                pagenum = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Does not change pagenum: doResult has already moved it past the last full page,
                // so this asks for the next one.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        httpModel.getPeople(id, pagenum + "", 10001);
    }

    @Override
    public void doResult(String result, int code) {
        try {
            // Both spinners are stopped before parsing, so they stop even if the reply cannot be
            // parsed.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("1")) {
                JSONObject data = object.getJSONObject("data");
                // The header is set again from every reply, including load-more pages.
                User user = JSON.parseObject(data.getString("user"), User.class);
                name.setText(user.getUserName());
                showImage(head, user.getHeaderUrl());
                JSONArray array = data.getJSONArray("list");
                // Only page 1 replaces the list; later pages are added after the rows already
                // shown.
                if (pagenum == 1) {
                    circleBeans.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    circleBeans.add(JSON.parseObject(array.getString(i), CircleBean.class));
                }
                adapter.notifyDataSetChanged();
                // Ten is taken as the page size. With 23 topics, page 1 returns 10 and pagenum
                // becomes 2, page 2 returns 10 and it becomes 3, and page 3 returns 3 and marks
                // the end of the data.
                if (array.length() >= 10) {
                    pagenum++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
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
        // Both spinners stop on a network failure; pagenum and the rows already loaded stay as
        // they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast("网络不给力啊");
    }
}
