/*
 * Shows one game category as three tabs backed by child fragments that all share the category's
 * "type" and "title" arguments. onCreateView inflates the layout and binds the views through
 * ButterKnife. It then calls loadView, which builds the children, gives each the arguments, and
 * hands the titles and fragments to the sliding tab layout. Switching tabs releases every video
 * player, and the search control opens ShearchActivity.
 */
package cn.com.brironor.esports.ui.fragment;

import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.activity.ShearchActivity;
import cn.com.brironor.esports.ui.base.BaseFragment;
import cn.com.imageselect.widget.MySlidingTabLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import java.util.ArrayList;

public class GameCategoryFragment extends BaseFragment {

    View contentView;
    Unbinder unbinder;

    @BindView(R.id.game_slidingTabLayout)
    MySlidingTabLayout slidingTab;
    @BindView(R.id.game_viewPager)
    ViewPager viewPagers;

    /**
     * Tab titles, matched by index to mFragmentsList; both must stay the same length because
     * loadView loops over this array to set each child's arguments.
     */
    private String[] types = {"热门", "专栏", "图集"};

    private ArrayList<Fragment> mFragmentsList;
    String type;
    String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_gamecategory, null);
        // Binding must come before loadView, which reads slidingTab and viewPagers; the unbinder
        // is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The fragment must be created with arguments holding "type" and "title", as HomeFragment
        // does; if no arguments were set, getArguments() returns null and this line throws.
        type = (String) getArguments().getSerializable("type");
        title = (String) getArguments().getSerializable("title");
        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(new HotFragment());
        mFragmentsList.add(new SpecialColumnFragment());
        mFragmentsList.add(new AtlasFragment());
        for (int i = 0; i < types.length; i++) {
            // A new Bundle for each child, so no two fragments share one arguments object.
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", type);
            bundle.putSerializable("title", title);
            mFragmentsList.get(i).setArguments(bundle);
        }
        slidingTab.setViewPager(viewPagers, getChildFragmentManager(), types, getActivity(), mFragmentsList);
        slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Releases video players so nothing keeps playing from the tab being left.
                ZQVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.shearch})
    public void onClick(View view) {
        if (view.getId() == R.id.shearch) {
            startActivity(new Intent(getContext(), ShearchActivity.class));
        }
    }
}
