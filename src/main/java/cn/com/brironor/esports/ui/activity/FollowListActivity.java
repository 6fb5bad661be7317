/*
 * Shows a paged list of FollowBean rows fetched through getFollow, reloading on pull, on load-more
 * and on an EventBus string event. loadView wires the refresh gestures and registers for events.
 * loadData makes sure a list and adapter exist and requests page pagenum, and doResult appends the
 * rows and decides whether more pages remain. The registration made in loadView is undone in
 * onDestroy.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.FollowBean;
import cn.com.brironor.esports.ui.adapter.FollowAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class FollowListActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * Created with this activity as its listener, so replies reach doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    List<FollowBean> followBeans;
    FollowAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page sent with the next request; it advances only after a reply of 10 or more rows.
     */
    int pagenum = 1;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_followlist       );
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("我的关注");
        //设置刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 20000 ms close is a fallback; doResult and onErr close the indicator once a
                // reply arrives.
                refreshlayout.finishRefresh(20000);
                pagenum = 1;
                // Nulling the list makes loadData build a new list and adapter, so page 1 replaces
                // the rows rather than extending them.
                followBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });

        // The check keeps a repeated loadView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void loadData() {
        // Load-more reaches here with the list already present, so its rows are appended.
        if (followBeans == null) {
            followBeans = new ArrayList<>();
            adapter = new FollowAdapter(followBeans, this);
            listView.setAdapter(adapter);
        }
        httpModel.getFollow(pagenum + "", 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                // A missing or non-array data field throws and ends in the connection-failure
                // toast.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    FollowBean bean = JSON.parseObject(jsonArray.getString(i), FollowBean.class);
                    followBeans.add(bean);
                }
                adapter.notifyDataSetChanged();
                // For example, 10 rows on page 1 move pagenum to 2, while 4 rows keep it at 1 and
                // mark that no more data remains.
                if (jsonArray.length() >= 10) {
                    pagenum++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // msg is shown when present, otherwise result; a reply lacking both throws into
                // the catch-all.
                if (jsonObject.isNull("msg")) {
                    showToast(jsonObject.getString("result"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String err) {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe()
    public void handleEvent(String eventDo) {
        // Only the exact string updatepublish resets to page 1 with a fresh list; any other string
        // is ignored.
        if (eventDo.equals("updatepublish")) {
            pagenum = 1;
            followBeans = null;
            loadData();
        }

    }
}
