/*
 * Serializable holder for one work-experience entry: id, start and end dates, unit and duty, all
 * stored as text.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class WorkExperience  implements Serializable {

    /**
     * id : 0
     * end_time : 2017-12-12
     * start_time : 2017-12-12
     * unit : 越南朋友
     * duty : zfsfzzf
     */

    private String id;
    /**
     * Dates are kept as plain text; nothing here checks their format or that start_time comes
     * before end_time.
     */
    private String end_time;
    private String start_time;
    private String unit;
    private String duty;

    public String getDuty() {
        return duty;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUnit() {
        return unit;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Takes start_time before end_time, the reverse of the assignment order, which has no effect;
     * id is not set and stays null.
     */
    public WorkExperience(String start_time, String end_time, String unit, String duty) {
        this.end_time = end_time;
        this.start_time = start_time;
        this.unit = unit;
        this.duty = duty;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public WorkExperience() {
    }
}
