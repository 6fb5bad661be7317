package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import cn.com.brironor.esports.ui.base.BaseActivity;

/** Shell: its behaviour comes with its issue. */
public class ShearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
