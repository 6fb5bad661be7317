/*
 * Shows a ranking list in which each row carries a team's rank, name, score and image. getView
 * reuses a recycled row and its tagged holder when one is offered; otherwise it inflates item_rank
 * and binds a new holder. It then writes all four views from the bean at that position. Row order
 * comes straight from the list; the adapter does no sorting.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.RankBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class RankAdapter extends BaseAdapter{

    /**
     * Package-private, unlike the other adapters' list fields, so code in this package can reach
     * the list directly.
     */
    List<RankBean> rankBeans;
    Context context;

    public RankAdapter(List<RankBean> rankBeans,Context context){
        this.rankBeans =rankBeans;
        this.context =context;
    }

    @Override
    public int getCount() {
        return rankBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return rankBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_rank,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        RankBean bean =rankBeans.get(i);
        holder.rank.setText(bean.getRank());
        holder.name.setText(bean.getTeamName());
        // The victory view shows the bean's score value.
        holder.victory.setText(bean.getScore());
        // Image loading is handed to the same ImageSelectUtil helper the grid adapter uses, with
        // the team image value as its source.
        ImageSelectUtil.showImg(holder.img,bean.getTeamImg());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.rank_item_rank)
        TextView rank;
        @BindView(R.id.rank_item_name)
        TextView name;
        @BindView(R.id.rank_item_victory)
        TextView victory;
        @BindView(R.id.rank_item_head)
        ImageView img;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
