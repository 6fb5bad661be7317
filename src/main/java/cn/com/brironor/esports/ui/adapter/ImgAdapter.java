package cn.com.brironor.esports.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brironor.esports.R;
import cn.com.imageselect.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures. It shows the urls it is given; a tap on a cell opens the preview at that
 * position among all the urls, which with the two-list constructor may be more than are shown
 * (the shown ones being the first of them).
 */
public class ImgAdapter extends BaseAdapter {
    private Context context;
    private List<String> urls;
    private List<String> allUrls;

    public ImgAdapter(List<String> urls, Context context) {
        this(urls, urls, context);
    }

    public ImgAdapter(List<String> urls, List<String> allUrls, Context context) {
        this.urls = urls;
        this.allUrls = allUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageSelectUtil.showImg(viewHolder.img, urls.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImageSelectUtil(context).lookImage(position, new ArrayList<>(allUrls));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_item)
        ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
