// Stand-in for the Banner library's image loader: the app subclasses it to put the image named by
// path into each ImageView the banner makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
