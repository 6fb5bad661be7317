package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;

/**
 * 消息通知: the user's notifications. The server has none to give yet, so it shows its empty line.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        hideStatueBar(0);
        getStatusBarHeight(findViewById(R.id.toplinear));
        loadView();
    }

    @Override
    protected void loadView() {
        title.setText("消息通知");
    }

    @Override
    protected void loadData() {
    }
}
