package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;
import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;

/** Shell: its behaviour comes with its issue. */
public class FeedBackActvity extends BaseActivity {
    TextView title;
    TextView content;
    TextView qq;

    public void onClikc(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
