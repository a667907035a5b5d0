/*
 * Groups one object of each of five section types, FindDataTop, FindDataSelect, FindData4UList,
 * FindDataAllSee and FindDataTalkAbout, plus an int. Each is set and read on its own, and any
 * section left unset stays null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FindDataList implements Serializable {

    /**
     * Unlike the String des fields in the other beans, this one is an int and reads 0 until it is
     * set.
     */
    private int des;
    private FindDataTop dataTop;
    private FindDataSelect dataSelectList;
    private FindData4UList data4UList;
    private FindDataAllSee dataAllSee;
    /**
     * FindDataTalkAbout extends FindDataAllSee, so this field and dataAllSee hold the same shape
     * of data.
     */
    private FindDataTalkAbout dataTalkAbout;

    public int getDes() {
        return des;
    }

    public void setDes(int des) {
        this.des = des;
    }

    public FindDataTop getDataTop() {
        return dataTop;
    }

    public void setDataTop(FindDataTop dataTop) {
        this.dataTop = dataTop;
    }

    public FindDataSelect getDataSelectList() {
        return dataSelectList;
    }

    public void setDataSelectList(FindDataSelect dataSelectList) {
        this.dataSelectList = dataSelectList;
    }

    public FindData4UList getData4UList() {
        return data4UList;
    }

    public void setData4UList(FindData4UList data4UList) {
        this.data4UList = data4UList;
    }

    public FindDataAllSee getDataAllSee() {
        return dataAllSee;
    }

    public void setDataAllSee(FindDataAllSee dataAllSee) {
        this.dataAllSee = dataAllSee;
    }

    public FindDataTalkAbout getDataTalkAbout() {
        return dataTalkAbout;
    }

    public void setDataTalkAbout(FindDataTalkAbout dataTalkAbout) {
        this.dataTalkAbout = dataTalkAbout;
    }
}
