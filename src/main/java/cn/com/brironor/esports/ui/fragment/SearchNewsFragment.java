/*
 * The keyword arrives through setType, which drops the old rows and requests page 1; later pages
 * come from load-more. HttpModel holds this fragment as its listener, so replies reach doResult,
 * which parses data.searchArticleVo.list into HotBean rows. Refresh sets hotBeans to null, so
 * loadData builds a new list and adapter before asking again.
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
import cn.com.brironor.esports.bean.HotBean;
import cn.com.brironor.esports.ui.adapter.HotAdapter;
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

/**
 * Keyword search over articles, loaded page by page. It has the same flow as the atlas search, but
 * no progress dialog is shown.
 */
public class SearchNewsFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    /**
     * Replies to requests made through this model come back to this fragment's doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    private int pageNum = 1;
    /**
     * null means the next loadData starts over at page 1 with a new adapter; otherwise pages are
     * appended to it in place.
     */
    private List<HotBean> hotBeans;
    private HotAdapter adapter;
    private String keyWord;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_searchnews, null);
        unbinder = ButterKnife.bind(this, contentView);
        // The first request waits for setType, not for the view being created.
        loadView();
        return contentView;
    }

    @Override
    protected void loadView() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 2000 ms delay is a fallback; doResult and onErr close the spinner as soon as
                // a reply comes.
                refreshLayout.finishRefresh(2000);
                hotBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Keeps the current rows and pageNum, so this fetches the next page.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (hotBeans == null) {
            pageNum = 1;
            hotBeans = new ArrayList<>();
            adapter = new HotAdapter(hotBeans, getContext());
            listView.setAdapter(adapter);
        }
        // The page number goes out as a string, and the action code 10001 is matched again in
        // doResult.
        httpModel.search(keyWord, pageNum + "", 10001);
    }

    @Override
    public void setType(String type) {
        super.setType(type);
        keyWord = type;
        // Dropping the rows makes loadData restart at page 1. listView must already be bound at
        // this point.
        hotBeans = null;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after this; a reply arriving later throws inside the callbacks
        // and is caught there.
        unbinder.unbind();
    }

    @Override
    public void doResult(String s, int action) {
        try {
            // Closed before parsing so the indicators stop even when the reply cannot be read.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(s);
            // Only code "1" changes the list; any other code shows the server's msg text.
            if (jsonObject.getString("code").equals("1")) {
                if (action == 10001) {
                    // Example: 10 entries appends 10 rows and raises pageNum from 1 to 2; 3
                    // entries appends 3 rows and puts the footer in its no-more-data state.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("searchArticleVo").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HotBean hotBean = JSON.parseObject(jsonArray.getString(i), HotBean.class);
                        hotBeans.add(hotBean);
                    }
                    adapter.notifyDataSetChanged();
                    // A short page means there is nothing more to load
                    if (jsonArray.length() >= 10){
                        pageNum++;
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
    public void onErr(String s) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }


    // Fills the list with sample entries
    private void addTest() {
        // Replaces the list with four identical beans and attaches a new adapter, without sending
        // any request.
        hotBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HotBean bean = new HotBean();
            bean.setImg("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3867512347,624968559&fm=26&gp=0.jpg");
            bean.setArticleName("震中杯MAJOR预测:xiao8客厅滑跪？");
            bean.setCommentNum("135");
            bean.setViewNum("145");
            bean.setCreateDate("2018.06.23");
            hotBeans.add(bean);
        }
        adapter = new HotAdapter(hotBeans, getContext());
        listView.setAdapter(adapter);
    }
}
