/*
 * A text view that draws a dashed line along its bottom edge, in a color taken from an XML
 * attribute or a setter, and can hide that line with a flag. The constructor reads the attributes
 * first and then builds the paint, so the setters and onDraw always find a ready paint. It also
 * caches child views found by id.
 */
package cn.com.brirovan.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.com.brirovan.MyApp
import cn.com.brirovan.R

class BottomEffectLineTextView : AppCompatTextView {

    /**
     * The only constructor takes an attribute set, so this view can only be built from XML or with
     * explicit attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    private var bottomLineColor: Int = 0
    private lateinit var linePath: Path
    private lateinit var linePaint: Paint
    private lateinit var dashEffect: DashPathEffect
    private var showDash: Boolean = true

    private fun initPaint() {
        // Dash and gap are each MyApp.dpToPxF(2f) long, with zero phase, so each row starts on a dash.
        dashEffect = DashPathEffect(floatArrayOf(MyApp.dpToPxF(2f), MyApp.dpToPxF(2f)), 0f)
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePath = Path()
        // The stroke is 1 dp thick, and onDraw uses it to position the line.
        linePaint.strokeWidth = MyApp.dpToPx(1).toFloat()
        linePaint.color = bottomLineColor
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.style = Paint.Style.STROKE
        linePaint.pathEffect = dashEffect
        //下边距5
        setPadding(0, 0, 0, MyApp.dpToPx(5))
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet) {
        //分别用obtainStyledAttributes()和recycle()获取和回收TypedArray
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BottomEffectLineTextView
        )
        // attribute indices within R.styleable.BottomEffectLineTextView
        bottomLineColor = typedArray.getColor(
            3,
            ContextCompat.getColor(context, R.color.color_CCCCCC)
        )
        showDash =
            typedArray.getBoolean(1, true)
        // The paint is built after bottomLineColor is read, because the paint copies that color.
        initPaint()
        typedArray.recycle()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!showDash) {
            return
        }
        // Moving up by half the stroke keeps the whole stroke inside the view; for example, height
        // 100 and stroke 3 give y 98.5.
        val lineY: Float = height.toFloat() - linePaint.strokeWidth / 2f
        linePath.reset()
        linePath.moveTo(1f, lineY)
        linePath.lineTo(width.toFloat(), lineY)
        canvas?.drawPath(linePath, linePaint)
    }

    fun setBottomLineColor(botttomColor: Int) {
        bottomLineColor = botttomColor
        linePaint.color = botttomColor
    }

    fun setIsShowDash(isShowDash: Boolean) {
        // The new value is read at the next onDraw.
        showDash = isShowDash
    }

    /**
     *
     * Desc : 缓存view
     *
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * After clearing, every lookup runs findViewById again.
     */
    fun clearCachedViews() {
        cachedViews.clear()
    }

    fun findCachedViewById(id: Int): View? {
        // 如果缓存中已存在，直接返回
        if (cachedViews[id] != null) return cachedViews[id]
        // 否则，进行查找并放入缓存
        var view: View? = findViewById(id)
        if (view != null) {
            cachedViews[id] = view
        }
        return view
    }
}
