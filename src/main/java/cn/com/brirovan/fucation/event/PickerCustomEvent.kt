/*
 * Bundles three nullable option indices with a nullable view, all mutable.
 */
package cn.com.brirovan.fucation.event

import android.view.View

data class PickerCustomEvent(
    var options1: Int?, var options2: Int?, var options3: Int?,
    var v: View?
)
