package com.android.tag;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One tag shown by TagView: its text and how it is drawn (text colour and size, background and
 * pressed colours, corner radius, border), plus the data a click needs (id, des, skuid) and a
 * selected flag that screens toggle.
 */
public class Tag {

    public String id;
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14f;
    public int layoutColor = Color.parseColor("#AED374");
    public int layoutColorPress = Color.parseColor("#88363636");
    public boolean isDeletable;
    public float radius = 5f;
    public float layoutBorderSize;
    public int layoutBorderColor = Color.WHITE;
    public boolean selected;
    /** false: a click does not change the selection */
    public boolean selectable = true;
    public boolean clickable = true;
    /** drawn instead of layoutColor when set */
    public Drawable background;
    public float alpha = 1f;
    public String des;
    public String skuid;

    public Tag(String text) {
        this.text = text;
    }
}
