/*
 * Serializable holder pairing one schedule date string with the list of ArrangeBottomBean entries
 * under it; both are plain get/set pairs with no checks or defaults, so either can be null.
 */
package cn.com.brironor.esports.bean;

import java.io.Serializable;
import java.util.List;

public class ArrangeTopBean implements Serializable
{
    private String scheduleDate;

    private List<ArrangeBottomBean> scheduleTeamVoList;

    public String getScheduleDate()
    {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate)
    {
        this.scheduleDate = scheduleDate;
    }

    public List<ArrangeBottomBean> getScheduleTeamVoList()
    {
        return scheduleTeamVoList;
    }

    public void setScheduleTeamVoList(List<ArrangeBottomBean> scheduleTeamVoList)
    {
        this.scheduleTeamVoList = scheduleTeamVoList;
    }
}
