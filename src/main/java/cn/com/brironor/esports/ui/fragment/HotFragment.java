/*
 * Shows a "hot" page for one content type: a banner carousel, two article lists, up to two
 * discussion-topic cards and up to two match cards, all filled from one request. onCreateView
 * binds the views, then loadView reads the type and title arguments and wires the banner, refresh
 * and load-more listeners. Next, loadData creates the lists and adapters when needed and sends the
 * request with code 10001. doResult parses the JSON reply into the banner lists, the two bean
 * lists and the card views, and keeps the ids that onClikc and the banner listener later put into
 * intents. Pull-to-refresh nulls the lists so loadData rebuilds them; load-more calls loadData
 * with the lists kept.
 */
package cn.com.brironor.esports.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.HotBean;
import cn.com.brironor.esports.ui.activity.ArticleDetailsActivity;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.brironor.esports.ui.activity.MatchDetailActivity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.ui.adapter.HotAdapter;
import cn.com.brironor.esports.ui.base.BaseFragment;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.ListViewForScrollView;
import cn.com.imageselect.widget.PileLayout;
import cn.com.imageselect.widget.RoundImageView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * httpModel is built with this fragment as its RequestCallbackListener, and doResult and onErr are
 * the listener methods that handle the replies.
 */
public class HotFragment extends BaseFragment implements RequestCallbackListener {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.hot_toplistview)
    ListViewForScrollView topListview;

    @BindView(R.id.hot_buttonlistview)
    ListViewForScrollView buttomListview;

    @BindView(R.id.hot_leftPileLayout)
    PileLayout leftPile;

    @BindView(R.id.hot_rightPileLayout)
    PileLayout rightPile;

    @BindView(R.id.hot_talk_lefttitle)
    TextView leftTalktitle;

    @BindView(R.id.hot_talk_leftpeople)
    TextView leftTalkpeople;

    @BindView(R.id.hot_talk_righttitle)
    TextView rightTalktitle;

    @BindView(R.id.hot_talk_rightpeople)
    TextView rightTalkpeople;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.hot_gameleft_title)
    TextView gameLeftTitle;
    @BindView(R.id.hot_gameleft_leftHead)
    ImageView gameLeftLeftHead;
    @BindView(R.id.hot_gameleft_leftName)
    TextView gameLeftLeftName;
    @BindView(R.id.hot_gameleft_Score)
    TextView gameLeftScore;
    @BindView(R.id.hot_gameleft_time)
    TextView gameLeftTime;
    @BindView(R.id.hot_gameleft_rightHead)
    ImageView gameLeftRightHead;
    @BindView(R.id.hot_gameleft_rightName)
    TextView gameLeftRightName;

    @BindView(R.id.hot_gameright_title)
    TextView gameRightTitle;
    @BindView(R.id.hot_gameright_leftHead)
    ImageView gameRightLeftHead;
    @BindView(R.id.hot_gameright_leftName)
    TextView gameRightLeftName;
    @BindView(R.id.hot_gameright_score)
    TextView gameRightScore;
    @BindView(R.id.hot_gameright_time)
    TextView gameRightTime;
    @BindView(R.id.hot_gameright_rightHead)
    ImageView gameRightRightHead;
    @BindView(R.id.hot_gameright_rightName)
    TextView gameRightRightName;


    @BindView(R.id.hot_game_right)
    LinearLayout gameRight;

    @BindView(R.id.hot_game_left)
    LinearLayout gameLeft;

    @BindView(R.id.hot_talk_right)
    LinearLayout talkRight;

    @BindView(R.id.hot_talk_left)
    LinearLayout talkLeft;

    /**
     * The adapters are built on the same list objects held in tophotBeans and buttomBeans, so
     * doResult adds to these lists and then notifies the adapters.
     */
    private HotAdapter topAdapter, buttomAdapter;
    /**
     * A null tophotBeans tells loadData to build new lists and adapters for both lists.
     */
    private List<HotBean> tophotBeans, buttomBeans;
    HttpModel httpModel = new HttpModel(this);
    /**
     * doResult fills both lists in step, so bannerId.get(position) is the id of the image at the
     * same banner position. Both are null until the first successful reply.
     */
    List<String> bannerId, bannerUrl;

    String title, type;

    View contentView;

    LayoutInflater inflater;

    /**
     * Ids kept from the last reply for click handling. Each is null until the matching topic or
     * match slot of a reply has been filled.
     */
    private String leftTeamAId, leftTeamBId, rightTeamAId, rightTeamBId, topLeftIcId, topRightIcId;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_hot, null);
        // Binding must happen before loadView and loadData, because both use the bound fields. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // getArguments() must be non-null and hold "type" and "title" as Strings; a missing bundle
        // throws here. type goes to both adapters, to the request and to the detail intents.
        type = (String) getArguments().getSerializable("type");
        title = (String) getArguments().getSerializable("title");
        inflater = LayoutInflater.from(getContext());
        banner.setDelayTime(5000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        // position indexes bannerId, which doResult fills in the same order as the image URLs it
        // hands to the banner.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner taps always send typeClassId as the constant "1", alongside the banner id
                // and the current type.
                Intent intent = new Intent(getContext(), HomeDetailsActivity.class);
                intent.putExtra("id", bannerId.get(position));
                intent.putExtra("type", type);
                intent.putExtra("typeClassId", "1");
                getContext().startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Finishing with a 20-second delay keeps the header up as a fallback. doResult and
                // onErr call finishRefresh() to close it as soon as a reply or error arrives.
                refreshLayout.finishRefresh(20 * 1000);
                // Nulling both lists makes loadData build new empty lists and adapters, so the
                // refreshed reply replaces the old items instead of being added after them.
                tophotBeans = null;
                buttomBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current lists are kept here, so the articles in this reply are appended to
                // those already shown.
                refreshLayout.finishLoadMore(20 * 1000);
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // Lists and adapters are created only on the first call after creation, after a refresh or
        // after onDestroyView. Later calls reuse them.
        if (tophotBeans == null) {
            tophotBeans = new ArrayList<>();
            buttomBeans = new ArrayList<>();
            topAdapter = new HotAdapter(tophotBeans, getContext());
            topAdapter.setType(type);
            buttomAdapter = new HotAdapter(buttomBeans, getContext());
            buttomAdapter.setType(type);
            topListview.setAdapter(topAdapter);
            buttomListview.setAdapter(buttomAdapter);
        }
        // 10001 is the only request code that doResult acts on.
        httpModel.getHomeHot(type, 10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view built again gets fresh lists and adapters from loadData.
        tophotBeans = null;
    }

    /**
     * Each clickable id maps to one destination. The more-topics link opens a list for the current
     * type and title. The two topic cards open article details with topLeftIcId or topRightIcId.
     * The four team areas open match details with the team ids of the left or right match.
     */
    @OnClick({R.id.hot_gameleft_leftliear, R.id.hot_gameleft_rightliear, R.id.hot_gameright_leftliear, R.id.hot_gameright_rightliear, R.id.hot_moretalk, R.id.hot_talk_right, R.id.hot_talk_left})
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.hot_moretalk:
                Intent intent = new Intent(getContext(), TypeArticleActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", title);
                getContext().startActivity(intent);
                break;
            case R.id.hot_talk_right:
                Intent intent1 = new Intent(getContext(), ArticleDetailsActivity.class);
                intent1.putExtra("id", topRightIcId);
                getContext().startActivity(intent1);
                break;
            case R.id.hot_talk_left:
                Intent intent2 = new Intent(getContext(), ArticleDetailsActivity.class);
                intent2.putExtra("id", topLeftIcId);
                getContext().startActivity(intent2);
                break;
            case R.id.hot_gameleft_leftliear:
                Intent intent3 = new Intent(getContext(), MatchDetailActivity.class);
                intent3.putExtra("id", leftTeamAId);
                getContext().startActivity(intent3);
                break;
            case R.id.hot_gameleft_rightliear:
                Intent intent4 = new Intent(getContext(), MatchDetailActivity.class);
                intent4.putExtra("id", leftTeamBId);
                getContext().startActivity(intent4);
                break;
            case R.id.hot_gameright_leftliear:
                Intent intent5 = new Intent(getContext(), MatchDetailActivity.class);
                intent5.putExtra("id", rightTeamAId);
                getContext().startActivity(intent5);
                break;
            case R.id.hot_gameright_rightliear:
                Intent intent6 = new Intent(getContext(), MatchDetailActivity.class);
                intent6.putExtra("id", rightTeamBId);
                getContext().startActivity(intent6);
                break;
        }

    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both loaders are closed before parsing, so the header and footer stop even when the
            // reply carries an error code or fails to parse.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // A code of "1" marks success. Any other code shows the reply's msg as a toast and
            // leaves the views as they were.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // From here on, every key is read from the nested data object.
                    jsonObject = jsonObject.getJSONObject("data");

                    JSONArray jsonArrayBanner = jsonObject.getJSONArray("bannerVos");
                    // New lists are built on each reply, so the banner shows only this reply's
                    // images and the click listener reads ids from the same reply.
                    bannerUrl = new ArrayList<>();
                    bannerId = new ArrayList<>();
                    for (int i = 0; i < jsonArrayBanner.length(); i++) {
                        bannerUrl.add(jsonArrayBanner.getJSONObject(i).getString("imgUrl"));
                        bannerId.add(jsonArrayBanner.getJSONObject(i).getString("bannerId"));
                    }
                    // Setting the new URL list and calling start reloads the carousel on each
                    // successful reply. GlideImageLoader shows each URL as an image.
                    banner.setImages(bannerUrl).setImageLoader(new GlideImageLoader()).start();

                    JSONArray jsonArrayArticle = jsonObject.getJSONArray("articleResultVoList");
                    // Items from articleResultVoList go to the top list and items from
                    // articleResultVos to the bottom list. Each item is parsed from its JSON
                    // string into a HotBean with fastjson.
                    for (int i = 0; i < jsonArrayArticle.length(); i++) {
                        HotBean hotBean = JSON.parseObject(jsonArrayArticle.getString(i), HotBean.class);
                        tophotBeans.add(hotBean);
                    }

                    jsonArrayArticle = jsonObject.getJSONArray("articleResultVos");
                    for (int i = 0; i < jsonArrayArticle.length(); i++) {
                        HotBean hotBean = JSON.parseObject(jsonArrayArticle.getString(i), HotBean.class);
                        buttomBeans.add(hotBean);
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("topIcResultVoList");
                    JSONObject jsonObjectTop;
                    // Only indexes 0 and 1 fill a card, left then right. With fewer than two
                    // entries, an unfilled card keeps its earlier content and visibility. Example:
                    // three topics fill the left card from entry 0 and the right card from entry
                    // 1, and entry 2 fills nothing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObjectTop = jsonArray.getJSONObject(i);
                        JSONArray jsonArrayTopImg = jsonObjectTop.getJSONArray("commentsImg");
                        switch (i) {
                            case 0:
                                leftTalktitle.setText(jsonObjectTop.getString("subject"));
                                // The comment count is joined with a fixed suffix to form the
                                // people line.
                                leftTalkpeople.setText(jsonObjectTop.getString("commentNum") + "人正在热议中");
                                // The pile is cleared first so avatars from an earlier reply do
                                // not add up. Then one view_head view is inflated for each image
                                // URL in commentsImg.
                                leftPile.removeAllViews();
                                for (int j = 0; j < jsonArrayTopImg.length(); j++) {
                                    View view1 = inflater.inflate(R.layout.view_head, null);
                                    RoundImageView roundImageView = view1.findViewById(R.id.head);
                                    ImageSelectUtil.showImg(roundImageView, jsonArrayTopImg.getString(j));
                                    leftPile.addView(view1);
                                }
                                // Kept so that a tap on the left topic card opens this topic's
                                // article details.
                                topLeftIcId = jsonObjectTop.getString("topIcId");
                                talkLeft.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                rightTalktitle.setText(jsonObjectTop.getString("subject"));
                                rightTalkpeople.setText(jsonObjectTop.getString("commentNum") + "人正在热议中");
                                rightPile.removeAllViews();
                                for (int j = 0; j < jsonArrayTopImg.length(); j++) {
                                    View view2 = inflater.inflate(R.layout.view_head, null);
                                    RoundImageView roundImageView = view2.findViewById(R.id.head);
                                    ImageSelectUtil.showImg(roundImageView, jsonArrayTopImg.getString(j));
                                    rightPile.addView(view2);
                                }
                                topRightIcId = jsonObjectTop.getString("topIcId");
                                talkRight.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    JSONArray jsonArrayGame = jsonObject.getJSONArray("gameResultVoList");
                    JSONObject jsonObjectGame;
                    // Same slot rule as the topics: entry 0 fills the left match card, entry 1
                    // fills the right one, and later entries fill nothing. Each card keeps teamAId
                    // and teamBId for its two team click areas.
                    for (int i = 0; i < jsonArrayGame.length(); i++) {
                        jsonObjectGame = jsonArrayGame.getJSONObject(i);
                        switch (i) {
                            case 0:
                                gameLeftTitle.setText(jsonObjectGame.getString("gameName"));
                                ImageSelectUtil.showImg(gameLeftLeftHead, jsonObjectGame.getString("teamAImg"));
                                gameLeftLeftName.setText(jsonObjectGame.getString("teamAName"));
                                gameLeftScore.setText(jsonObjectGame.getString("score"));
                                ImageSelectUtil.showImg(gameLeftRightHead, jsonObjectGame.getString("teamBImg"));
                                gameLeftRightName.setText(jsonObjectGame.getString("teamBName"));
                                gameLeftTime.setText(jsonObjectGame.getString("gameDate"));
                                leftTeamAId = jsonObjectGame.getString("teamAId");
                                leftTeamBId = jsonObjectGame.getString("teamBId");
                                gameLeft.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                gameRightTitle.setText(jsonObjectGame.getString("gameName"));
                                ImageSelectUtil.showImg(gameRightLeftHead, jsonObjectGame.getString("teamAImg"));
                                gameRightLeftName.setText(jsonObjectGame.getString("teamAName"));
                                gameRightScore.setText(jsonObjectGame.getString("score"));
                                ImageSelectUtil.showImg(gameRightRightHead, jsonObjectGame.getString("teamBImg"));
                                gameRightRightName.setText(jsonObjectGame.getString("teamBName"));
                                gameRightTime.setText(jsonObjectGame.getString("gameDate"));
                                rightTeamAId = jsonObjectGame.getString("teamAId");
                                rightTeamBId = jsonObjectGame.getString("teamBId");
                                gameRight.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    // The adapters hold the lists that were just appended to, so notifying them is
                    // enough to show the new items.
                    topAdapter.notifyDataSetChanged();
                    buttomAdapter.notifyDataSetChanged();
                    // The footer is marked as having no more data after every successful reply
                    // with code 10001.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    /**
     * Adapter for the banner library. Each path is a URL string from bannerUrl, cast and passed to
     * showImage.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            showImage(imageView, (String) path);
        }
    }

    /**
     * Closes both loaders and shows the same fixed message as a parse failure. The surrounding
     * catch swallows any exception, for example when this runs after unbinding has nulled
     * refreshLayout.
     */
    @Override
    public void onErr(String errMsg) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
