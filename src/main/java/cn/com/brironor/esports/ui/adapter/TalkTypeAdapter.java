/*
 * Lists talk categories and opens TypeArticleActivity for the tapped one; each row shows an image,
 * a type name, a description and a topic count. getView reuses a recycled row and the holder
 * stored in its tag, or inflates a new one. It then fills every view and attaches a fresh click
 * listener. The click passes the category's id and name as intent extras.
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
import cn.com.brironor.esports.bean.TalkTypeBean;
import cn.com.brironor.esports.ui.activity.TypeArticleActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class TalkTypeAdapter extends BaseAdapter{

    private List<TalkTypeBean> talkTypeBeans;
    private Context context;

    public TalkTypeAdapter(List<TalkTypeBean> talkTypeBeans,Context context){
        this.talkTypeBeans =talkTypeBeans;
        this.context =context;
    }

    @Override
    public int getCount() {
        return talkTypeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return talkTypeBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The position is final so the click listener can capture it.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view ==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_talktype,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        TalkTypeBean bean =talkTypeBeans.get(i);
        ImageSelectUtil.showImg(holder.img,bean.getImg());
        // The count is put after a fixed label and a space, so a count of 12 shows as that label
        // followed by " 12". A null count prints the word null.
        holder.num.setText("帖子 "+bean.getTopIcNum());
        holder.title.setText(bean.getTypeName());
        holder.content.setText(bean.getDescribe());
        // Replacing the listener on each bind makes a recycled row open the category at its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TypeArticleActivity.class);
                // Both extras read the list again at click time rather than using bean, so they
                // follow any change made to the list after the row was drawn. The type extra
                // carries the type id, not the name.
                intent.putExtra("type",talkTypeBeans.get(i).getTypeId());
                // The type name travels under the key title, which TypeArticleActivity receives
                // alongside the id.
                intent.putExtra("title",talkTypeBeans.get(i).getTypeName());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.talktype_item_title)
        TextView title;
        @BindView(R.id.talktype_item_num)
        TextView num;
        @BindView(R.id.talktype_item_img)
        ImageView img;
        @BindView(R.id.talktype_item_content)
        TextView content;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
