package cn.com.brirovan.fucation.util

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import cn.com.brirovan.fucation.event.PickerCustomEvent
import cn.com.brirovan.fucation.event.PickerYearEvent
import com.android.rxbus.RxBus
import java.util.Calendar

/**
 * Wheel pickers shown as dialogs. The choice is not returned: it is posted on RxBus, a
 * [PickerYearEvent] for dates/years and a [PickerCustomEvent] (option indices) for option lists,
 * with [v] (the clicked view) so each screen can tell which field the answer belongs to.
 */
class PickerHelper {

    companion object {

        private const val MIN_YEAR = 1900

        /** A year wheel from 1900 to this year, opened on [calendar]'s year; posts 1 January of the chosen year. */
        @JvmStatic
        fun showYearPicker(context: Context, title: String?, calendar: Calendar?, v: View?) {
            val now = Calendar.getInstance()
            val maxYear = now.get(Calendar.YEAR)
            val picker = NumberPicker(context).apply {
                minValue = MIN_YEAR
                maxValue = maxYear
                wrapSelectorWheel = false
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                value = (calendar ?: now).get(Calendar.YEAR).coerceIn(MIN_YEAR, maxYear)
            }
            dialog(context, title, picker) {
                val chosen = Calendar.getInstance()
                chosen.clear()
                chosen.set(picker.value, 0, 1)
                RxBus.getInstance().post(PickerYearEvent(chosen.time, v))
            }
        }

        /** A full date picker (no future dates) opened on [calendar]; posts the chosen day. */
        @JvmStatic
        fun showDatePicker(context: Context, title: String?, calendar: Calendar?, v: View?) {
            val start = calendar ?: Calendar.getInstance()
            val dialog = DatePickerDialog(
                context,
                { _, year, month, day ->
                    val chosen = Calendar.getInstance()
                    chosen.clear()
                    chosen.set(year, month, day)
                    RxBus.getInstance().post(PickerYearEvent(chosen.time, v))
                },
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)
            )
            dialog.datePicker.maxDate = System.currentTimeMillis()
            if (!title.isNullOrEmpty()) dialog.setTitle(title)
            dialog.show()
        }

        /**
         * Up to three linked wheels: [options2]/[options3] hold, per index of the wheel before, the
         * items of the next wheel (null = no such wheel). Opens on the given indices (null = 0) and
         * posts the chosen indices (null for absent wheels).
         */
        @JvmStatic
        fun showOptionsPicker(
            context: Context, title: String?,
            options1: List<String>, options2: List<List<String>>?, options3: List<List<List<String>>>?,
            select1: Int?, select2: Int?, select3: Int?, v: View?
        ) {
            if (options1.isEmpty()) return
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            val p1 = wheel(context, options1, select1 ?: 0)
            row.addView(p1, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            var p2: NumberPicker? = null
            var p3: NumberPicker? = null
            if (options2 != null) {
                p2 = wheel(context, options2.getOrNull(p1.value) ?: emptyList(), select2 ?: 0)
                row.addView(p2, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            if (options3 != null && p2 != null) {
                p3 = wheel(context, options3.getOrNull(p1.value)?.getOrNull(p2.value) ?: emptyList(), select3 ?: 0)
                row.addView(p3, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            p1.setOnValueChangedListener { _, _, new1 ->
                if (p2 != null && options2 != null) {
                    fill(p2, options2.getOrNull(new1) ?: emptyList(), 0)
                    if (p3 != null && options3 != null) {
                        fill(p3, options3.getOrNull(new1)?.getOrNull(p2.value) ?: emptyList(), 0)
                    }
                }
            }
            p2?.setOnValueChangedListener { _, _, new2 ->
                if (p3 != null && options3 != null) {
                    fill(p3, options3.getOrNull(p1.value)?.getOrNull(new2) ?: emptyList(), 0)
                }
            }
            dialog(context, title, row) {
                RxBus.getInstance().post(PickerCustomEvent(p1.value, p2?.value, p3?.value, v))
            }
        }

        /** Year wheel plus month wheel ([monthsByYear] per year index); same event as [showOptionsPicker]. */
        @JvmStatic
        fun showYearMonthOptionsPicker(
            context: Context, title: String?,
            years: List<String>, monthsByYear: List<List<String>>?, options3: List<List<List<String>>>?,
            select1: Int?, select2: Int?, select3: Int?, v: View?
        ) {
            showOptionsPicker(context, title, years, monthsByYear, options3, select1, select2, select3, v)
        }

        private fun wheel(context: Context, items: List<String>, selected: Int): NumberPicker {
            val picker = NumberPicker(context)
            picker.wrapSelectorWheel = false
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            fill(picker, items, selected)
            return picker
        }

        private fun fill(picker: NumberPicker, items: List<String>, selected: Int) {
            val values = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
            // Shrink the range before swapping the labels, or NumberPicker rejects the array.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = values.size - 1
            picker.displayedValues = values
            picker.value = selected.coerceIn(0, values.size - 1)
        }

        private fun dialog(context: Context, title: String?, content: View, onOk: () -> Unit) {
            val builder = AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok) { d, _ ->
                    onOk()
                    d.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            builder.show()
        }
    }
}
