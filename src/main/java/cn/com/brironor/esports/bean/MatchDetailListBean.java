/*
 * Plain data holder for one past match, with five String fields behind getters and setters. The
 * score text is stored as given and is neither split nor checked here.
 */
package cn.com.brironor.esports.bean;

/**
 * One past match of a team. score has the form "A:B".
 */
public class MatchDetailListBean
{
    private String gameName;

    private String gameDate;

    private String teamAName;

    private String teamBName;

    /**
     * To get the two numbers, split on the colon and parse each side, so "3:1" gives 3 and 1.
     */
    private String score;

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

    public String getTeamAName()
    {
        return teamAName;
    }

    public void setTeamAName(String teamAName)
    {
        this.teamAName = teamAName;
    }

    public String getTeamBName()
    {
        return teamBName;
    }

    public void setTeamBName(String teamBName)
    {
        this.teamBName = teamBName;
    }

    public String getScore()
    {
        return score;
    }

    public void setScore(String score)
    {
        this.score = score;
    }
}
