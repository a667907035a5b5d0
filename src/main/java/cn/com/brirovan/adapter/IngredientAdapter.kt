/*
 * Shows editable ingredient rows, each a name field and an amount field, backed by the caller's
 * InputContent list, which every edit writes into directly so getData returns the typed values.
 * onBindViewHolder detaches the holder's previous watchers, fills both fields, then attaches new
 * ones. Typing a name into the last row appends an empty InputContent, so a new blank row follows.
 * The amount field shows a drop-down of suggestions, and any edit sets the shared flag
 * FoodEditActivity.isCuisineChosen.
 */
package cn.com.brirovan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.R
import cn.com.brirovan.activity.FoodEditActivity
import cn.com.brirovan.model.InputContent
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.LanguageUtil

/**
 * type only picks the name hint through the TYPE_ constants, and a null data list shows no rows.
 */
class IngredientAdapter(private val mContext: Context, private val data: MutableList<InputContent>?, private val type: String) : RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder>() {


    // 单位数据
    private val units: MutableList<String> = mutableListOf()

    // 最后面的文字
    private val lastWords: List<String> = listOf("少许", "适量")

    // 输入数值时，拼接了单位的联想列表
    private val lastWordsAndUnitLastList: MutableList<String> = mutableListOf()

    /**
     * Returns the same list the adapter edits in place, including any blank row the name watcher
     * appended.
     */
    fun getData(): MutableList<InputContent>? {
        return data
    }

    /**
     * Units are chosen once, at construction: if the locale language contains "en" or "EN", ten
     * fixed English names are used, otherwise thirteen string resources; a later locale change
     * does not rebuild them.
     */
    init {
        if (!LanguageUtil.getLocaleLanguage().contains("en") && !LanguageUtil.getLocaleLanguage().contains("EN")) {
            units.add(mContext.getString(R.string.food_unit_01))
            units.add(mContext.getString(R.string.food_unit_02))
            units.add(mContext.getString(R.string.food_unit_03))
            units.add(mContext.getString(R.string.food_unit_04))
            units.add(mContext.getString(R.string.food_unit_05))
            units.add(mContext.getString(R.string.food_unit_06))
            units.add(mContext.getString(R.string.food_unit_07))
            units.add(mContext.getString(R.string.food_unit_08))
            units.add(mContext.getString(R.string.food_unit_09))
            units.add(mContext.getString(R.string.food_unit_10))
            units.add(mContext.getString(R.string.food_unit_11))
            units.add(mContext.getString(R.string.food_unit_12))
            units.add(mContext.getString(R.string.food_unit_13))
        } else {
            units.add("mg")
            units.add("g")
            units.add("ml")
            units.add("block")
            units.add("kg")
            units.add("cup")
            units.add("teaspoon")
            units.add("tablespoons")
            units.add("pound")
            units.add("ounces")
        }
    }

    /**
     * 用输入内容拼接每个单位，生成联想列表
     */
    private fun fillSuggestions(list: List<String>, inputText: String) {
        // One list is reused for every row, so it is cleared first; input "2" with units g and kg
        // yields "2 g" and "2 kg".
        lastWordsAndUnitLastList.clear()
        list.forEach {
            lastWordsAndUnitLastList.add(inputText + " " + it)
        }
    }

    override fun getItemCount(): Int {
        return this.data?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: IngredientViewHolder, @SuppressLint("RecyclerView") position: Int) {
        viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"))
        // Any other type value leaves the hint from the layout.
        when(type){
            TYPE_MAIN -> viewHolder.nameInput.setHint(R.string.fill_main_ingredients)
            TYPE_SUB -> viewHolder.nameInput.setHint(R.string.fill_assist_ingredients)
            TYPE_SEASON -> viewHolder.nameInput.setHint(R.string.fill_seasonings)
        }
        // Watchers must be detached before setText below, or setting the text would fire the
        // previous bind's watchers, writing into another row, setting isCuisineChosen and possibly
        // appending a row during binding.
        viewHolder.nameWatcher?.let { viewHolder.nameInput.removeTextChangedListener(it) }
        viewHolder.valueWatcher?.let { viewHolder.valueInput.removeTextChangedListener(it) }
        viewHolder.nameInput.setText(data?.get(position)?.item)
        viewHolder.valueInput.setText(data?.get(position)?.value)
        // Drop-down filtering begins after one typed character.
        viewHolder.valueInput.threshold = 1
        // A watcher is added on every bind and captures this bind's position; the previous
        // bind's watchers are removed above, so a recycled holder only writes to its current row.
        val nameWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                FoodEditActivity.isCuisineChosen = true
                data?.get(position)?.item = p0.toString()
                // Only the last row grows the list: with 3 rows, a non-empty name at position 2
                // adds a fourth empty entry and notifies insertion at 3; clearing the name later
                // does not remove it.
                if (p0.toString().isNotEmpty() && position + 1 == data?.size) {
                    data?.add(InputContent())
                    notifyItemInserted(position + 1)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        }
        viewHolder.nameInput.addTextChangedListener(nameWatcher)
        viewHolder.nameWatcher = nameWatcher

        val valueWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                FoodEditActivity.isCuisineChosen = true
                data?.get(position)?.value = p0.toString()
                // Empty amount text is still stored but shows no drop-down.
                if (p0 != null && p0.isNotEmpty()) {
                    // Any open list is closed before a new ArrayAdapter is set for the current
                    // text.
                    viewHolder.valueInput.dismissDropDown()
                    // Text that CardTypeUtils.isValid accepts is joined with every unit; any other
                    // text is offered the two fixed entries of lastWords.
                    if (CardTypeUtils.isValid(p0.toString())) {
                        fillSuggestions(units, p0.toString())
                        viewHolder.valueInput.setAdapter(ArrayAdapter<String>(mContext, R.layout.upload2_editlist_text, lastWordsAndUnitLastList));
                        viewHolder.valueInput.showDropDown();//显示出下拉框
                    } else {
                        viewHolder.valueInput.setAdapter(ArrayAdapter(mContext, R.layout.upload2_editlist_text, lastWords))
                        viewHolder.valueInput.showDropDown();//显示出下拉框
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        }
        viewHolder.valueInput.addTextChangedListener(valueWatcher)
        viewHolder.valueWatcher = valueWatcher


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.upload2uselist, parent, false)
        return IngredientViewHolder(view)
    }

    /**
     * nameWatcher and valueWatcher keep the watchers attached by the last bind so the next bind
     * can detach them.
     */
    class IngredientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameInput: EditText = itemView.findViewById(R.id.upload2uselist_name)
        var valueInput: AutoCompleteTextView = itemView.findViewById(R.id.upload2uselist_value)
        var container: LinearLayout = itemView.findViewById(R.id.upload2uselist_ll)
        var nameWatcher: TextWatcher? = null
        var valueWatcher: TextWatcher? = null
    }

    companion object {
        /**
         * Values expected for the adapter's type; they only choose the name hint.
         */
        const val TYPE_MAIN = "main"
        const val TYPE_SUB = "sub"
        const val TYPE_SEASON = "season"

    }
}
