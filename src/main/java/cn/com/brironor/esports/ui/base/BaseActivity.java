package cn.com.brironor.esports.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.util.Constants;

import com.squareup.picasso.Picasso;

/**
 * Base of every screen: subclasses find their views in loadView and ask for their data in loadData.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The kept login is read back when a screen starts and no user is loaded.
        if (Constants.user == null) {
            Constants.user = Constants.getUser(this);
        }
    }

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * Lets the content draw under a transparent status bar; the colour argument is its tint.
     */
    protected void hideStatueBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Pads the view's top by the status bar's height, so a title bar sits below it.
     */
    protected int getStatusBarHeight(View view) {
        int height = statusBarHeight(this.getResources());
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return height;
    }

    static int statusBarHeight(android.content.res.Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showImage(ImageView imageView, String url) {
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.drawable.allbg);
            return;
        }
        Picasso.get().load(url).error(R.drawable.allbg).into(imageView);
    }
}
