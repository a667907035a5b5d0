package com.dalrolin.listener;

/**
 * A view whose opacity follows a scroll position: setGrade(0..255) sets the alpha, and
 * setGradeColor the colour it is drawn in.
 */
public interface GradeTarget {

    void setGrade(int grade);

    void setGradeColor(int red, int green, int blue);
}
