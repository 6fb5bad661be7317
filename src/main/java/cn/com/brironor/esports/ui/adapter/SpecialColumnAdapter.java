/*
 * Lists the articles of a column and opens HomeDetailsActivity when a row is tapped. Each row
 * shows an image, an introduction, the article name, an optional keyword tag, comment and view
 * counts and a creation date. Rows are recycled through the holder in the view tag, and a click
 * listener is set on every bind. The intent it builds carries the article id, the type string
 * given through setType, and a fixed class id.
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
import cn.com.brironor.esports.bean.SpecialcolumnBean;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class SpecialColumnAdapter extends BaseAdapter{

    private List<SpecialcolumnBean> specialcolumnBeans;
    private Context context;
    /**
     * Null until setType is called. It is read when a row is clicked, not when it is bound, so a
     * later setType also applies to rows already on screen.
     */
    private String type;

    public SpecialColumnAdapter(List<SpecialcolumnBean> specialcolumnBeans, Context context){
        this.specialcolumnBeans =specialcolumnBeans;
        this.context =context;
    }

    public void setType(String type){
        this.type = type;
    }

    @Override
    public int getCount() {
        return specialcolumnBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return specialcolumnBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_specialcolumn,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        SpecialcolumnBean bean = specialcolumnBeans.get(i);
        ImageSelectUtil.showImg(holder.img,bean.getImg());
        // The title view shows the introduction and the content view shows the article name.
        holder.title.setText(bean.getIntroduce());
        holder.content.setText(bean.getArticleName());
        // A null or empty keyword hides the tag with GONE, so the row leaves no space for it. The
        // VISIBLE call in the other branch is needed because a recycled row may have been hidden
        // for an earlier item.
        if (bean.getKeyWord() == null || bean.getKeyWord().equals("")){
            holder.tag.setVisibility(View.GONE);
        }else {
            holder.tag.setText(bean.getKeyWord());
            holder.tag.setVisibility(View.VISIBLE);
        }
        holder.comment.setText(bean.getCommentNum());
        holder.look.setText(bean.getViewNum());
        holder.time.setText(bean.getCreateDate());
        // A new listener replaces the one left from the row's earlier position, so a recycled view
        // always opens the article it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeDetailsActivity.class);
                // The article id is read from the list at click time, so it reflects the list as
                // it is then, not as it was when the row was drawn.
                intent.putExtra("id",specialcolumnBeans.get(i).getArticleId());
                intent.putExtra("type",type);
                // The class id is always the string "2" here, whatever the type value is.
                intent.putExtra("typeClassId","2");
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.spe_item_img)
        ImageView img;
        @BindView(R.id.spe_item_title)
        TextView title;
        @BindView(R.id.spe_item_comment)
        TextView comment;
        @BindView(R.id.spe_item_look)
        TextView look;
        @BindView(R.id.spe_item_time)
        TextView time;
        @BindView(R.id.spe_item_content)
        TextView content;
        @BindView(R.id.spe_item_tag)
        TextView tag;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
