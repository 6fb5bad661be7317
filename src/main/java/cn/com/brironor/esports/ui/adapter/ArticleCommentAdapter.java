/*
 * Feeds a ListView with comment rows: getCount and getItem read the shared list of
 * CicrcleDetailBean. getView inflates item_comment only when there is no view to reuse, keeps its
 * ViewHolder in the view's tag, and fills it from the bean at that position.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CicrcleDetailBean;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.widget.RoundImageView;

import java.util.List;

/**
 * Comment rows: the commenter's avatar and name, the date and the comment text. The list is kept
 * by reference, so callers add to it and call notifyDataSetChanged.
 */
public class ArticleCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by position, so a change to it must be followed by notifyDataSetChanged before
     * the list draws again.
     */
    private List<CicrcleDetailBean> cicrcleDetailBeans;

    public ArticleCommentAdapter(List<CicrcleDetailBean> cicrcleDetailBeans, Context context) {
        this.cicrcleDetailBeans = cicrcleDetailBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cicrcleDetailBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return cicrcleDetailBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse: the layout is inflated and its holder
        // stored in the tag. A recycled row brings its holder back through getTag, which saves the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CicrcleDetailBean bean = cicrcleDetailBeans.get(position);
        // Every field is set on each call, because a recycled row still shows the previous
        // comment.
        ImageSelectUtil.showImg(viewHolder.head, bean.getHeaderUrl());
        viewHolder.name.setText(bean.getUserName());
        viewHolder.time.setText(bean.getCreateDate());
        viewHolder.content.setText(bean.getContent());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_comment_head)
        RoundImageView head;
        @BindView(R.id.item_comment_name)
        TextView name;
        @BindView(R.id.item_comment_time)
        TextView time;
        @BindView(R.id.item_comment_content)
        TextView content;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the four fields through
            // ArticleCommentAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
