/*
 * Plain data holder for one followed user, with four String fields and one boolean, each behind a
 * getter and setter with no checks.
 */
package cn.com.brironor.esports.bean;

/**
 * One followed user, with the number of topics they wrote and whether they are followed now.
 */
public class FollowBean
{
    private String attentionId;

    private String attentionName;

    private String attentionHeaderUrl;

    /**
     * Text, not a number, so arithmetic on it needs parsing first.
     */
    private String topicNum;

    /**
     * A primitive boolean, so it reads false until set; unlike the String fields it can never be
     * null.
     */
    private boolean concernedAbout;

    public String getAttentionId()
    {
        return attentionId;
    }

    public void setAttentionId(String attentionId)
    {
        this.attentionId = attentionId;
    }

    public String getAttentionName()
    {
        return attentionName;
    }

    public void setAttentionName(String attentionName)
    {
        this.attentionName = attentionName;
    }

    public String getAttentionHeaderUrl()
    {
        return attentionHeaderUrl;
    }

    public void setAttentionHeaderUrl(String attentionHeaderUrl)
    {
        this.attentionHeaderUrl = attentionHeaderUrl;
    }

    public String getTopicNum()
    {
        return topicNum;
    }

    public void setTopicNum(String topicNum)
    {
        this.topicNum = topicNum;
    }

    public boolean isConcernedAbout()
    {
        return concernedAbout;
    }

    public void setConcernedAbout(boolean concernedAbout)
    {
        this.concernedAbout = concernedAbout;
    }
}
