/*
 * Plain data holder for one topic category, with five String fields behind getters and setters and
 * no checks.
 */
package cn.com.brironor.esports.bean;

/**
 * One topic category: id, name, description, picture and number of topics.
 */
public class TalkTypeBean
{
    private String typeId;

    private String typeName;

    private String describe;

    private String img;

    /**
     * A count kept as text, so numeric use needs parsing first.
     */
    private String topIcNum;

    public String getTypeId()
    {
        return typeId;
    }

    public void setTypeId(String typeId)
    {
        this.typeId = typeId;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getDescribe()
    {
        return describe;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public String getTopIcNum()
    {
        return topIcNum;
    }

    public void setTopIcNum(String topIcNum)
    {
        this.topIcNum = topIcNum;
    }
}
