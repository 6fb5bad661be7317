/*
 * Static screen that shows the app's version name and opens one of two bundled HTML pages in
 * WebDetailsActivity. It loads nothing from the network, so loadData is empty and onCreate never
 * calls it.
 */
package cn.com.brironor.esports.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;

/**
 * 关于我们: the app's version, and links to the privacy policy and the user agreement.
 */
public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        // Must follow setContentView and come before loadView; until bind runs, title and version
        // are null.
        ButterKnife.bind(this);
        hideStatueBar(0);
        getStatusBarHeight(findViewById(R.id.toplinear));
        loadView();
    }

    @Override
    protected void loadView() {
        title.setText("关于我们");
        try {
            // Reads versionName from the app's own package info, with flags 0 because no extra
            // data is needed, so a versionName of 1.2 is shown as "版本 1.2".
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package normally succeeds; the catch only leaves the text
            // empty if it does not.
            version.setText("");
        }
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.about_ys, R.id.about_yh})
    public void onClick(View view) {
        Intent intent = new Intent(this, WebDetailsActivity.class);
        // Every id except about_ys falls into the else branch; of the two ids this method is bound
        // to, that leaves about_yh.
        if (view.getId() == R.id.about_ys) {
            intent.putExtra("title", "隐私政策");
            // The page is passed to WebDetailsActivity through the "title" and "url" extras, so
            // these keys have to match what that screen reads.
            intent.putExtra("url", "file:///android_asset/privacy.html");
        } else {
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "file:///android_asset/agreement.html");
        }
        startActivity(intent);
    }
}
