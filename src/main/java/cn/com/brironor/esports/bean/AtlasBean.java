/*
 * Plain data holder for one image set, with String fields and a list of image urls behind plain
 * getters and setters. Counts and date are text, not numbers.
 */
package cn.com.brironor.esports.bean;

import java.util.List;

/**
 * One image set: its title, counts, date and the urls of all its pictures.
 */
public class AtlasBean
{
    private String pictureId;

    private String title;

    /**
     * Text, not an int: arithmetic on viewNum or commentNum needs parsing first, and a null or
     * non-numeric value would fail there.
     */
    private String viewNum;

    private String commentNum;

    private String createDate;

    private List<String> imgs;

    public String getPictureId()
    {
        return pictureId;
    }

    public void setPictureId(String pictureId)
    {
        this.pictureId = pictureId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getViewNum()
    {
        return viewNum;
    }

    public void setViewNum(String viewNum)
    {
        this.viewNum = viewNum;
    }

    public String getCommentNum()
    {
        return commentNum;
    }

    public void setCommentNum(String commentNum)
    {
        this.commentNum = commentNum;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public List<String> getImgs()
    {
        return imgs;
    }

    /**
     * Stores the list passed in, not a copy, so later changes to that list show through getImgs.
     */
    public void setImgs(List<String> imgs)
    {
        this.imgs = imgs;
    }
}
