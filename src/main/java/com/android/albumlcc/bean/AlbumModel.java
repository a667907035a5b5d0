/*
 * Holds one album's name, picture count, cover path and a check flag. One constructor takes no
 * arguments; the other sets everything but the flag.
 */
package com.android.albumlcc.bean;

/**
 * One album (folder) of the device's pictures: its name, how many pictures it holds and its
 * cover.
 */
public class AlbumModel {

    private String name;
    private int count;
    /**
     * Path of the picture used as the album cover; the list adapter loads it as a file and skips
     * the cover when it is null.
     */
    private String recent;
    private boolean check;

    public AlbumModel() {
    }

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
