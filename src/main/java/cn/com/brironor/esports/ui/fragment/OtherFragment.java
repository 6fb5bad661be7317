/*
 * Drives a user screen that shows the stored user's avatar and name, a four-entry menu list and
 * four header shortcuts. Most destinations need a logged-in user (Constants.isLoging) and
 * otherwise open PassloadingActivity instead. While its view exists, the fragment is subscribed to
 * the default EventBus. A login event refreshes the header, a sign-out event wipes the stored
 * user, and both then post a follow-up event. The last menu entry opens a dialog that deletes
 * image cache files.
 */
package cn.com.brironor.esports.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.OthereMenuBean;
import cn.com.brironor.esports.bean.User;
import cn.com.brironor.esports.ui.activity.AboutMeActivity;
import cn.com.brironor.esports.ui.activity.FeedBackActvity;
import cn.com.brironor.esports.ui.activity.FollowListActivity;
import cn.com.brironor.esports.ui.activity.MessageActivity;
import cn.com.brironor.esports.ui.activity.MyDetailsActivity;
import cn.com.brironor.esports.ui.activity.PassloadingActivity;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.brironor.esports.ui.adapter.OtherMenuAdapter;
import cn.com.brironor.esports.ui.base.BaseFragment;
import cn.com.brironor.esports.util.Constants;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.dialog.LogOutdialog;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherFragment extends BaseFragment {
    View contentView;
    Unbinder unbinder;
    @BindView(R.id.other_menulist)
    ListView menuList;
    private OtherMenuAdapter adapter;
    /**
     * Built in addMenu; the order of the entries fixes the positions handled by the item listener
     * in loadData.
     */
    private List<OthereMenuBean> othereMenuBeans;
    @BindView(R.id.other_head)
    ImageView head;
    @BindView(R.id.other_name)
    TextView name;
    /**
     * Created in loadView; its confirm listener runs the cache deletion and then closes the
     * dialog.
     */
    LogOutdialog logOutdialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_other, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // setUser runs first so a saved login shows before any event arrives.
        setUser();
        addMenu();
        // The guard avoids registering twice, which EventBus rejects with an exception, when
        // loadView runs again for a rebuilt view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The click listener reads logOutdialog only when clicked, after this assignment has
        // completed, so the field is set by then.
        logOutdialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the context's cache files and the folder at ImageSelectUtil.getPath(),
                // then closes the dialog.
                ImageSelectUtil.deleteCacheDirFile(getContext());
                ImageSelectUtil.deleteFolderFile(ImageSelectUtil.getPath(), true);
                logOutdialog.dismiss();
            }
        }, getContext());
        logOutdialog.setTitle("删除缓存");
    }

    @Override
    protected void loadData() {
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the addMenu order. Positions 0 and 1 need login, 2 opens
                // AboutMeActivity without a check, and 3 shows the cache dialog; any other
                // position does nothing.
                switch (position) {
                    case 0:
                        if (!Constants.isLoging()) {
                            goIntent(PassloadingActivity.class);
                        }else{
                            goIntent(MessageActivity.class);
                        }
                        break;
                    case 1:
                        if(!Constants.isLoging()){
                            goIntent(PassloadingActivity.class);
                        }else{
                            goIntent(FeedBackActvity.class);
                        }
                        break;
                    case 2:
                        goIntent(AboutMeActivity.class);
                        break;
                    case 3:
                        logOutdialog.show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.other_comment, R.id.other_talk, R.id.other_follow,R.id.other_people})
    public void onClick(View view) {
        // Every header shortcut needs login; without it, each one sends the user to
        // PassloadingActivity.
        if(Constants.isLoging()) {
            switch (view.getId()) {
                case R.id.other_comment:
                    // TypeArticleActivity receives "type" as a String: "1" for other_comment and
                    // "0" for other_talk.
                    Intent comment = new Intent(getContext(), TypeArticleActivity.class);
                    comment.putExtra("type", "1");
                    startActivity(comment);
                    break;
                case R.id.other_talk:
                    Intent talk = new Intent(getContext(), TypeArticleActivity.class);
                    talk.putExtra("type", "0");
                    startActivity(talk);
                    break;
                case R.id.other_follow:
                    goIntent(FollowListActivity.class);
                    break;
                case R.id.other_people:
                    goIntent(MyDetailsActivity.class);
                    break;
            }
        }else{
            goIntent(PassloadingActivity.class);
        }
    }

    /**
     * Plain launch with no extras, used for every destination except TypeArticleActivity.
     */
    private void goIntent(Class target) {
        Intent intent = new Intent(getContext(), target);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views and removes the header click listeners; unregistering
        // afterwards stops events from reaching the cleared views.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void addMenu() {
        // The order here must match the position switch in loadData; inserting an entry shifts
        // those cases.
        othereMenuBeans = new ArrayList<>();
        OthereMenuBean bean = new OthereMenuBean();
        bean.setTitle("消息通知");
        bean.setDrawable(R.drawable.other_message);
        othereMenuBeans.add(bean);

        OthereMenuBean bean1 = new OthereMenuBean();
        bean1.setTitle("问题反馈");
        bean1.setDrawable(R.drawable.other_faceback);
        othereMenuBeans.add(bean1);

        OthereMenuBean bean2 = new OthereMenuBean();
        bean2.setTitle("关于我们");
        bean2.setDrawable(R.drawable.other_about);
        othereMenuBeans.add(bean2);

        OthereMenuBean bean3 = new OthereMenuBean();
        bean3.setTitle("清除缓存");
        bean3.setDrawable(R.drawable.other_delete);
        othereMenuBeans.add(bean3);
        // The adapter is given the finished list of four entries.
        adapter = new OtherMenuAdapter(othereMenuBeans, getContext());
        menuList.setAdapter(adapter);
    }

    private void setUser() {
        // A null user, or an empty id as set on sign-out in handleEvent, leaves the header
        // untouched.
        if (Constants.user == null||Constants.user.getId().equals("")) {
          return;
        }else{
            // An empty URL skips Picasso and keeps the current image. Otherwise fit() waits until
            // the ImageView has been measured, and a failed load shows allbg.
            if (!Constants.user.getHeaderUrl().equals("")) {
                //设置用户头像
                Picasso.get().load(Constants.user.getHeaderUrl()).fit().error(R.drawable.allbg).centerCrop().into(head);
            }
            name.setText(Constants.user.getUserName());
        }
    }

    /**
     * Receives every String posted on the default bus. Strings other than the two below are
     * ignored, including the updatepublish posted here, which also comes back to this method.
     */
    @Subscribe
    public void handleEvent(String str) {
        if (str.equals("loading")) {
            setUser();
            EventBus.getDefault().post("updatepublish");
        }else if(str.equals("signout")){
            // Sign-out replaces the user with one whose fields are all empty and saves it through
            // Constants.setUser, so setUser later treats it as no user.
            Constants.user=new User();
            Constants.user.setHeaderUrl("");
            Constants.user.setUserMobile("");
            Constants.user.setUserName("");
            Constants.user.setId("");
            Constants.setUser(getContext(),Constants.user);
            // The header falls back to a fixed name text and the allbg image.
            name.setText("登录");
            head.setImageResource(R.drawable.allbg);
            EventBus.getDefault().post("updatepublish");
        }
    }
}
