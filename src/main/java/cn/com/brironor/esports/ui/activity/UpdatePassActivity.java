package cn.com.brironor.esports.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import butterknife.ButterKnife;
import cn.com.brironor.esports.R;
import cn.com.brironor.esports.ui.base.BaseActivity;
import cn.com.imageselect.widget.CountDownTextView;

/** Shell: its behaviour comes with its issue. */
public class UpdatePassActivity extends BaseActivity {
    EditText oldpass;
    EditText pass;
    EditText newpass;
    CountDownTextView codebtn;
    EditText code;

    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepass);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
