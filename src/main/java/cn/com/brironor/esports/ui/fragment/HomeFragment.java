/*
 * Builds the home screen's top-level tabs from the server. loadData asks HttpModel for the
 * category list under request code 10001, and the answer arrives in doResult because this fragment
 * is the model's callback. Each category in the response becomes one GameCategoryFragment tab,
 * whose "type" is the category id and whose "title" is its name. Parse and network failures end in
 * a toast, and switching tabs releases video players.
 */
package cn.com.brironor.esports.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseFragment;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.MySlidingTabLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements RequestCallbackListener {

    View contentView;
    Unbinder unbinder;
    /**
     * Created with this fragment as listener, so each response reaches doResult or onErr together
     * with its request type.
     */
    HttpModel httpModel = new HttpModel(this);

    @BindView(R.id.top_slidingTabLayout)
    MySlidingTabLayout slidingTabLayout;
    @BindView(R.id.top_viewPager)
    ViewPager viewPager;

    /**
     * This and mFragmentsList are filled only in doResult, so both stay null until the category
     * list has arrived.
     */
    private String[] types;

    private ArrayList<Fragment> mFragmentsList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(contentView.findViewById(R.id.toplinear), getContext());
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                ZQVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    @Override
    protected void loadData() {
        // The code 10001 comes back as requestType, and doResult builds tabs only for that value.
        httpModel.getHomeType(10001);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void doResult(String result, int requestType) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Success is the string "1" in "code"; any other value shows the server's "msg"
            // instead of building tabs.
            if (jsonObject.getString("code").equals("1")) {
                if (requestType == 10001) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Titles and fragments are filled in the same loop, so types[i] names fragment
                    // i; a data array of two categories gives two of each, and an empty array
                    // gives zero tabs.
                    types = new String[jsonArray.length()];
                    mFragmentsList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        types[i] = jsonArray.getJSONObject(i).getString("typeName");
                        GameCategoryFragment gameCategoryFragment = new GameCategoryFragment();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("type",jsonArray.getJSONObject(i).getString("typeId"));
                        bundle.putSerializable("title",jsonArray.getJSONObject(i).getString("typeName"));
                        gameCategoryFragment.setArguments(bundle);
                        mFragmentsList.add(gameCategoryFragment);
                    }
                    slidingTabLayout.setViewPager(viewPager, getChildFragmentManager(), types, getActivity(), mFragmentsList);
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Any exception while parsing lands here, including a missing key, so a malformed
            // reply shows the same toast as a network failure.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        // Exceptions here are swallowed, so the error path itself cannot throw.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
