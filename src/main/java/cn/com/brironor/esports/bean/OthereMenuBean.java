package cn.com.brironor.esports.bean;

/**
 * One row of the profile menu: its title and the drawable resource id of its icon.
 */
public class OthereMenuBean
{
    private String title;

    private int drawable;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getDrawable()
    {
        return drawable;
    }

    public void setDrawable(int drawable)
    {
        this.drawable = drawable;
    }
}
