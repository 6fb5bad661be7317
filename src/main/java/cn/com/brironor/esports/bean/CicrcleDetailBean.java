/*
 * Plain data holder for one comment, with four String fields, each read and written through a
 * getter and setter with no checks, so any field is null until set.
 */
package cn.com.brironor.esports.bean;

/**
 * One comment: the commenter's name and avatar, when it was written and its text.
 */
public class CicrcleDetailBean
{
    private String userName;

    private String headerUrl;

    /**
     * Free text; no date type or parsing is applied here.
     */
    private String createDate;

    private String content;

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

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
