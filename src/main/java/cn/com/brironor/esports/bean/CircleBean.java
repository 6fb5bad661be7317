/*
 * Plain data holder for one topic row, with String fields plus a list of picture urls, all behind
 * plain getters and setters. Nothing is validated or derived, so every field is null until a
 * setter or a JSON parser fills it.
 */
package cn.com.brironor.esports.bean;

import java.util.ArrayList;

/**
 * One community topic and its author. imgUrl is the raw image value and imgUrls the list of
 * picture urls; imgUrls is an ArrayList because the image preview
 * (ImageSelectUtil.lookImage) takes one.
 */
public class CircleBean
{
    private String topIcId;

    private String userId;

    private String userName;

    private String headerUrl;

    private String createDate;

    private String subInfo;

    /**
     * commentNum and viewNum are text, so numeric use needs parsing, and a null or non-numeric
     * value would fail at that step.
     */
    private String commentNum;

    private String viewNum;

    /**
     * A String, unlike FollowBean's boolean flag, so code reading it compares text values rather
     * than testing a boolean.
     */
    private String isAttention;

    /**
     * Independent of imgUrls: setting one never updates the other, so a producer that fills only
     * one leaves the other null.
     */
    private String imgUrl;

    private ArrayList<String> imgUrls;

    public String getTopIcId()
    {
        return topIcId;
    }

    public void setTopIcId(String topIcId)
    {
        this.topIcId = topIcId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getHeaderUrl()
    {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl)
    {
        this.headerUrl = headerUrl;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getSubInfo()
    {
        return subInfo;
    }

    public void setSubInfo(String subInfo)
    {
        this.subInfo = subInfo;
    }

    public String getCommentNum()
    {
        return commentNum;
    }

    public void setCommentNum(String commentNum)
    {
        this.commentNum = commentNum;
    }

    public String getViewNum()
    {
        return viewNum;
    }

    public void setViewNum(String viewNum)
    {
        this.viewNum = viewNum;
    }

    public String getIsAttention()
    {
        return isAttention;
    }

    public void setIsAttention(String isAttention)
    {
        this.isAttention = isAttention;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public ArrayList<String> getImgUrls()
    {
        return imgUrls;
    }

    /**
     * Keeps the list reference passed in rather than copying it, so the caller and this bean share
     * one list.
     */
    public void setImgUrls(ArrayList<String> imgUrls)
    {
        this.imgUrls = imgUrls;
    }
}
