/*
 * Builds a match page whose two child fragments, ArrangeFragment and RankingFragment, share the
 * "type" argument this fragment was created with. onCreateView inflates and binds the layout and
 * only then runs loadView, which needs the bound tab layout and pager. onDestroyView releases the
 * binding. Unlike the category page, it sets no tab-select listener to release video players.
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
import cn.com.imageselect.widget.MySlidingTabLayout;

import java.util.ArrayList;

/**
 * Match page with two tabs, the schedule and the ranking. Each child receives this fragment's
 * "type" argument.
 */
public class GameMatchFragment extends BaseFragment {

    View contentView;
    Unbinder unbinder;
    @BindView(R.id.gamematch_slidingTabLayout)
    MySlidingTabLayout slidingTab;
    @BindView(R.id.gamematch_viewPager)
    ViewPager viewPagers;
    /**
     * Titles pair by index with mFragmentsList, and loadView iterates this array, so a tab added
     * here needs a fragment added at the same position.
     */
    private String[] types = {"赛程", "排名"};

    private ArrayList<Fragment> mFragmentsList;
    String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_gamematch, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // Throws if no arguments were set; the caller must supply "type".
        type = (String) getArguments().getSerializable("type");
        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(new ArrangeFragment());
        mFragmentsList.add(new RankingFragment());
        for (int i = 0; i < types.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", type);
            mFragmentsList.get(i).setArguments(bundle);
        }
        slidingTab.setViewPager(viewPagers, getChildFragmentManager(), types, getActivity(), mFragmentsList);

    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is destroyed; a second unbind throws.
        unbinder.unbind();
    }
}
