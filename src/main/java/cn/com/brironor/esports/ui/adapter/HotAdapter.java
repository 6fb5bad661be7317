/*
 * Shows HotBean articles as rows with a picture, a title, comment and view counts, and a date.
 * getView reuses a recycled row through the ViewHolder stored in its tag and fills it from the
 * bean at that position. It then sets a click handler that opens HomeDetailsActivity with the
 * article id. The type string from setType is read when a row is clicked, so it can be set after
 * the rows are shown; until then it is null.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.HotBean;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class HotAdapter extends BaseAdapter {
    private Context context;
    private List<HotBean> hotBeans;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public HotAdapter(List<HotBean> hotBeans, Context context) {
        this.hotBeans = hotBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return hotBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hotBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound only when none is recycled; later calls read the holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotBean hotBean = hotBeans.get(position);
        // Picture loading is delegated to the ImageSelectUtil helper, using the bean's image URL.
        ImageSelectUtil.showImg(viewHolder.img, hotBean.getImg());
        viewHolder.title.setText(hotBean.getArticleName());
        viewHolder.comment.setText(hotBean.getCommentNum());
        viewHolder.look.setText(hotBean.getViewNum());
        viewHolder.time.setText(hotBean.getCreateDate());
        // The listener is replaced on each bind, so a recycled row opens the article at its
        // current position; typeClassId is always "1" here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeDetailsActivity.class);
                intent.putExtra("id", hotBeans.get(position).getArticleId());
                intent.putExtra("type", type);
                intent.putExtra("typeClassId", "1");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.hot_item_img)
        ImageView img;
        @BindView(R.id.hot_item_title)
        TextView title;
        @BindView(R.id.hot_item_comment)
        TextView comment;
        @BindView(R.id.hot_item_look)
        TextView look;
        @BindView(R.id.hot_item_time)
        TextView time;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
