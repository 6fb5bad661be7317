/*
 * Lists SpecialcolumnBean rows for the category passed in the "type" argument, ten to a page, with
 * pull-to-refresh and load-more. Unlike the search lists, the first request goes out as soon as
 * the view is created. loadData rebuilds the list and adapter when lists is null, gives the
 * adapter the same type, and calls getHomeArticle for page pageNum with action 10001. HttpModel
 * holds this fragment as its listener, so doResult gets the reply, reads data.list, appends the
 * rows and advances the page.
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
import cn.com.brironor.esports.bean.SpecialcolumnBean;
import cn.com.brironor.esports.ui.adapter.SpecialColumnAdapter;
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

public class SpecialColumnFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private List<SpecialcolumnBean> lists;
    private SpecialColumnAdapter adapter;
    /**
     * Category key read from the arguments. It is sent with every request and given to each new
     * adapter.
     */
    private String type;

    HttpModel httpModel = new HttpModel(this);

    /**
     * Raised only after a full page of 10 rows; reset to 1 whenever lists is rebuilt.
     */
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout attributes are not applied;
        // ButterKnife binds listView and refreshLayout from it.
        contentView = inflater.inflate(R.layout.fragment_specialcolumn, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        // loadView must run first, because it reads type, which loadData sends.
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // Needs an arguments bundle holding a String under "type". A missing bundle throws here,
        // and a missing entry leaves type null.
        type = (String) getArguments().getSerializable("type");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing lists makes loadData start again at page 1 with a new adapter; the 2000
                // ms delay is only a fallback close.
                refreshLayout.finishRefresh(2000);
                lists = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps lists and pageNum, so the request asks for the next page and doResult
                // appends it.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (lists == null) {
            pageNum = 1;
            lists = new ArrayList<>();
            adapter = new SpecialColumnAdapter(lists, getContext());
            // Each new adapter gets the same category the requests use.
            adapter.setType(type);
            listView.setAdapter(adapter);
        }
        // 10001 is the action code that doResult checks before reading the reply as a page of
        // articles.
        httpModel.getHomeArticle(type, pageNum + "", 10001);
    }

    // Fills the list with sample entries
    private void addtest() {
        // Appends ten identical beans to lists without creating it, so lists must already be
        // non-null.
        for (int i = 0; i < 10; i++) {
            SpecialcolumnBean bean = new SpecialcolumnBean();
            bean.setIntroduce("游戏更新");
            bean.setArticleName("预测:xiao8客厅滑跪");
            bean.setCommentNum("152");
            bean.setViewNum("156");
            bean.setKeyWord("更新");
            bean.setCreateDate("2019.06.24");
            bean.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561625916220&di=051091d68960c1533b6b0028b891fc61&imgtype=0&src=http%3A%2F%2Fwx4.sinaimg.cn%2Flarge%2F9d8846fcgy1g43dnhysioj20b2067q74.jpg");
            lists.add(bean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view built again starts over at page 1 with a fresh list and adapter.
        lists = null;
    }

    @Override
    public void doResult(String s, int action) {
        try {
            // Both indicators are closed before parsing, so they stop even if the reply is bad.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "1" shows the server's msg text and leaves the list as it was.
            if (jsonObject.getString("code").equals("1")) {
                if (action == 10001) {
                    // Example: 10 entries appends 10 rows and moves pageNum from 1 to 2; 6 entries
                    // appends 6 rows and puts the footer in its no-more-data state.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SpecialcolumnBean specialcolumnBean = JSON.parseObject(jsonArray.getString(i), SpecialcolumnBean.class);
                        lists.add(specialcolumnBean);
                    }
                    adapter.notifyDataSetChanged();
                    // A short page means there is nothing more to load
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
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        try {
            // If the views are already unbound, the exception is dropped and no toast is shown.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
