/*
 * Shows one team's details from the "id" intent extra, together with a paged list below them.
 * loadData sends the header request (code 10001) only when matchDetailListBeans is null, and it
 * always sends a request for page pageNum (code 10002). doResult fills the header text and grid
 * from 10001 and appends list items from 10002. Pull-to-refresh sets the list to null to force a
 * full reload, while load-more keeps it and fetches the next page.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.MatchDetailGridBean;
import cn.com.brironor.esports.bean.MatchDetailListBean;
import cn.com.brironor.esports.ui.adapter.MatchDetailGridAdapter;
import cn.com.brironor.esports.ui.adapter.MatchDetailListAdapter;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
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
 * 战队详情
 */
public class MatchDetailActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.matchdetail_name)
    TextView name;
    @BindView(R.id.matchdetail_head)
    ImageView head;
    @BindView(R.id.matchdetail_chinaName)
    TextView chinaName;
    @BindView(R.id.matchdetail_englishName)
    TextView englishName;
    @BindView(R.id.matchdetail_country)
    TextView country;
    @BindView(R.id.matchdetail_time)
    TextView time;
    @BindView(R.id.matchdetail_detail)
    TextView detail;
    @BindView(R.id.matchdetail_grid)
    GridView gridView;
    @BindView(R.id.matchdetail_list)
    ListView listView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private MatchDetailGridAdapter gridAdapter;
    private MatchDetailListAdapter listAdapter;
    /**
     * Null means the next loadData is a fresh start: page 1, new adapters and a new header
     * request.
     */
    private List<MatchDetailListBean> matchDetailListBeans;
    /**
     * Responses for this activity arrive in doResult or onErr. The request code passed with each
     * request tells them apart: 10001 is team detail, 10002 is a page of the list.
     */
    private HttpModel httpModel = new HttpModel(this);
    private String id;
    /**
     * Number of the next list page to request. It starts at 1 and rises only when a full page of
     * 10 or more items arrives.
     */
    private int pageNum = 1;
    private List<MatchDetailGridBean> matchDetailGridBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetail);
        hideStatueBar(0);
        // Binding has to happen before loadView, because loadView reads the bound title and
        // refreshLayout fields.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        title.setText("战队详情");
        // Read before the first loadData uses it. A missing extra gives null, which is passed on
        // to both requests unchanged.
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list makes loadData rebuild the adapters, which also empties the
                // grid, and refetch the header. Without this, a refresh would append duplicates.
                matchDetailListBeans = null;
                // Ends the refresh animation after 20000 ms at most. doResult and onErr end it
                // earlier once a response arrives.
                refreshLayout.finishRefresh(20000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is kept, so loadData only requests page pageNum.
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void loadData() {
        // The adapters are created before either request is sent, so a response in either order
        // finds a list to append to.
        if (matchDetailListBeans == null) {
            pageNum = 1;
            matchDetailListBeans = new ArrayList<>();
            listAdapter = new MatchDetailListAdapter(matchDetailListBeans, this);
            listView.setAdapter(listAdapter);
            matchDetailGridBeans = new ArrayList<>();
            gridAdapter = new MatchDetailGridAdapter(matchDetailGridBeans, this);
            gridView.setAdapter(gridAdapter);
            httpModel.getDetail(id, 10001);
        }
        // Sent on every call. On a first load it asks for page 1 alongside the header request.
        httpModel.getCompetition(id, pageNum + "", 10002);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both indicators stop before parsing, so they stop even if the JSON below throws.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // Only a "code" of "1" is treated as success. Any other code shows the server's "msg".
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONObject teamDetailVo = jsonObject.getJSONObject("data").getJSONObject("teamDetailVo");
                    name.setText(teamDetailVo.getString("teamName"));
                    englishName.setText("外文名:" + teamDetailVo.getString("teamName"));
                    chinaName.setText("中文名:" + teamDetailVo.getString("chineseName"));
                    country.setText("国家:" + teamDetailVo.getString("country"));
                    ImageSelectUtil.showImg(head, teamDetailVo.getString("teamImg"));
                    time.setText("建队时间:" + teamDetailVo.getString("buildTime"));
                    detail.setText(teamDetailVo.getString("introduction"));
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // fastjson turns each array element into a grid bean, which is appended to
                        // the list the adapter shows.
                        MatchDetailGridBean matchDetailGridBean = JSON.parseObject(jsonArray.getString(i), MatchDetailGridBean.class);
                        matchDetailGridBeans.add(matchDetailGridBean);
                    }
                    gridAdapter.notifyDataSetChanged();
                } else if (requestCode == 10002) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MatchDetailListBean matchDetailListBean = JSON.parseObject(jsonArray.getString(i), MatchDetailListBean.class);
                        matchDetailListBeans.add(matchDetailListBean);
                    }
                    listAdapter.notifyDataSetChanged();
                    // Pages hold 10 items. With 10 items, pageNum goes from 1 to 2. With 7,
                    // pageNum stays put and load-more is marked as having no more data.
                    if (jsonArray.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A missing key or bad JSON in either response ends here with a generic network toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String err) {
        // Any exception from the UI calls is swallowed, so an error callback never crashes the
        // screen.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
