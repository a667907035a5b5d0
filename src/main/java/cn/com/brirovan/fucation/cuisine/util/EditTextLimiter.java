/*
 * Sets a maximum text length on an EditText without dropping the other input filters it already
 * has.
 */
package cn.com.brirovan.fucation.cuisine.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Caps how many characters an EditText takes, keeping the filters it already has. */
public class EditTextLimiter {

    /**
     * A null EditText is ignored. Any existing LengthFilter is removed first, so calling this
     * twice leaves one cap: with 20 and then 50, only 50 applies.
     */
    public static void limitLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter f : editText.getFilters()) {
            if (!(f instanceof InputFilter.LengthFilter)) {
                filters.add(f);
            }
        }
        // The new cap goes after the kept filters, so those filters keep their order ahead of it.
        filters.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }
}
