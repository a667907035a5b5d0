/*
 * Holds two text fields, unit and work_begin_year, as a Serializable bean with plain getters and
 * setters that store values unchecked and may hold null.
 */
package cn.com.brirovan.fucation.bean;

import java.io.Serializable;

public class JobBean implements Serializable {

    private String unit;
    private String work_begin_year;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWork_begin_year() {
        return work_begin_year;
    }

    public void setWork_begin_year(String work_begin_year) {
        this.work_begin_year = work_begin_year;
    }
}
