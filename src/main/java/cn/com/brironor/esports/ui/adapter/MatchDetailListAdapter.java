/*
 * Renders one row per match record: game name, date, the two team names and each team's side of
 * the score. Rows are recycled through the holder kept in the view tag. Every call writes all six
 * text views, so none keeps text from a prior position. The score string is split twice per bind,
 * once for each team.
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
import cn.com.brironor.esports.bean.MatchDetailListBean;

import java.util.List;

public class MatchDetailListAdapter extends BaseAdapter{

    private List<MatchDetailListBean> matchDetailListBeans;
    private Context context;

    public MatchDetailListAdapter(List<MatchDetailListBean> matchDetailListBeans,Context context){
        this.matchDetailListBeans =matchDetailListBeans;
        this.context =context;
    }

    @Override
    public int getCount() {
        return matchDetailListBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return matchDetailListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_matchdetaillist,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        MatchDetailListBean bean =matchDetailListBeans.get(i);
        holder.name.setText(bean.getGameName());
        holder.teamA.setText(bean.getTeamAName());
        // The score is expected as two parts joined by a colon; for "3:1" this left-hand view gets
        // element 0, "3".
        holder.teamAs.setText(bean.getScore().split(":")[0]);
        holder.teamB.setText(bean.getTeamBName());
        // Element 1 holds the right-hand score, "1" for "3:1". A score with no colon, or with
        // nothing after it such as "3:", yields a one-element array and this index throws; a null
        // score already throws at the earlier split.
        holder.teamBs.setText(bean.getScore().split(":")[1]);
        holder.time.setText(bean.getGameDate());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_matchdetaillist_name)
        TextView name;
        @BindView(R.id.item_matchdetaillist_time)
        TextView time;
        @BindView(R.id.item_matchdetaillist_teamA)
        TextView teamA;
        @BindView(R.id.item_matchdetaillist_teamAs)
        TextView teamAs;
        @BindView(R.id.item_matchdetaillist_teamB)
        TextView teamB;
        @BindView(R.id.item_matchdetaillist_teamBs)
        TextView teamBs;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
