package com.android.tag;

/**
 * Told which tag of a TagView was clicked.
 */
public interface OnTagClickListener {
    void onTagClick(int position, Tag tag);
}
