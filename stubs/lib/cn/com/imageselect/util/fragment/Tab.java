// Stand-in for the image-select library's Tab: one bottom tab's title, icon and fragment class.
package cn.com.imageselect.util.fragment;

public class Tab {

    private final String title;
    private final int icon;
    private final Class<?> fragment;

    public Tab(String title, int icon, Class<?> fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
