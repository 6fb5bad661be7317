package cn.com.brironor.esports.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.brironor.esports.R;

import com.squareup.picasso.Picasso;

/**
 * Base of every tab page: subclasses find their views in loadView and ask for their data in
 * loadData. A host hands a page its key (a game id, a keyword) through setType.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    public void setType(String type) {
    }

    /**
     * Pads the view's top by the status bar's height, so a title bar sits below it.
     */
    protected int getStatusBarHeight(View view, Context context) {
        int height = BaseActivity.statusBarHeight(context.getResources());
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return height;
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showImage(ImageView imageView, String url) {
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.drawable.allbg);
            return;
        }
        Picasso.get().load(url).error(R.drawable.allbg).into(imageView);
    }

    public void showProgressDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
