/*
 * Shows the cooking steps as numbered editable text fields, writing each edit straight into the
 * caller's string list. Each bind detaches the watcher kept in the field's tag, sets the text,
 * then attaches a fresh watcher, so setText never fires the old one. Typing into the last step
 * appends an empty string and a new row.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.R
import cn.com.brirovan.activity.FoodEditActivity

class StepAdapter(private val items: MutableList<String>?, private val mContext: Context) : RecyclerView.Adapter<StepAdapter.StepViewHolder>() {

    override fun onBindViewHolder(viewHolder: StepViewHolder, holderPosition: Int) {
        // The position is read from the holder rather than the parameter and is captured by the
        // watcher for its writes.
        val position = viewHolder.adapterPosition
        viewHolder.numberView.text = (position + 1).toString()
        (viewHolder.textInput.tag as? TextWatcher)?.let { viewHolder.textInput.removeTextChangedListener(it) }
        viewHolder.textInput.setText(items?.get(position))
        // A non-last step's number is enabled only when it has text, and the last one is disabled;
        // items ["a", ""] bind row 0 enabled and row 1 disabled.
        if (items!!.size > position + 1) {
            viewHolder.numberView.isEnabled = !TextUtils.isEmpty(items?.get(position))
        } else if (items.size == position + 1) {
            viewHolder.numberView.isEnabled = false
        }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                FoodEditActivity.isCuisineChosen = true
                items!![position] = p0.toString()
                viewHolder.numberView.isEnabled = !TextUtils.isEmpty(p0.toString())
                // A non-empty last step appends "" so a blank step appears below it.
                if (p0.toString().isNotEmpty() && position + 1 == items?.size) {
                    items!!.add("")
                    notifyItemInserted(position + 1)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

        }
        viewHolder.textInput.addTextChangedListener(watcher)
        // The tag keeps this watcher so the next bind can remove it.
        viewHolder.textInput.tag = watcher
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.upload2conlist, parent, false)
        return StepViewHolder(view)
    }

    fun getData(): MutableList<String>? {
        return items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numberView: TextView = itemView.findViewById(R.id.upload2_contentlist_num)
        var textInput: EditText = itemView.findViewById(R.id.upload2_contentlist_text)
    }
}
