/*
 * Shows the paged comments for the item whose id arrives in the launching Intent, and lets a
 * logged-in user post a new comment. loadView reads that id and wires pull-to-refresh and
 * load-more, and both gestures end in loadData, which requests page currentPage with code 10001.
 * The submit click posts with code 10002. Both replies return through doResult, which tells them
 * apart by that code: a page appends rows and may advance currentPage, while a successful post
 * empties the list and reloads page 1.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CicrcleDetailBean;
import cn.com.brironor.esports.ui.adapter.ArticleCommentAdapter;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.AndroidBug5497Workaround;
import cn.com.brironor.esports.util.Constants;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.talklistview)
    ListView talklistview;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;


    /**
     * Backing list shared with the adapter; null means the next loadData builds a fresh list and
     * adapter, which is how a refresh discards the old rows.
     */
    private List<CicrcleDetailBean> cicrcleDetailBeans;
    private ArticleCommentAdapter adapter;
    private int currentPage = 1;
    /**
     * A reply with at least this many rows counts as a full page, so another page is assumed to
     * exist.
     */
    private int pageSize = 10;

    HttpModel httpModel = new HttpModel(this);
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comment);
        AndroidBug5497Workaround.assistActivity(this);
        // Binding must follow setContentView so the annotated views can be found, and loadView
        // must run before loadData because it reads the id the request sends.
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        tvTitle.setText("评论列表");
        getStatusBarHeight(findViewById(R.id.toplinear));
        id = getIntent().getStringExtra("id");

        //设置刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Dropping the list makes loadData swap in a new empty list and adapter, so the
                // refreshed page 1 does not append to the old rows.
                cicrcleDetailBeans = null;
                currentPage = 1;
                // Schedules the indicator to close after 20000 ms as a fallback; doResult and
                // onErr close it as soon as a reply arrives.
                refreshlayout.finishRefresh(20000);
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

    }

    @Override
    protected void loadData() {
        // Builds the list and adapter on first load or after a refresh reset; on load-more the
        // existing list is kept and the new page is appended.
        if (cicrcleDetailBeans == null) {
            cicrcleDetailBeans = new ArrayList<>();
            adapter = new ArticleCommentAdapter(cicrcleDetailBeans, this);
            talklistview.setAdapter(adapter);
        }
        //加载评论
        httpModel.getComms("1", id, currentPage+"", 10001);
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        if (Constants.isLoging()) {
            if (view.getId() == R.id.submit) {
                // Only an exactly empty string is refused; any other text is sent as typed.
                if (editText.getText().toString().equals("")) {
                    showToast("请输入评论");
                    return;
                }
                //提交评论
                httpModel.addComment("1", id, editText.getText().toString(), 10002);
                // The keyboard is hidden right after sending, before the reply arrives.
                hideSoftKeyboard();
            }
        } else {
            startActivity(new Intent(this, PassloadingActivity.class));
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // A missing code field or an unparsable reply throws and ends in the catch-all toast.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10002) {
                    showToast("评论成功");
                    // The field is cleared only once the post is kept, so a failed post keeps
                    // the typed text.
                    editText.setText("");
                    // Removing the list from itself empties it while keeping the same object the
                    // adapter holds, so the page-1 reload below refills the visible list.
                    cicrcleDetailBeans.removeAll(cicrcleDetailBeans);
                    currentPage = 1;
                    loadData();
                    EventBus.getDefault().post("commentUpdata");
                    return;
                }
                if (requestCode == 10001) {

                    JSONObject obj = jsonObject.getJSONObject("data");
                    // A null list returns here without notifying the adapter or changing
                    // currentPage or the load-more state.
                    if (obj.isNull("list")) {
                        return;
                    }
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        CicrcleDetailBean bean = JSON.parseObject(array.getString(i), CicrcleDetailBean.class);
                        // A relative avatar path gets Constants.IMAGEURL in front, e.g. "a.png"
                        // becomes IMAGEURL + "a.png". A null header URL is kept as it is.
                        if (bean.getHeaderUrl() != null && !bean.getHeaderUrl().startsWith("http://") && !bean.getHeaderUrl().startsWith("https://")) {
                            bean.setHeaderUrl(Constants.IMAGEURL + bean.getHeaderUrl());
                        }
                        cicrcleDetailBeans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // For example, 10 rows on page 1 move currentPage to 2, while 7 rows leave it
                    // at 1 and mark load-more as having no more data.
                    if (array.length() >= pageSize) {
                        currentPage++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
            } else {
                // The toast text comes from msg when present, otherwise from result; if neither
                // field exists, getString throws and the catch-all toast shows.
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
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力啊");
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏系统键盘
     */
    private void hideSoftKeyboard() {
        // The keyboard is dismissed through the focused view's window token; with no focused view
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
