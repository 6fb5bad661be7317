/*
 * Shows a paged match schedule as an expandable list in which each group holds one date's team
 * matchups and every group stays expanded. onCreateView binds the views, loadView reads the type
 * argument and wires pull-to-refresh and load-more, and loadData requests the current page through
 * HttpModel, whose replies arrive in doResult or onErr. The shared list arrangeTopBeans backs the
 * adapter. When it is null, the next loadData restarts at page 1 with a new list and adapter. When
 * it is not null, new pages are appended to it.
 */
package cn.com.brironor.esports.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.ArrangeBottomBean;
import cn.com.brironor.esports.bean.ArrangeTopBean;
import cn.com.brironor.esports.ui.adapter.ArrangeAdapter;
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

public class ArrangeFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expandableListview)
    ExpandableListView listView;
    private ArrangeAdapter adapter;
    /**
     * Passing this as the callback routes every reply from the schedule request back into doResult
     * or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    private String type;
    /**
     * Holds the page to request next; it starts at 1 and only advances in doResult after a full
     * page.
     */
    private int pageNum = 1;
    private List<ArrangeTopBean> arrangeTopBeans;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_arrange, null);
        // Binding must happen before loadView and loadData, since both use refreshLayout and
        // listView.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // Throws if the fragment was created without an arguments bundle, and the cast fails if
        // the value under "type" is not a String.
        type = (String) getArguments().getSerializable("type");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Dropping the list makes loadData rebuild it and reset pageNum to 1, so a refresh
                // replaces the shown schedule instead of appending to it.
                arrangeTopBeans = null;
                // The indicator closes after at most 2000 ms; doResult and onErr close it earlier
                // when the reply comes in.
                refreshLayout.finishRefresh(2000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the existing list, so loadData asks for the current pageNum and
                // doResult appends the new groups.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The list is null on first load, after a refresh and after onDestroyView; in each case
        // the adapter is recreated around the new list so the view and data stay paired.
        if (arrangeTopBeans == null) {
            pageNum = 1;
            arrangeTopBeans = new ArrayList<>();
            adapter = new ArrangeAdapter(arrangeTopBeans, getContext());
            listView.setAdapter(adapter);
        }
        // The request code 10001 is what doResult checks to accept this reply.
        httpModel.getSchedule(type, pageNum + "",10001);
    }

    private void addtest() {
        arrangeTopBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ArrangeTopBean arrangeTopBean = new ArrangeTopBean();
            arrangeTopBean.setScheduleDate("2016:02:00 星期" + i);
            List<ArrangeBottomBean> bottomBeans = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                ArrangeBottomBean arrangeBottomBean = new ArrangeBottomBean();
                arrangeBottomBean.setGameName("S7总决赛LPL");
                arrangeBottomBean.setGameDate("19:00");
                arrangeBottomBean.setTeamAName("RNG");
                arrangeBottomBean.setTeamAImg("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1733472354,1878532224&fm=26&gp=0.jpg");
                arrangeBottomBean.setTeamBName("EDG");
                arrangeBottomBean.setTeamBImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561641790273&di=ee3cb0f227a1e91884781e7c69494e9d&imgtype=0&src=http%3A%2F%2Fnews.yxrb.net%2Fuploadfile%2F2017%2F0809%2F20170809024814263.jpg");
                bottomBeans.add(arrangeBottomBean);
            }
            arrangeTopBean.setScheduleTeamVoList(bottomBeans);
            arrangeTopBeans.add(arrangeTopBean);
        }

        adapter = new ArrangeAdapter(arrangeTopBeans, getContext());
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//不响应点击效果
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view built again starts over at page 1 with a fresh list and adapter.
        arrangeTopBeans = null;
    }

    @Override
    public void doResult(String data, int requestCode) {
        try {
            // Both indicators are closed first, whichever action started the request, so they also
            // close when parsing below fails.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(data);
            // Any code other than "1" shows the server's msg and leaves the list and pageNum
            // unchanged.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // Each element of data.list becomes one ArrangeTopBean group through fastjson;
                    // a missing key throws into the catch below.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrangeTopBean arrangeTopBean = JSON.parseObject(jsonArray.getString(i), ArrangeTopBean.class);
                        arrangeTopBeans.add(arrangeTopBean);
                    }
                    adapter.notifyDataSetChanged();
                    // Groups added by this page start collapsed, so every group is expanded again
                    // after the data change.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listView.expandGroup(i);
                    }
                    // Consuming every group click keeps taps from collapsing groups; the listener
                    // is set again on each page, replacing the previous one.
                    listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;//不响应点击效果
                        }
                    });
                    // A page of 10 or more items means another may follow: 10 items on page 1 set
                    // pageNum to 2, while 4 items on page 2 leave pageNum at 2 and turn load-more
                    // off.
                    if (jsonArray.length() >= 10) {
                        pageNum += 1;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String data) {
        // The empty catch absorbs failures such as refreshLayout being null after the view was
        // destroyed.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
