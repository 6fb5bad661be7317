package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.imageselect.widget.RoundImageView;

/** Shell: its behaviour comes with its issue. */
public class MyDetailsActivity extends BaseActivity {
    EditText name;
    EditText signature;
    TextView account;
    RoundImageView head;
    LinearLayout loging;
    TextView titleEdit;
    LinearLayout updatepass;

    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
