/*
 * Pairs a nullable date with a nullable view; both fields are mutable.
 */
package cn.com.brirovan.fucation.event

import android.view.View
import java.util.Date

data class PickerYearEvent(var date: Date?, var v: View?)
