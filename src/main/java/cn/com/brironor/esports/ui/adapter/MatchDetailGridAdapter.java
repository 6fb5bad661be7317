/*
 * Supplies grid cells for a list of player entries, each cell showing an image, a player name and
 * a real name. getView inflates a cell only when no recycled view is offered. It pairs each new
 * cell with a ViewHolder kept in the view's tag, so later reuses skip the view lookups. The list
 * is stored by reference, not copied.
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
import cn.com.brironor.esports.bean.MatchDetailGridBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class MatchDetailGridAdapter extends BaseAdapter{

    private List<MatchDetailGridBean> matchDetailGridBeans;
    private Context context;

    public MatchDetailGridAdapter(List<MatchDetailGridBean> matchDetailGridBeans,Context context){
        this.matchDetailGridBeans =matchDetailGridBeans;
        this.context =context;
    }

    @Override
    public int getCount() {
        return matchDetailGridBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return matchDetailGridBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it points at a different entry once the list is
        // reordered or shortened.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view ==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_matchdetailgrid,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            // A recycled view always carries a holder in its tag, because every view made here
            // gets one before it is returned.
            holder = (ViewHolder) view.getTag();
        }
        MatchDetailGridBean bean =matchDetailGridBeans.get(i);
        ImageSelectUtil.showImg(holder.head,bean.getPlayerImg());
        // The gameId view shows the player name and the name view shows the real name; the binding
        // ties each to its own layout id.
        holder.gameId.setText(bean.getPlayerName());
        holder.name.setText(bean.getRealName());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_matchdetail_head)
        ImageView head;
        @BindView(R.id.item_matchdetail_gameid)
        TextView gameId;
        @BindView(R.id.item_matchdetail_name)
        TextView name;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
