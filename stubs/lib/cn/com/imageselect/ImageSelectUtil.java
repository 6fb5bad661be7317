// Stand-in for the image-select library's ImageSelectUtil: loads images into ImageViews through
// Picasso (showImg), shows a list of images full screen to page through (lookImage), and deletes
// cached files (deleteCacheDirFile, deleteFolderFile; getPath is the library's image folder).
package cn.com.imageselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectUtil {

    private final Context context;

    public ImageSelectUtil(Context context) {
        this.context = context;
    }

    /** Loads the image at url into the view; a null or empty url clears the view instead. */
    public static void showImg(ImageView imageView, String url) {
        showImg(imageView, url, imageView.getContext());
    }

    /** Same as showImg(imageView, url), with the context to set Picasso up from if it isn't yet. */
    public static void showImg(ImageView imageView, String url, Context context) {
        if (imageView == null) {
            return;
        }
        Picasso picasso = picasso(context != null ? context : imageView.getContext());
        if (url == null || url.trim().isEmpty()) {
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        picasso.load(url).into(imageView);
    }

    /** Picasso's shared instance, made from the context when Picasso has no context of its own. */
    private static Picasso picasso(Context context) {
        try {
            return Picasso.get();
        } catch (IllegalStateException noContext) {
            synchronized (ImageSelectUtil.class) {
                try {
                    Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext()).build());
                } catch (IllegalStateException alreadySet) {
                    // Another caller set it up first.
                }
            }
            return Picasso.get();
        }
    }

    /**
     * Shows the images full screen, starting at index; swiping pages through them and a tap on an
     * image closes the preview.
     */
    public void lookImage(int index, ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final List<String> pages = new ArrayList<String>(urls);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        counter.setPadding(padding, padding, padding, padding);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                showImg(imageView, pages.get(position), context);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + pages.size());
            }
        });
        int start = Math.max(0, Math.min(index, pages.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + pages.size());

        dialog.setContentView(root);
        dialog.show();
    }

    /** Deletes everything inside the context's cache folder (the folder itself stays). */
    public static void deleteCacheDirFile(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            deleteFolderFile(cacheDir.getPath(), false);
        }
    }

    /**
     * Deletes what is inside the folder at path, everything below it included; the folder (or a
     * file at path) goes too when deleteThisPath is true.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (path == null || path.isEmpty()) {
            return;
        }
        deleteFile(new File(path), deleteThisPath);
    }

    private static void deleteFile(File file, boolean deleteThis) {
        // A link below the folder is removed itself; what it points to is left alone.
        File[] children = deleteThis && Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child, true);
            }
        }
        if (deleteThis) {
            file.delete();
        }
    }

    /** The folder this library keeps its images in, on external storage. */
    public static String getPath() {
        return new File(Environment.getExternalStorageDirectory(), "imageselect").getPath();
    }
}
