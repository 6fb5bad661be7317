/*
 * Presents AtlasBean picture sets as list rows, each with a title, counters, a date and up to
 * three preview pictures in a grid. getView reuses recycled rows through their tagged ViewHolder
 * and picks the preview list and the count badge from the picture count. It also sets a click
 * handler that opens HomeDetailsActivity for that set. The type string set through setType is
 * shared with every click handler and read when the click happens, so a later setType call also
 * affects rows already shown.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.AtlasBean;
import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AtlasAdapter extends BaseAdapter {
    private Context context;
    private List<AtlasBean> atlasBeans;
    /**
     * Stays null until setType is called, and is then sent as the "type" extra.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public AtlasAdapter(List<AtlasBean> atlasBeans, Context context) {
        this.atlasBeans = atlasBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return atlasBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return atlasBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_atlas, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AtlasBean atlasBean = atlasBeans.get(position);
        // Sets with more than three pictures show a badge with the total and preview only the
        // first three. For example, five pictures give the text "5张图集" and a three-item grid, with
        // the full five-item list also handed to ImgAdapter. A set of three or fewer hides the
        // badge and passes its whole list.
        if (atlasBean.getImgs().size()>3){
            viewHolder.tag.setText(atlasBean.getImgs().size()+"张图集");
            viewHolder.tagRe.setVisibility(View.VISIBLE);
            // The double-brace initializer builds an anonymous ArrayList subclass whose instance
            // block adds the first three entries of the same bean's list.
            ArrayList<String> list=new ArrayList<String>(){{
                add(atlasBeans.get(position).getImgs().get(0));
                add(atlasBeans.get(position).getImgs().get(1));
                add(atlasBeans.get(position).getImgs().get(2));
            }};

            viewHolder.gridView.setAdapter(new ImgAdapter(list,atlasBean.getImgs(),context));

        }else {
            viewHolder.tagRe.setVisibility(View.GONE);
            viewHolder.gridView.setAdapter(new ImgAdapter(atlasBean.getImgs(),context));
        }
        viewHolder.title.setText(atlasBean.getTitle());
        viewHolder.comment.setText(atlasBean.getCommentNum());
        viewHolder.look.setText(atlasBean.getViewNum());
        viewHolder.time.setText(atlasBean.getCreateDate());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, HomeDetailsActivity.class);
                intent.putExtra("id",atlasBeans.get(position).getPictureId());
                intent.putExtra("type",type);
                // The typeClassId and imagelist extras are fixed for this adapter; only id and
                // type vary per row.
                intent.putExtra("typeClassId","3");
                intent.putExtra("imagelist","yes");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.atlas_item_title)
        TextView title;
        @BindView(R.id.atlas_item_comment)
        TextView comment;
        @BindView(R.id.atlas_item_look)
        TextView look;
        @BindView(R.id.atlas_item_time)
        TextView time;
        @BindView(R.id.atlas_item_tag)
        TextView tag;
        @BindView(R.id.atlas_item_grid)
        GridView gridView;
        @BindView(R.id.atlas_item_tagreal)
        RelativeLayout tagRe;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
