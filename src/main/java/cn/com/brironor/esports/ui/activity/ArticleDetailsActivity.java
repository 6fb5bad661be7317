/*
 * Shows one circle topic and its paged comments, and lets a logged-in user follow the author,
 * report, or post a comment. loadView reads the topic id, wires pull-to-refresh and load-more,
 * requests the topic with code 10003 and registers on EventBus; onCreate then calls loadData,
 * which requests comment page currentPage with code 10001. Every reply arrives in doResult and is
 * routed by that request code: 10003 fills the header, 10001 appends comments, and 10002 (comment
 * posted) reloads page 1 and broadcasts "updatepublish". handleEvent catches that broadcast and
 * requests the topic again.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CicrcleDetailBean;
import cn.com.brironor.esports.bean.CircleBean;
import cn.com.brironor.esports.ui.adapter.ArticleCommentAdapter;
import cn.com.brironor.esports.ui.adapter.ImgAdapter;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.util.AndroidBug5497Workaround;
import cn.com.brironor.esports.util.Constants;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.ListViewForScrollView;
import cn.com.imageselect.widget.RoundImageView;
import cn.com.imageselect.widget.ThisGridView;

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

public class ArticleDetailsActivity extends BaseActivity implements RequestCallbackListener
{
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.item_circle_head)
    RoundImageView head;
    @BindView(R.id.item_circle_name)
    TextView name;
    @BindView(R.id.item_circle_grid)
    ThisGridView gridView;
    @BindView(R.id.item_circle_content)
    TextView content;
    @BindView(R.id.item_circle_people)
    TextView people;
    @BindView(R.id.listview)
    ListViewForScrollView listView;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_circle_img)
    ImageView img;
    @BindView(R.id.item_circle_image_card)
    CardView imgCard;
    @BindView(R.id.follow)
    Button follow;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.like_num)
    TextView likenum;

    /**
     * Built at field initialisation with this activity as the listener; each request passes a code
     * that doResult uses to tell the replies apart.
     */
    HttpModel httpModel = new HttpModel(this);

    /**
     * currentPage starts at 1; pageSize is not sent with the request and only decides when a short
     * page means there is no more data.
     */
    private int currentPage = 1, pageSize = 10;
    /**
     * Given to the adapter at setup, then cleared and refilled in place rather than reassigned,
     * with the adapter notified after each fill.
     */
    private List<CicrcleDetailBean> cicrcleDetailBeans;
    private ArticleCommentAdapter adapter;
    /**
     * Stays null until the first 10003 reply, so the avatar click and the follow button both check
     * it first.
     */
    private CircleBean circleBean;
    /**
     * Read from the "id" intent extra and used for both the topic request and the comment
     * requests.
     */
    String id;
    ImageSelectUtil imageSelectUtil;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circledetails);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();

    }

    @Override
    public void loadView() {
        imageSelectUtil = new ImageSelectUtil(this);
        title.setText("详情");
        getStatusBarHeight(findViewById(R.id.toplinear));
        id=getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // Closes the header after 2000 ms at the latest; doResult also closes it as soon
                // as any reply arrives.
                refreshlayout.finishRefresh(2000);
                // Removing the list from itself empties it; the list is cleared and the page reset
                // before loadData so page 1 replaces the old comments.
                cicrcleDetailBeans.removeAll(cicrcleDetailBeans);
                currentPage = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                refreshlayout.finishLoadMore(2000);
                // The page advances before the request, and the 10001 reply appends to what is
                // already listed.
                currentPage++;
                loadData();
            }
        });
        // Created after the listeners are set, but those listeners run only on a user gesture, by
        // which time the list exists.
        cicrcleDetailBeans = new ArrayList<>();
        adapter = new ArticleCommentAdapter(cicrcleDetailBeans, this);
        listView.setAdapter(adapter);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleBean==null) {
                    return;
                }
                Intent intent=new Intent(ArticleDetailsActivity.this,OtherPeopleActivity.class);
                intent.putExtra("id",circleBean.getUserId());
                startActivity(intent);
            }
        });
        // Both this request and the first comment request from onCreate are outstanding together,
        // and their replies can arrive in either order.
        httpModel.getTopicDetail(id,10003);

        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void loadData() {
        // currentPage is sent as a string, e.g. page 2 becomes "2".
        httpModel.getComms("2",id,currentPage+"",10001);
    }

    @OnClick({R.id.follow, R.id.item_like, R.id.report, R.id.submit})
    public void onClick(View v) {
        // All four buttons require a user with a non-empty id; otherwise the tap only opens
        // PassloadingActivity.
        if (isLoging()){
            switch (v.getId()){
                case R.id.follow:
                    // Taps do nothing until the 10003 reply has set circleBean.
                    if (circleBean==null) {
                        break;
                    }
                    // The label is read before it is flipped: "关注" sends status "1", anything else
                    // sends "2".
                    if (follow.getText().toString().equals("关注")) {
                        isLike("1");
                    } else {
                        isLike("2");
                    }
                    // The label toggles at once, without waiting for the 10005 reply, which
                    // doResult does not handle beyond the general failure toast.
                    if (follow.getText().toString().equals("关注")) {
                        follow.setText("已关注");
                    } else {
                        follow.setText("关注");
                    }
                    break;
                case R.id.item_like:
                    break;
                case R.id.report:
                    Intent intent=new Intent(this,ReportActvity.class);
                    startActivity(intent);
                    break;
                case R.id.submit:
                    // Only an exactly empty string is rejected; text of only spaces is sent.
                    if (editText.getText().toString().equals("")) {
                        showToast("请输入评论");
                        return;
                    }
                    // The topic id comes from the extras, so a comment can go before the 10003
                    // reply.
                    httpModel.addComment("2",
                            id,editText.getText().toString(),10002);
                    hideSoftKeyboard();
                    break;
            }
        }else {
            Intent intent=new Intent(this,PassloadingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void doResult(String result, int code) {
        try {
            // Both the refresh and load-more indicators are closed for every reply, whatever its
            // request code.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JSONObject object = new JSONObject(result);
            // The server's "code" field must be the string "1" for success; otherwise "msg" is
            // shown, or "result" when "msg" is absent or null.
            if (object.getString("code").equals("1")) {
                if (code == 10003) {
                    // circleBean is replaced on every 10003 reply, including the one that follows
                    // an "updatepublish" event.
                    circleBean=JSON.parseObject(object.getString("data"),CircleBean.class);

                    likenum.setText(circleBean.getCreateDate());
                    people.setText(circleBean.getViewNum());
                    // An isAttention of "0" means not followed; any other value shows the followed
                    // label.
                    if (circleBean.getIsAttention().equals("0")){
                        follow.setText("关注");
                    }else {
                        follow.setText("已关注");
                    }
                    // On one's own topic, follow is GONE and takes no space, while report is
                    // INVISIBLE and keeps its space.
                    if (Constants.user != null) { //判断是否登陆了
                        if (circleBean.getUserId().equals(Constants.user.getId())) { //判断是不是本人
                            follow.setVisibility(View.GONE);
                            report.setVisibility(View.INVISIBLE);
                        } else {
                            follow.setVisibility(View.VISIBLE);
                            report.setVisibility(View.VISIBLE);
                        }
                    } else {
                        follow.setVisibility(View.VISIBLE);
                        report.setVisibility(View.VISIBLE);
                    }
                    ImageSelectUtil.showImg(head,circleBean.getHeaderUrl(),this);
                    name.setText(circleBean.getUserName());
                    content.setText(circleBean.getSubInfo());

                    if (circleBean.getImgUrl() != null) {
                        // Exactly one image goes into the card and opens the viewer at index 0;
                        // any other count, zero included, goes to the grid.
                        if (circleBean.getImgUrls().size() == 1) {
                            // The listener reads circleBean when tapped, so it uses the latest
                            // topic even though a new listener is set on each reply.
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageSelectUtil.lookImage(0, circleBean.getImgUrls());
                                }
                            });
                            imgCard.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            showImage(img, circleBean.getImgUrls().get(0));

                        } else {
                            imgCard.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            gridView.setAdapter(new ImgAdapter(circleBean.getImgUrls(), this));
                        }
                    } else {
                        imgCard.setVisibility(View.GONE);
                        gridView.setVisibility(View.GONE);
                    }

                } else if (code == 10002) {
                    showToast("评论成功");
                    // The input is cleared only once the post is kept, so a failed post keeps
                    // the typed text.
                    editText.setText("");
                    // The list is emptied and page 1 reloaded so the new comment shows; the
                    // broadcast after it also reaches this activity's handleEvent.
                    cicrcleDetailBeans.removeAll(cicrcleDetailBeans);
                    currentPage = 1;
                    loadData();
                    EventBus.getDefault().post("updatepublish");
                } else if (code == 10001) {
                    JSONObject data = object.getJSONObject("data");
                    // isNull is true both when "list" is missing and when it is JSON null, and
                    // either case ends paging.
                    if (!data.isNull("list")) {
                        JSONArray array = data.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            CicrcleDetailBean cicrcleDetailBean = JSON.parseObject(array.getString(i), CicrcleDetailBean.class);
                            // Relative avatar paths are prefixed with Constants.IMAGEURL, e.g.
                            // "a/b.png" becomes IMAGEURL + "a/b.png". A null header URL is kept as
                            // it is.
                            if (cicrcleDetailBean.getHeaderUrl() != null && !cicrcleDetailBean.getHeaderUrl().startsWith("http://") && !cicrcleDetailBean.getHeaderUrl().startsWith("https://")){
                                cicrcleDetailBean.setHeaderUrl(Constants.IMAGEURL+cicrcleDetailBean.getHeaderUrl());
                            }
                            cicrcleDetailBeans.add(cicrcleDetailBean);
                        }
                        adapter.notifyDataSetChanged();
                        // A page shorter than pageSize, e.g. 7 items, ends paging; a full page of
                        // 10 leaves load-more on even if it was the last.
                        if (array.length() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (object.isNull("msg")) {
                    showToast(object.getString("result"));
                } else {
                    showToast(object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String ex) {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }
    /**
     * Needs circleBean set; the only caller, the follow branch of onClick, checks for null first.
     */
    private void isLike(String status){
        httpModel.follow(circleBean.getUserId(),status,10005);
    }
    private boolean isLoging(){
        // A user counts as logged in only when Constants.user exists and its id is not the empty
        // string.
        if (Constants.user==null||Constants.user.getId().equals("")) {
            return false;
        }
        return true;
    }
    private void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getCurrentFocus();
        // The keyboard is hidden only when some view has focus; with none, nothing happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadView so the bus stops delivering to this activity
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every String posted on the default bus; only "updatepublish" reloads the topic,
     * including the one this activity posts itself.
     */
    @Subscribe
    public void handleEvent(String st){
        if (st.equals("updatepublish")){
            httpModel.getTopicDetail(id,10003);
        }
    }
}
