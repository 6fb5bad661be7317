/*
 * Shows one web page in a WebView: loadView sets the title and both clients, and loadData then
 * loads the "url" extra. The Chrome client drives the progress bar at each progress step.
 */
package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;

/**
 * A web page: loads the "url" extra under the "title" extra; the bar follows the loading.
 */
public class WebDetailsActivity extends BaseActivity {
    @BindView(R.id.newsweb)
    WebView webView;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webdetails);
        // Binding comes before loadView, which uses all three bound views.
        ButterKnife.bind(this);
        hideStatueBar(0);
        getStatusBarHeight(findViewById(R.id.toplinear));
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient makes links open inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again when a new load
                // reports less.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
