/*
 * Lists followed accounts, each with an avatar, a name, a post count and a follow button, and
 * sends follow or unfollow requests through HttpModel. getView reuses recycled rows via the tagged
 * ViewHolder and attaches two handlers: a row click opens OtherPeopleActivity for the account, and
 * a button click calls isLike. isLike sends the request, flips the bean's flag at once and calls
 * notifyDataSetChanged, which rebinds the rows so the button text follows the new flag. Replies
 * come back through doResult and onErr, because the adapter passes itself to HttpModel as the
 * listener.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.FollowBean;
import cn.com.brironor.esports.ui.activity.OtherPeopleActivity;
import cn.com.brironor.esports.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

import java.util.List;

import org.json.JSONObject;

public class FollowAdapter extends BaseAdapter implements RequestCallbackListener {
    private Context context;
    private List<FollowBean> followBeans;
    private HttpModel httpModel = new HttpModel(this);

    @Override
    public void onErr(String msg) {
    }

    @Override
    public void doResult(String result, int taskId) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply is parsed as JSON and its code field is compared with "1"; a parse error or
            // a missing code throws, and the catch block absorbs it.
            if (jsonObject.getString("code").equals("1")) {
            }
        } catch (Exception e) {

        }
    }

    public FollowAdapter(List<FollowBean> followBeans, Context context) {
        this.followBeans = followBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return followBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return followBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FollowBean followBean = followBeans.get(position);
        ImageSelectUtil.showImg(viewHolder.head, followBean.getAttentionHeaderUrl());
        viewHolder.name.setText(followBean.getAttentionName());
        // The count is wrapped in fixed text; for example, a topic count of 12 becomes "发帖12条".
        viewHolder.comment.setText("发帖" + followBean.getTopicNum() + "条");
        // The label is set in both branches, so a recycled button never keeps the previous
        // account's text.
        if (followBean.isConcernedAbout()) {
            viewHolder.follow.setText("已关注");

        } else {
            viewHolder.follow.setText("关注");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherPeopleActivity.class);
                intent.putExtra("id", followBeans.get(position).getAttentionId());
                context.startActivity(intent);
            }
        });
        viewHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLike(followBeans.get(position));
            }
        });
        return convertView;
    }

    /**
     * Status "2" is sent when the account is currently followed, and "1" when it is not, along
     * with task id 10001. For example, a followed account sends "2", its flag becomes false, and
     * after the rebind its button reads "关注". The flag changes without waiting for the reply.
     */
    private void isLike(FollowBean followBean) {
        boolean isLike = followBean.isConcernedAbout();
        String status = isLike ? "2" : "1";
        httpModel.follow(followBean.getAttentionId(), status, 10001);
        followBean.setConcernedAbout(!isLike);

        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.title)
        TextView name;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.follow)
        Button follow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
