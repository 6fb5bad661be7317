/*
 * Pages through a topic list: loadData asks HttpModel.getTopics for page pagenum of the current
 * type, and doResult appends the parsed CircleBeans to the list the adapter shows. pagenum is the
 * shared state: a pull to refresh sets it back to 1, and each successful full page moves it on by
 * one. Both the refresh and load-more spinners are closed on every reply and every error.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CircleBean;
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
 * The topics of one list, ten a page: extra "type" is a topic category id (or a game's id), "0" the
 * user's own topics or "1" those the user commented on; extra "title" names it, and without one
 * the "0" / "1" list names itself.
 */
public class TypeArticleActivity extends BaseActivity implements RequestCallbackListener {
    SmartRefreshLayout refreshLayout;
    HttpModel httpModel = new HttpModel(this);
    /**
     * The adapter holds this same list, so doResult edits it in place and then notifies the
     * adapter.
     */
    List<CircleBean> circleBeans = new ArrayList<>();
    ArticleAdapter adapter;
    String type;
    /**
     * Number of the next page to fetch, starting at 1.
     */
    int pagenum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typearticle);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        // With no title, any type other than "0" gets 我的评论, whatever that type is.
        if (title == null) {
            title = "0".equals(type) ? "我的帖子" : "我的评论";
        }
        ((TextView) findViewById(R.id.tv_title_name)).setText(title);
        adapter = new ArticleAdapter(circleBeans, this);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 2000 ms only caps how long the spinner runs; doResult and onErr close it as
                // soon as the reply comes.
                refreshlayout.finishRefresh(2000);
                // The list is emptied when page 1 arrives, so it stays shown meanwhile.
                pagenum = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more reuses the current pagenum, which already points past the last full
                // page, so it fetches the next page.
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The page number is sent as a string; type is whatever extra the caller gave, null
        // included.
        httpModel.getTopics(type, pagenum + "", 10001);
    }

    @Override
    public void doResult(String result, int code) {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("1")) {
                JSONArray array = object.getJSONObject("data").getJSONArray("list");
                // Example: page 1 brings 10 rows and pagenum becomes 2. Load more then asks for
                // page 2 and gets 4 rows, which are appended after the 10; the layout is told
                // there is no more data, and pagenum stays 2.
                if (pagenum == 1) {
                    circleBeans.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    circleBeans.add(JSON.parseObject(array.getString(i), CircleBean.class));
                }
                adapter.notifyDataSetChanged();
                // A full page may have a next one; a shorter one is the last.
                if (array.length() >= 10) {
                    pagenum++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // On a code other than "1", pagenum is left unchanged, so the next pull or load
                // asks for the same page again.
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String ex) {
        // Closing both spinners here keeps them from running until the 2000 ms cap after a failed
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast("网络不给力啊");
    }
}
