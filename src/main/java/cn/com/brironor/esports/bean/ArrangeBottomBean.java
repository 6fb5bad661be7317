/*
 * Plain data holder for one scheduled match, with eight String fields, each reached only through
 * its getter and setter. Nothing is checked or converted, so any field is null until set, and
 * gameDate stays as the text it was given.
 */
package cn.com.brironor.esports.bean;

import java.io.Serializable;

/**
 * One match under a schedule date: the game, its time and the two teams. It is Serializable
 * because ArrangeTopBean, which holds a list of these, is.
 */
public class ArrangeBottomBean implements Serializable
{
    private String gameName;

    /**
     * Kept as text, with no date parsing here; any ordering or formatting happens in the code that
     * reads it.
     */
    private String gameDate;

    /**
     * Team A's id, name and image have a matching team B group below; a field added to one side
     * usually needs its twin on the other.
     */
    private String teamAId;

    private String teamAName;

    private String teamAImg;

    private String teamBId;

    private String teamBName;

    private String teamBImg;

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public String getGameDate()
    {
        return gameDate;
    }

    public void setGameDate(String gameDate)
    {
        this.gameDate = gameDate;
    }

    public String getTeamAId()
    {
        return teamAId;
    }

    public void setTeamAId(String teamAId)
    {
        this.teamAId = teamAId;
    }

    public String getTeamAName()
    {
        return teamAName;
    }

    public void setTeamAName(String teamAName)
    {
        this.teamAName = teamAName;
    }

    public String getTeamAImg()
    {
        return teamAImg;
    }

    public void setTeamAImg(String teamAImg)
    {
        this.teamAImg = teamAImg;
    }

    public String getTeamBId()
    {
        return teamBId;
    }

    public void setTeamBId(String teamBId)
    {
        this.teamBId = teamBId;
    }

    public String getTeamBName()
    {
        return teamBName;
    }

    public void setTeamBName(String teamBName)
    {
        this.teamBName = teamBName;
    }

    public String getTeamBImg()
    {
        return teamBImg;
    }

    public void setTeamBImg(String teamBImg)
    {
        this.teamBImg = teamBImg;
    }
}
