/*
 * Feeds an ExpandableListView with a schedule. Each ArrangeTopBean is a group that shows a date,
 * and each entry of its getScheduleTeamVoList is a child row that shows a match name, a time, two
 * team names and two team images. Rows are inflated once and then reused through a holder stored
 * in the view's tag. Tapping a team image opens MatchDetailActivity with that team's id in the
 * "id" extra.
 */
package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.brironor.esports.bean.ArrangeBottomBean;
import cn.com.brironor.esports.bean.ArrangeTopBean;
import cn.com.brironor.esports.ui.activity.MatchDetailActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class ArrangeAdapter extends BaseExpandableListAdapter {

    private List<ArrangeTopBean> arrangeTopBeans;
    private Context context;

    public ArrangeAdapter(List<ArrangeTopBean> arrangeTopBeans, Context context) {
        this.arrangeTopBeans = arrangeTopBeans;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return arrangeTopBeans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose list is empty shows its header with no child rows.
        return arrangeTopBeans.get(i).getScheduleTeamVoList().size();
    }

    @Override
    public Object getGroup(int i) {
        return arrangeTopBeans.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return arrangeTopBeans.get(i).getScheduleTeamVoList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, so they shift when the list is reordered; this is why
        // hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            // Passing null as the parent means the layout_ attributes on the root of
            // item_arrange_top are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_arrange_top, null);
            groupViewHolder = new GroupViewHolder(view);
            // The tag keeps the holder so a recycled view skips the id lookups; the cast below
            // relies on every reused view having been created in this branch.
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        groupViewHolder.time.setText(arrangeTopBeans.get(i).getScheduleDate());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_arrange_bottom, null);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
            // Every field is set on each call because a recycled row still shows the previous
            // child's data.
            ArrangeBottomBean arrangeBottomBean = arrangeTopBeans.get(groupPosition).getScheduleTeamVoList().get(childPosition);
            childViewHolder.title.setText(arrangeBottomBean.getGameName());
            childViewHolder.time.setText(arrangeBottomBean.getGameDate());
            childViewHolder.leftName.setText(arrangeBottomBean.getTeamAName());
            childViewHolder.rightName.setText(arrangeBottomBean.getTeamBName());
            ImageSelectUtil.showImg(childViewHolder.leftHead,arrangeBottomBean.getTeamAImg());
            ImageSelectUtil.showImg(childViewHolder.rightHead,arrangeBottomBean.getTeamBImg());
        // A fresh listener replaces the one from the row's earlier use. It captures groupPosition
        // and childPosition and looks the bean up again when clicked, so the id comes from
        // whatever sits at those positions at click time.
        childViewHolder.leftHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MatchDetailActivity.class);
                intent.putExtra("id", arrangeTopBeans.get(groupPosition).getScheduleTeamVoList().get(childPosition).getTeamAId());
                context.startActivity(intent);
            }
        });
        childViewHolder.rightHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MatchDetailActivity.class);
                intent.putExtra("id", arrangeTopBeans.get(groupPosition).getScheduleTeamVoList().get(childPosition).getTeamBId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false keeps child rows from being selectable list items, so the two image
        // listeners are each row's only click handling.
        return false;
    }

    /**
     * Holds a group header's date view; ArrangeAdapter$GroupViewHolder_ViewBinding fills it when
     * the constructor calls ButterKnife.bind.
     */
    class GroupViewHolder {
        @BindView(R.id.arrange_top_time)
        TextView time;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one schedule row's six views, filled by ArrangeAdapter$ChildViewHolder_ViewBinding
     * through ButterKnife.bind.
     */
    class ChildViewHolder {
        @BindView(R.id.arrange_bottom_leftHead)
        ImageView leftHead;
        @BindView(R.id.arrange_bottom_leftName)
        TextView leftName;
        @BindView(R.id.arrange_bottom_rightHead)
        ImageView rightHead;
        @BindView(R.id.arrange_bottom_rightName)
        TextView rightName;
        @BindView(R.id.arrange_bottom_time)
        TextView time;
        @BindView(R.id.arrange_bottom_title)
        TextView title;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
