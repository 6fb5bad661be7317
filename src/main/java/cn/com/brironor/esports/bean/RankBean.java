/*
 * Plain data holder for one ranking row, with four String fields behind getters and setters and no
 * checks.
 */
package cn.com.brironor.esports.bean;

/**
 * One team in the ranking: its place, name, logo and score.
 */
public class RankBean
{
    /**
     * rank and score are text, so ordering by the raw strings puts "10" before "2"; parse them for
     * numeric order.
     */
    private String rank;

    private String teamName;

    private String teamImg;

    private String score;

    public String getRank()
    {
        return rank;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public String getTeamName()
    {
        return teamName;
    }

    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }

    public String getTeamImg()
    {
        return teamImg;
    }

    public void setTeamImg(String teamImg)
    {
        this.teamImg = teamImg;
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
