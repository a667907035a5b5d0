/*
 * Binds a list of strings to timeline rows. An entry without "/" is a year heading, and an entry
 * with "/" is a month row split into year, month and status parts. The context both inflates the
 * rows and receives month clicks, so it must implement OnYearMonthClickListener. getView reuses
 * rows through a ViewHolder kept in the view tag and sets every visibility on each bind, because a
 * recycled row may have shown the other kind of entry. Month rows choose their connecting lines
 * from the month value and the part count.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.util.LanguageUtil

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ChefFirstListAdapter(context: Context,data: ArrayList<String>) : BaseAdapter(){
    var mContent: Context
    var mData :ArrayList<String> =ArrayList()
    var mListener:OnYearMonthClickListener
    interface OnYearMonthClickListener{
        /**
         * 点击某一个月份回调
         */
        fun onYearMonthClick(year: String, month: String)
    }

    init {
        this.mContent = context
        this.mData = data
        // The cast throws ClassCastException at construction if the context does not implement
        // OnYearMonthClickListener.
        mListener = context as OnYearMonthClickListener
    }

    override fun getCount(): Int {
        return if(mData.size==0){
            0
        }else{
            mData.size
        }
    }

    override fun getItem(p0: Int): Any {
        return mData[p0]
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }

    /**
     * 没有/，表示是年
     * 有/，表示月份：年/月/状态，状态为0时置灰
     */
    override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
        val holder: ViewHolder
        var view = p1
        if (view == null) {
              view = View.inflate(mContent, R.layout.chef_first_list_item, null)
            holder =  ViewHolder()
            holder.imageView = view.findViewById(R.id.chef_first_list_item_img)
            holder.monthText = view.findViewById(R.id.chef_first_list_item_tv)
            holder.rowLayout = view.findViewById(R.id.chef_first_list_item_rl)

            holder.topLine = view.findViewById(R.id.chef_first_list_item_line1)
            holder.secondLine = view.findViewById(R.id.chef_first_list_item_line2)
            holder.middleView = view.findViewById(R.id.chef_first_list_item_view)
            holder.bottomView = view.findViewById(R.id.chef_first_list_item_view2)
            holder.line3 = view.findViewById(R.id.chef_first_list_item_line3)
            holder.monthLayout = view.findViewById(R.id.chef_first_list_month)
            holder.yearText = view.findViewById(R.id.chef_first_list_year)
            view.tag = holder
        }else{
            holder = view.tag as ViewHolder
        }
        if(!mData[p0].contains("/")){
            holder.monthLayout?.visibility = View.GONE
            holder.yearText?.visibility = View.VISIBLE
            // In a Chinese locale the year gets the year suffix from resources; otherwise the bare
            // year string is shown.
            var lau = LanguageUtil.getLocaleLanguage()
            if(lau.contains("zh")){
                holder.yearText?.text = mData[p0]+mContent.getString(R.string.year)
            }else{
                holder.yearText?.text = mData[p0]
            }
        }else{
            holder.monthLayout?.visibility = View.VISIBLE
            holder.yearText?.visibility = View.GONE
            val dump = mData[p0]
            // The parts are year, month and status, with optional extra parts; an entry with "/"
            // but fewer than three parts throws on the index reads below.
            var dumpStrs = dump.split("/")
            var lau = LanguageUtil.getLocaleLanguage()
            holder.monthText?.text = if(lau.contains("zh")){
                dumpStrs[1] + mContent.getString(R.string.month)
            }else{
                // Other locales map the two-digit month to an English abbreviation, so a month
                // written without a leading zero, such as "5", falls to else and shows empty text.
                when(dumpStrs[1]){
                    "01"->"Jan"
                    "02"->"Feb"
                    "03"->"Mar"
                    "04"->"Apr"
                    "05"->"May"
                    "06"->"Jun"
                    "07"->"Jul"
                    "08"->"Aug"
                    "09"->"Sep"
                    "10"->"Oct"
                    "11"->"Nov"
                    "12"->"Dec"
                    else->""
                }
            }
            /**
             * 月份
             */
            if(dumpStrs[2]=="0"){
                // A status of "0" shows the month greyed with a plain circle; any other status
                // uses the highlighted colour and circle image.
                holder.monthText?.setTextColor(ContextCompat.getColor(mContent,R.color.color_9B9B9B))
                holder.imageView?.setBackgroundResource(R.drawable.circle_small_eeeeee_8)
            }else{
                holder.monthText?.setTextColor(ContextCompat.getColor(mContent,R.color.color_AD8748))
                holder.imageView?.setBackgroundResource(R.mipmap.chef_first_item_circle)
            }
            /**
             * 上部的线
             */
            if(dumpStrs[1]!="12"&&dumpStrs.size!=4){
                // The top line is swapped for middleView when the month is "12" or the entry has
                // exactly four parts; for example "y/12/1" splits into three parts but still hides
                // the line because of its month.
                holder.topLine?.visibility=View.VISIBLE
                holder.middleView?.visibility=View.GONE
            }else{
                holder.topLine?.visibility=View.GONE
                holder.middleView?.visibility=View.VISIBLE
            }

            /**
             * 下部的线
             */
            if(dumpStrs[1]!="01"&&dumpStrs.size!=5){
                // The secondLine and line3 pair is swapped for bottomView when the month is "01"
                // or the entry has exactly five parts.
                holder.secondLine?.visibility=View.VISIBLE
                holder.line3?.visibility=View.VISIBLE
                holder.bottomView?.visibility=View.GONE
            }else{
                holder.secondLine?.visibility=View.GONE
                holder.line3?.visibility=View.GONE
                holder.bottomView?.visibility=View.VISIBLE
            }

            /**
             * 点击月份时回调年和月
             */
            holder.rowLayout?.setOnClickListener{
                // The lambda captures this bind's parts, and each bind sets a new listener, so a
                // recycled row reports its current year and month; the callback runs before the
                // click is tracked.
                mListener.onYearMonthClick(dumpStrs[0],dumpStrs[1])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // The view is not null here, because a missing convertView was inflated above.
        return view!!
    }
    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    inner class ViewHolder {
        var imageView: ImageView? = null
        var monthText: TextView? = null
        var rowLayout: LinearLayout? = null
        var yearText: TextView? = null
        var monthLayout: LinearLayout? = null
        var topLine: View? = null//顶部的线
        var secondLine: LinearLayout? = null
        var middleView: View? = null//最顶部的一个圆圈以上用这个线代替（此时topLine设置成gone）
        var bottomView: View? = null//最底部的一个圆圈以下用这个线代替（此时line3设置成gone）
        var line3: View? = null//下面的线，和secondLine成对显示
    }

}
