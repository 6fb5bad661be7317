/*
 * Shows a paged list of image albums fetched for a type. onCreateView binds the views, loadView
 * reads the type argument and sets up pull-to-refresh and load-more, and loadData sends the page
 * request through HttpModel, whose replies come to doResult or onErr. The list atlasBeans backs
 * the adapter. When it is null, the next loadData restarts at page 1 with a new list and adapter;
 * otherwise new items are appended to it.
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

public class AtlasFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    @BindView(R.id.listview)
    ListView listView;
    private AtlasAdapter adapter;
    private List<AtlasBean> atlasBeans;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;
    /**
     * Holds the next page to ask for; it starts at 1 and advances only after a full page arrives.
     */
    private int pageNum = 1;
    /**
     * Passing this as the listener sends each reply of getHomeImg back to doResult or onErr.
     */
    HttpModel httpModel=new HttpModel(this);
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_atlas, null);
        // Binding must precede loadView and loadData, which both touch refreshLayout and listView.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
    @Override
    protected void loadView() {
        // Needs an arguments bundle whose "type" entry is a String; otherwise this line throws.
        type=(String) getArguments().getSerializable("type");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list makes loadData start over at page 1, so a refresh replaces the
                // albums rather than adding to them.
                atlasBeans=null;
                // Closes the indicator within 2000 ms; doResult or onErr closes it sooner once the
                // reply arrives.
                refreshLayout.finishRefresh(2000);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the list as it is, so the next page is appended to it.
                refreshLayout.finishLoadMore(2000);
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // The list is recreated on first load, after a refresh and after onDestroyView, so the new
        // adapter always wraps the list that doResult fills.
        if (atlasBeans==null) {
            pageNum=1;
            atlasBeans=new ArrayList<>();
            adapter = new AtlasAdapter(atlasBeans, getContext());
            // The adapter gets the same type that is sent in the request.
            adapter.setType(type);
            listView.setAdapter(adapter);
        }
        // 10001 is the request code that doResult matches to accept this reply.
        httpModel.getHomeImg(type,pageNum+"",10001);
    }

    private void addtest() {
        atlasBeans=new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AtlasBean atlasBean=new AtlasBean();
            atlasBean.setTitle("震中杯MAJOR淘汰花絮");
            atlasBean.setViewNum("135");
            atlasBean.setCreateDate("2019.06.28");
            atlasBean.setCommentNum("354");
            atlasBean.setImgs(new ArrayList<String>());
            atlasBean.getImgs().add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2680204970,506426938&fm=26&gp=0.jpg");
            atlasBean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562223159&di=31f2bf510cf56c7b69fbdd8351e6f2ee&imgtype=jpg&er=1&src=http%3A%2F%2F2a.zol-img.com.cn%2Fproduct%2F181%2F704%2FcelNnsraE9X8s.jpg");
            atlasBean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561628448332&di=409b8b5661c33ae542ea60c5b3504dc5&imgtype=0&src=http%3A%2F%2Fatt.gamefy.cn%2Ffiles%2F201711%2F151140603897352.jpg");
            atlasBean.getImgs().add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561628448332&di=409b8b5661c33ae542ea60c5b3504dc5&imgtype=0&src=http%3A%2F%2Fatt.gamefy.cn%2Ffiles%2F201711%2F151140603897352.jpg");
            atlasBeans.add(atlasBean);
        }

        adapter = new AtlasAdapter(atlasBeans, getContext());
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view built again starts over at page 1 with a fresh list and adapter.
        atlasBeans = null;
    }

    @Override
    public void doResult(String data, int requestCode) {
        try {
            // Closes both indicators up front, so they close even if parsing below throws.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject=new JSONObject(data);
            // A code other than "1" shows the server's msg and leaves atlasBeans and pageNum as
            // they were.
            if(jsonObject.getString("code").equals("1")){
                if(requestCode==10001){
                    JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        // Each entry of data.list is parsed by fastjson into one AtlasBean and
                        // appended.
                        AtlasBean atlasBean= JSON.parseObject(jsonArray.getString(i),AtlasBean.class);
                        atlasBeans.add(atlasBean);
                    }
                    adapter.notifyDataSetChanged();
                    // 10 or more items means another page may exist: 10 items on page 1 move
                    // pageNum to 2, while 3 items end load-more with pageNum unchanged.
                    if (jsonArray.length()>=10){
                        pageNum+=1;
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String data) {
        // The empty catch swallows errors such as refreshLayout being null after unbind.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }



}
