/*
 * Runs one keyword search over two tab pages. loadView builds the pages and ties them to the tab
 * strip and pager; the search button hands the trimmed keyword to every page through
 * BaseFragment.setType, then hides the soft keyboard. The activity itself sends no request, so any
 * loading is left to the pages.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.brironor.esports.ui.base.BaseFragment;
import cn.com.brironor.esports.ui.fragment.SearchAtlasFragment;
import cn.com.brironor.esports.ui.fragment.SearchNewsFragment;
import cn.com.imageselect.widget.MySlidingTabLayout;

import java.util.ArrayList;

/**
 * Search: the keyword goes to both tabs, 资讯 (SearchNewsFragment) and 图集 (SearchAtlasFragment),
 * through setType; an empty one is refused.
 */
public class ShearchActivity extends BaseActivity {

    /**
     * Titles are matched to fragments by position, so their order must follow the order of the add
     * calls in loadView.
     */
    private String[] titles = {"资讯", "图集"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shearch);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        editText = findViewById(R.id.shearch_edit);
        // The pages are created once and kept in the list, so each search reaches the same
        // instances the pager shows.
        fragments.add(new SearchNewsFragment());
        fragments.add(new SearchAtlasFragment());
        MySlidingTabLayout tabLayout = findViewById(R.id.shearch_tab);
        tabLayout.setViewPager(findViewById(R.id.shearch_viewpager), getSupportFragmentManager(), titles, this, fragments);
        findViewById(R.id.shearch_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private void search() {
        String keyword = editText.getText().toString().trim();
        if (keyword.equals("")) {
            showToast("请输入关键词");
            return;
        }
        // Each page must extend BaseFragment or this cast fails; the base setType does nothing, so
        // a page reacts only if it overrides it.
        for (Fragment fragment : fragments) {
            ((BaseFragment) fragment).setType(keyword);
        }
        // The keyboard is hidden only after a valid search; with an empty keyword it stays up
        // along with the toast.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
