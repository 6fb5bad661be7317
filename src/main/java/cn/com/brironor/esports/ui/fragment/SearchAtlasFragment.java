/*
 * Shows search results for a keyword as AtlasBean rows in a pull-to-refresh list, ten to a page.
 * Nothing loads when the view is created: setType supplies the keyword, drops the old rows and
 * sends the first request. loadData builds a new list and adapter whenever atlasBeans is null,
 * then asks HttpModel for page pageNum with action 10001. HttpModel holds this fragment as its
 * listener, so every reply comes back through doResult or onErr. Refresh restarts at page 1,
 * load-more asks for the current pageNum, and doResult appends the rows and moves to the next
 * page.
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
import cn.com.brironor.esports.bean.AtlasBean;
import cn.com.brironor.esports.ui.adapter.AtlasAdapter;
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

public class SearchAtlasFragment extends BaseFragment implements RequestCallbackListener {

    View contentView;
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    /**
     * Built with this fragment as its callback target, so replies to each request made through it
     * arrive in doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Next page to ask for. It is reset to 1 when the list is rebuilt and raised by one only after
     * a full page of 10 arrives.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter. null means the next loadData must start over; doResult appends to
     * it in place and needs it to be non-null.
     */
    private List<AtlasBean> atlasBeans;
    private AtlasAdapter adapter;
    private String keyWord;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied.
        // ButterKnife then fills listView and refreshLayout, which must be bound before loadView
        // adds listeners to them.
        contentView = inflater.inflate(R.layout.fragment_searchnews, null);
        unbinder = ButterKnife.bind(this, contentView);
        // Only listeners are set here; the first request waits for setType.
        loadView();
        return contentView;
    }

    @Override
    protected void loadView() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With the 2000 ms delay the spinner closes on its own if no reply comes; doResult
                // and onErr close it sooner.
                refreshLayout.finishRefresh(2000);
                // Clearing the list makes loadData start over at page 1 with a new adapter.
                atlasBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the list and pageNum, so this asks for the next page and
                // doResult appends it.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (atlasBeans == null) {
            pageNum = 1;
            atlasBeans = new ArrayList<>();
            adapter = new AtlasAdapter(atlasBeans, getContext());
            listView.setAdapter(adapter);
        }
        // pageNum is sent as a string. 10001 is the action code that doResult checks to treat the
        // reply as a search page.
        httpModel.search(keyWord, pageNum + "", 10001);
    }

    @Override
    public void setType(String type) {
        super.setType(type);
        // A new keyword drops the old rows, so loadData restarts at page 1. The view must already
        // exist, because loadData uses listView.
        keyWord = type;
        atlasBeans = null;
        showProgressDialog("请稍后");
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null; a late reply then throws inside doResult or onErr
        // and is caught there.
        unbinder.unbind();
    }

    @Override
    public void doResult(String s, int action) {
        try {
            // Both indicators are closed first, whichever one started the request, and before any
            // parsing, so they still close when the reply is bad.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "1" shows the server's msg text and leaves the list unchanged.
            if (jsonObject.getString("code").equals("1")) {
                if (action == 10001) {
                    // Example: a list of 10 entries appends 10 rows and moves pageNum from 1 to 2,
                    // while a list of 4 appends 4 rows and puts the footer in its no-more-data
                    // state.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("searchObtainVo").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AtlasBean atlasBean = JSON.parseObject(jsonArray.getString(i), AtlasBean.class);
                        atlasBeans.add(atlasBean);
                    }
                    adapter.notifyDataSetChanged();
                    // A short page means there is nothing more to load
                    if (jsonArray.length()>=10) {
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
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }

    // Fills the list with sample entries
    private void addtest() {
        // Replaces the list with ten identical beans, each holding four image entries, and
        // attaches a new adapter without sending any request.
        atlasBeans = new ArrayList<>();
        for (int i =0;i<10;i++) {
            AtlasBean bean = new AtlasBean();
            bean.setTitle("震中杯MAJOR淘汰花絮");
            bean.setViewNum("135");
            bean.setCreateDate("2019.06.28");
            bean.setCommentNum("354");
            bean.setImgs(new ArrayList<>());
            bean.getImgs().add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2680204970,506426938&fm=26&gp=0.jpg");
            bean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562223159&di=31f2bf510cf56c7b69fbdd8351e6f2ee&imgtype=jpg&er=1&src=http%3A%2F%2F2a.zol-img.com.cn%2Fproduct%2F181%2F704%2FcelNnsraE9X8s.jpg");
            bean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561628448332&di=409b8b5661c33ae542ea60c5b3504dc5&imgtype=0&src=http%3A%2F%2Fatt.gamefy.cn%2Ffiles%2F201711%2F151140603897352.jpg");
            bean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561628448332&di=409b8b5661c33ae542ea60c5b3504dc5&imgtype=0&src=http%3A%2F%2Fatt.gamefy.cn%2Ffiles%2F201711%2F151140603897352.jpg");
            atlasBeans.add(bean);
        }
        adapter = new AtlasAdapter(atlasBeans, getContext());
        listView.setAdapter(adapter);
    }
}
