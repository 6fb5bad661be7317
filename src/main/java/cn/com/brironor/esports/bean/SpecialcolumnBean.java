/*
 * Plain data holder for one column article, with eight String fields behind getters and setters.
 * Nothing is checked or derived, so any field is null until set.
 */
package cn.com.brironor.esports.bean;

/**
 * One column article: picture, column introduction, title, keyword, counts and date.
 */
public class SpecialcolumnBean
{
    private String articleId;

    private String articleName;

    /**
     * introduce describes the column, while articleName is the article's own title; the two are
     * filled and read on their own.
     */
    private String introduce;

    /**
     * A single String: if it ever holds several keywords, splitting them is up to the reader.
     */
    private String keyWord;

    private String img;

    /**
     * Counts are text, not numbers, so they need parsing before any arithmetic.
     */
    private String commentNum;

    private String viewNum;

    private String createDate;

    public String getArticleId()
    {
        return articleId;
    }

    public void setArticleId(String articleId)
    {
        this.articleId = articleId;
    }

    public String getArticleName()
    {
        return articleName;
    }

    public void setArticleName(String articleName)
    {
        this.articleName = articleName;
    }

    public String getIntroduce()
    {
        return introduce;
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public String getKeyWord()
    {
        return keyWord;
    }

    public void setKeyWord(String keyWord)
    {
        this.keyWord = keyWord;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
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

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }
}
