/*
 * Shows TalkTypeBean rows fetched whole in one request, with pull-to-refresh. The request goes out
 * as soon as the view is created, and again on refresh or load-more, and it carries no page
 * number. HttpModel holds this fragment as its listener, so replies reach doResult. Each
 * successful reply clears talkTypeBeans and refills it from data, so a repeat request replaces the
 * rows instead of adding to them.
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
import cn.com.brironor.esports.bean.TalkTypeBean;
import cn.com.brironor.esports.ui.adapter.TalkTypeAdapter;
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

public class TalkTypeFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * null means loadData must build a new list and adapter; once built, doResult refills it in
     * place.
     */
    private List<TalkTypeBean> talkTypeBeans;
    private TalkTypeAdapter adapter;
    Unbinder unbinder;

    /**
     * Replies to getTalkType come back to this fragment's doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout attributes are not applied; the
        // bound views come from this layout.
        contentView = inflater.inflate(R.layout.fragment_talktype, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        // loadView runs first so the listeners are in place before the reply can close the
        // indicators.
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // Uses contentView, so it can only run after inflation in onCreateView.
        getStatusBarHeight(contentView.findViewById(R.id.toplinear), getContext());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the list to null makes loadData build a new list and adapter, which the
                // reply then fills.
                talkTypeBeans = null;
                refreshLayout.finishRefresh(2000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page is tracked, so load-more asks for the same full list again, and the
                // reply replaces it.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // There is no page counter to reset, unlike the paged lists.
        if (talkTypeBeans == null) {
            talkTypeBeans = new ArrayList<>();
            adapter = new TalkTypeAdapter(talkTypeBeans, getContext());
            listView.setAdapter(adapter);
        }
        // 10001 is the action code that doResult checks before reading the reply.
        httpModel.getTalkType(10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void doResult(String s, int action) {
        try {
            // Closed before parsing, so the indicators stop even if the reply is bad.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "1" shows the server's msg text and keeps the current rows.
            if (jsonObject.getString("code").equals("1")) {
                if (action == 10001) {
                    // Here data is the array itself, not an object wrapping a list. It is the
                    // whole list, so it replaces the rows shown.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    talkTypeBeans.clear();
                    // Example: a data array of 6 entries leaves exactly 6 rows, whatever was shown
                    // before.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TalkTypeBean talkTypeBean = JSON.parseObject(jsonArray.getString(i), TalkTypeBean.class);
                        talkTypeBeans.add(talkTypeBean);
                    }
                    adapter.notifyDataSetChanged();
                    // The whole list comes in one response
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        // Exceptions here, such as a null refreshLayout after unbind, are dropped without a toast.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
