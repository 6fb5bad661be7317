/*
 * Adapts a list of menu entries, each with a title and a local drawable, to rows of an
 * adapter-backed widget. A view is inflated only when none is recycled. Its holder rides in the
 * tag, so reuse skips the lookups. No click handling is set here.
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
import cn.com.brironor.esports.bean.OthereMenuBean;

import java.util.List;

public class OtherMenuAdapter extends BaseAdapter{

    private List<OthereMenuBean> othereMenuBeans;
    private Context context;

    public OtherMenuAdapter(List<OthereMenuBean> othereMenuBeans, Context context){
        this.othereMenuBeans =othereMenuBeans;
        this.context =context;
    }

    @Override
    public int getCount() {
        return othereMenuBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return othereMenuBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view ==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_othermenu,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        OthereMenuBean bean =othereMenuBeans.get(i);
        holder.title.setText(bean.getTitle());
        // The drawable value must be a resource id, since setImageResource takes one. The icon
        // therefore comes from the app's resources rather than from ImageSelectUtil as in the
        // other adapters.
        holder.img.setImageResource(bean.getDrawable());
        return view;
    }


    class ViewHolder {
        @BindView(R.id.other_item_text)
        TextView title;
        @BindView(R.id.other_item_img)
        ImageView img;
        public ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }
}
