/*
 * Feeds a list of CircleBean posts to an AdapterView, one inflated row per post. getView reuses a
 * recycled row and its ViewHolder when one is offered, then fills in the author, date, text and
 * counters. It chooses between a single picture, a picture grid or no picture. It then attaches
 * click handlers that open ArticleDetailsActivity, OtherPeopleActivity or ReportActvity. The list
 * and context are shared with those handlers, which read the list again at click time. showImg
 * loads the avatar and the single picture, falling back to a drawable for an empty URL.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.CircleBean;
import cn.com.brironor.esports.ui.activity.ArticleDetailsActivity;
import cn.com.brironor.esports.ui.activity.OtherPeopleActivity;
import cn.com.brironor.esports.ui.activity.ReportActvity;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.widget.RoundImageView;
import cn.com.imageselect.widget.ThisGridView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {
    private Context context;
    private List<CircleBean> circleBeans;
    public ArticleAdapter(List<CircleBean> circleBeans,Context context) {
        this.circleBeans=circleBeans;
        this.context=context;
        imageSelectUtil=new ImageSelectUtil(context);
    }
    /**
     * Built in the constructor from the same context, and used here only to open the picture
     * viewer for a single-picture post.
     */
    ImageSelectUtil imageSelectUtil;
    @Override
    public int getCount() {
        return circleBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return circleBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflating and binding happen only for a fresh row; a recycled row carries its holder in
        // its tag, which avoids repeating the view lookups.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_circle_adapter,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        final CircleBean circleBean=circleBeans.get(position);
        showImg(viewHolder.head,circleBean.getHeaderUrl(),context);
        viewHolder.name.setText(circleBean.getUserName());
        viewHolder.people.setText(circleBean.getCreateDate());
        viewHolder.content.setText(circleBean.getSubInfo());
        viewHolder.commenynum.setText(circleBean.getCommentNum());
        viewHolder.look.setText(circleBean.getViewNum());
        // Because rows are recycled, every branch sets the visibility of both the card and the
        // grid; otherwise a row that earlier showed a grid could keep showing it. For example, a
        // post with one URL shows the card and hides the grid, while a post with three URLs hides
        // the card and fills the grid.
        if (circleBean.getImgUrl()!=null){
            if (circleBean.getImgUrls().size()==1){
                viewHolder.image_card.setVisibility(View.VISIBLE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 makes the viewer open on the only picture in the list.
                        imageSelectUtil.lookImage(0, circleBean.getImgUrls());
                    }
                });
                viewHolder.gridView.setVisibility(View.GONE);
                showImg(viewHolder.image,circleBean.getImgUrls().get(0),context);
            }else {
                viewHolder.image_card.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.VISIBLE);
                viewHolder.gridView.setAdapter(new ImgAdapter(circleBean.getImgUrls(),context));
            }
        }else {
            viewHolder.gridView.setVisibility(View.GONE);
            viewHolder.image_card.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row always refers to its current
        // position; the item is read from the list when clicked, not when bound.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the list has been emptied since binding, instead of calling
                // get on it.
                if (circleBeans.size()<=0)return;
                Intent intent=new Intent(context, ArticleDetailsActivity.class);
                intent.putExtra("id",circleBeans.get(position).getTopIcId());
                context.startActivity(intent);
            }
        });
        viewHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleBeans.size()<=0)return;
                Intent intent=new Intent(context,OtherPeopleActivity.class);
                intent.putExtra("id",circleBeans.get(position).getUserId());
                context.startActivity(intent);

            }
        });
        viewHolder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ReportActvity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Shows the bundled allbg drawable when the URL is empty; otherwise Picasso fetches the URL,
     * scales the image to the view's size and crops its centre.
     */
    public  void showImg(ImageView imageView, String url, Context context){
        if (url.equals("")){
            imageView.setImageResource(R.drawable.allbg);
            return;
        }
        Picasso.get().load(url).fit().centerCrop().into(imageView);
    }
    /**
     * The field annotations give the view id for each field; ButterKnife.bind in the constructor
     * fills them through the matching binding class.
     */
    class ViewHolder{
        @BindView(R.id.item_circle_head)
        RoundImageView head;
        @BindView(R.id.item_circle_name)
        TextView name;
        @BindView(R.id.item_circle_grid)
        ThisGridView gridView;
        @BindView(R.id.item_circle_content)
        TextView content;
        @BindView(R.id.item_circle_people)
        TextView people;
        @BindView(R.id.item_circle_image)
        ImageView image;
        @BindView(R.id.item_circle_image_card)
        CardView image_card;
        @BindView(R.id.commenynum)
        TextView commenynum;
        @BindView(R.id.item_look)
        TextView look;
        @BindView(R.id.report)
        TextView report;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
