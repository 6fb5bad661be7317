/*
 * Shows a paged ranking list for one type taken from the fragment's arguments. loadData requests
 * the current page through HttpModel and creates the list and adapter on first use. doResult
 * appends each returned item, advances the page when a page of ten or more arrives, and otherwise
 * marks the list as complete. Pull-to-refresh clears the list and restarts at page 1, while
 * load-more requests the next page into the same list.
 */
package cn.com.brironor.esports.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.RankBean;
import cn.com.brironor.esports.ui.adapter.RankAdapter;
import cn.com.brironor.esports.ui.base.BaseFragment;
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

public class RankingFragment extends BaseFragment implements RequestCallbackListener {
    Unbinder unbinder;
    View contentView;
    @BindView(R.id.ranking_listview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Null means start over: loadData then builds a new list and adapter. Refresh and
     * onDestroyView set it back to null.
     */
    private List<RankBean> rankBeans;
    private RankAdapter adapter;
    private String type;
    /**
     * Page number sent to the server, starting at 1; doResult moves it forward only after a page
     * of at least ten items.
     */
    private int pageNum = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_ranking, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The arguments must hold a String under "type"; getArguments() is null when none were
        // set, which makes this line fail.
        type = (String) getArguments().getSerializable("type");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and page before loadData makes it build a fresh adapter and
                // fetch page 1.
                rankBeans = null;
                pageNum = 1;
                // finishRefresh(2000) ends the spinner after a 2000 ms delay; doResult and onErr
                // also call finishRefresh() when the reply arrives.
                refreshlayout.finishRefresh(2000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps the list and pageNum, so the request asks for the page after the last full
                // one.
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // Only the first call after a reset creates the list and adapter; later calls reuse them
        // so that pages append.
        if (rankBeans == null) {
            rankBeans = new ArrayList<>();
            adapter = new RankAdapter(rankBeans, getContext());
            listView.setAdapter(adapter);
        }
        // pageNum is sent as a string; 10001 is the tag that doResult checks as requestCode.
        httpModel.getRank(type, "" + pageNum, 10001);
    }

    private void addtest() {
        rankBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RankBean bean = new RankBean();
            bean.setTeamName("IG");
            bean.setRank("" + (i + 1));
            bean.setScore("10/10");
            bean.setTeamImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561703033068&di=c8f6012e8b71c8d8edd3434d925cb392&imgtype=0&src=http%3A%2F%2Fwx3.sinaimg.cn%2Fwap720%2F006nBuqugy1fwoynr3u73j318g0qogn7.jpg");
            rankBeans.add(bean);
        }
        adapter = new RankAdapter(rankBeans, getContext());
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view built again starts over at page 1 with a fresh list and adapter.
        rankBeans = null;
        pageNum = 1;
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both finish calls run first so the refresh and load-more indicators stop whatever
            // the reply holds.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // Items are read from data.list, parsed with fastjson into RankBean and
                    // appended to the list the adapter shows.
                    JSONArray array = object.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        RankBean bean = JSON.parseObject(array.getString(i), RankBean.class);
                        rankBeans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: page 1 returning 10 items moves pageNum to 2; page 2 returning 4
                    // items leaves it at 2 and disables further load-more. A last page that is
                    // exactly full needs one more, shorter reply to reach that state.
                    if (array.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            // Parse errors and missing keys end here with the fixed toast text; items appended
            // before the error stay in the list.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // Stops both indicators so a failed request does not leave them spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
