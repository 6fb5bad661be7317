/*
 * Builds the match screen's tabs from the server. onCreateView binds the views, pads the top bar
 * for the status bar and asks HttpModel for the type list. doResult then turns each returned entry
 * into a tab title and a GameMatchFragment page, and hands both lists to the sliding tab layout. A
 * bad reply or a failed request shows a toast.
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


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchFragment extends BaseFragment implements RequestCallbackListener{

    /**
     * Root inflated in onCreateView; loadView looks up the top bar inside it, so it must be set
     * before loadView runs.
     */
    View contentView;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls viewPager and
     * slidingTabLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.gamematch_slidingTabLayout)
    MySlidingTabLayout slidingTabLayout;
    @BindView(R.id.gamematch_viewPager)
    ViewPager viewPager;
    HttpModel httpModel=new HttpModel(this);
    /**
     * Tab titles and pages are filled together in doResult, so index i of each describes the same
     * type.
     */
    private String[] types;
    private ArrayList<Fragment>mFragmentsList;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_match,null);
        // Binding must happen before any reply reaches doResult, which uses the bound tab layout
        // and pager.
        unbinder=ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }
    @Override
    protected void loadView() {
        getStatusBarHeight(contentView.findViewById(R.id.toplinear), getContext());
    }

    @Override
    protected void loadData() {
        // 10001 is the request tag that doResult receives as requestCode, so the two values must
        // stay equal.
        httpModel.getHomeType(10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void doResult(String result, int requestCode) {
        try {
            // The progress dialog is dismissed first so it closes whichever branch follows,
            // including the catch.
            dismissProgressDialog();
            // A parse failure or a missing key lands in the catch block below.
            JSONObject object = new JSONObject(result);
            // Only code "1" counts as success; any other code shows the server's msg text instead.
            if (object.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array=object.getJSONArray("data");
                    // Both collections are rebuilt from scratch, so a repeated reply replaces the
                    // tabs rather than appending to them. Example: data with three entries gives
                    // three titles and three GameMatchFragment pages; an empty array gives none.
                    types=new String[array.length()];
                    mFragmentsList=new ArrayList<>();
                    for (int i = 0; i <array.length() ; i++) {
                        types[i]=array.getJSONObject(i).getString("typeName");
                        Fragment fragment=new GameMatchFragment();
                        Bundle bundle=new Bundle();
                        // Each page gets its entry's typeId under the key "type" in its arguments
                        // Bundle.
                        bundle.putSerializable("type",array.getJSONObject(i).getString("typeId"));
                        fragment.setArguments(bundle);
                        mFragmentsList.add(fragment);
                    }
                    // The child fragment manager keeps the pages nested in this fragment's
                    // lifecycle; titles and fragments are matched by index.
                    slidingTabLayout.setViewPager(viewPager,getChildFragmentManager(),types,getActivity(),mFragmentsList);
                }
            } else {
                showToast(object.getString("msg"));
            }
        }catch (Exception e){
            // Covers bad JSON, missing keys and errors while building the tabs, all with one fixed
            // toast text.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // Same dismiss-then-toast handling as the catch path of doResult.
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){

        }
    }


}
