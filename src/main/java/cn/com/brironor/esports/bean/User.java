/*
 * Account data with five String fields behind getters and setters. The class is Serializable so a
 * User can travel in an Intent or Bundle, and fastjson fills it by matching these property names
 * against JSON keys.
 */
package cn.com.brironor.esports.bean;

import java.io.Serializable;

/**
 * A user account: the logged-in user (which Constants keeps as JSON) or another person's profile.
 * The password is never stored here.
 */
public class User implements Serializable
{
    /**
     * Other screens use this value as the user's key, so it should not change once the account
     * exists.
     */
    private String id;

    private String userName;

    private String userMobile;

    private String headerUrl;

    private String signature;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserMobile()
    {
        return userMobile;
    }

    public void setUserMobile(String userMobile)
    {
        this.userMobile = userMobile;
    }

    public String getHeaderUrl()
    {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl)
    {
        this.headerUrl = headerUrl;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }
}
