/*
 * Plain data holder for one player, with three String fields behind getters and setters and no
 * checks.
 */
package cn.com.brironor.esports.bean;

/**
 * One player of a team: picture, game name and real name.
 */
public class MatchDetailGridBean
{
    private String playerImg;

    private String playerName;

    /**
     * Kept apart from playerName, so callers pick which of the two to show.
     */
    private String realName;

    public String getPlayerImg()
    {
        return playerImg;
    }

    public void setPlayerImg(String playerImg)
    {
        this.playerImg = playerImg;
    }

    public String getPlayerName()
    {
        return playerName;
    }

    public void setPlayerName(String playerName)
    {
        this.playerName = playerName;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }
}
