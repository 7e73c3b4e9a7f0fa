/*
 * Draws a horizontal step progress indicator with one circle per step on a centre line. The line
 * and circles up to currentStep use the active colour, and optional labels alternate above and
 * below the line. Step count, current step and labels come from the StatusView XML attributes or
 * from updateData. onLayout turns the view width into circle centres and the end point of the
 * active line, and onDraw only paints those precomputed values. Any change must therefore pass
 * through layout, and assigning currentStep requests one.
 */
package com.torraro.shopping.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.torraro.delivery.R
import com.torraro.shopping.R.styleable
import timber.log.Timber
import kotlin.reflect.KProperty

class DeliveryStatusView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {


    /**
     * Dimensions fall back to fixed pixel values when resources is null.
     */
    private val radius = context.resources?.getDimension(R.dimen.df_step_radius) ?: 20f
    private val line = context.resources?.getDimension(R.dimen.df_step_line) ?: 5f
    private val sizeText = context.resources?.getDimension(R.dimen.text_df_small) ?: 20f
    private val marging = context.resources?.getDimension(R.dimen.df_small) ?: 20f

    @ColorInt private val clActive = ContextCompat.getColor(context,R.color.colorPrimary)
    @ColorInt private val clDeActive = ContextCompat.getColor(context,R.color.gray_light_delivery_status)

    private val paintActive : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = clActive }
    private val paintDeactive : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = clDeActive }
    private val paintLineActive : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = line
        color = clActive
    }
    private val paintLineDeactive : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = line
        color = clDeActive
    }
    /**
     * Holds the x of the label being drawn; it is rewritten for each label in onDraw.
     */
    var textBegin = 0f
    private val paintTextActive : Paint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =  sizeText
        color = clActive
        typeface = this.typeface

    }
    private val paintTextDeactive : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =  sizeText
        color = clDeActive
        typeface = this.typeface
    }

    private var stepTotal = 0
    private var label : List<String> = emptyList()

    private var eachPoint = 0f

    private var xStop = 0f

    /**
     * Delegated so that assigning it after construction requests a new layout, which recomputes
     * circle and xStop.
     */
    private var currentStep : Int by OnLayoutProp(0)

    /**
     * Stays false while init reads attributes, so setting currentStep there does not call
     * requestLayout.
     */
    private var propsIntialisedOnce = false

    private lateinit var textBound : Rect

    private lateinit var circle: MutableList<PointF>

    init {
        // Each attribute is read only when present; otherwise the field keeps its default.
        val values = context.theme.obtainStyledAttributes(attrs,styleable.StatusView,0,0)

        try {
            if (values.hasValue(styleable.StatusView_step_total)) {
                stepTotal = values.getInt(styleable.StatusView_step_total, stepTotal)
            }

            if (values.hasValue(styleable.StatusView_current_step)) {
                currentStep = values.getInt(styleable.StatusView_current_step, currentStep)
            }

            if (values.hasValue(styleable.StatusView_android_entries)) {
                label = values.getTextArray(styleable.StatusView_android_entries).map { it.toString() }
            }

            // Replaces the typeface on both text paints. An exception here is only logged, and
            // recycle still runs in finally.
            Typeface.createFromAsset(context.assets,"fonts/segoe_ui.ttf").apply {
                paintTextActive.typeface = this
                paintTextDeactive.typeface = this
            }
        } catch (e: Exception) {
            Timber.e("Exception--> $e")
        } finally {
            values.recycle()
        }

        propsIntialisedOnce = true
        textBound = Rect()
        circle = mutableListOf()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawLine(0f, height / 2f, xStop, height / 2f, paintLineActive)

        canvas?.drawLine(xStop,height/2f, width *1f ,height/2f,paintLineDeactive)

        circle.forEachIndexed { index, pointF ->
            canvas?.drawCircle(pointF.x,pointF.y,radius,if(index <= currentStep) paintActive else paintDeactive)
        }

        label.forEachIndexed { index, labelData ->

            textBegin = when(index) {
                0 -> 0f
                label.lastIndex -> width * 1f
                else -> circle[index].x
            }
            // Even labels sit above the line and odd ones below. Labels below are offset by the
            // first label's measured height so that the text clears the circle.
            val yText = if(index % 2 == 0) (height/2f - radius - marging) else (height/2f + radius + marging + textBound.height())

            // textAlign is set on the shared paint before each draw. The first label is
            // left-aligned at x 0, the last is right-aligned at the full width, and the others are
            // centred on their circle.
            canvas?.drawText(labelData,textBegin, yText,
                if (index <= currentStep) paintTextActive.apply {
                    textAlign = when(index) {
                        0 -> Paint.Align.LEFT
                        label.lastIndex -> Paint.Align.RIGHT
                        else -> Paint.Align.CENTER
                    }
                } else paintTextDeactive.apply {
                    textAlign = when(index) {
                        0 -> Paint.Align.LEFT
                        label.lastIndex -> Paint.Align.RIGHT
                        else -> Paint.Align.CENTER
                    }
                })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Distance between circle centres, chosen so the first centre is radius from the left edge
        // and the last is radius from the right. Width 1000, radius 20, five steps: (1000 - 200) /
        // 4 + 40 = 240, giving centres 20, 260, 500, 740, 980.
        eachPoint = (width.toFloat() - (stepTotal * (2 * radius))) /(stepTotal - 1) + (2 * radius)
        circle.clear()
        for (index in 0 until stepTotal) {
            circle.add(PointF(eachPoint * index + radius, height / 2f))
        }

        // Measures only the first label; its height serves every label placed below the line.
        if(label.isNotEmpty()) paintTextActive.getTextBounds(label[0],0, label[0].length,textBound)

        // The active line ends halfway to the next circle, or spans the full width on the last
        // step. In the example above, step 1 gives 260 + 120 = 380.
        xStop = if (currentStep >= stepTotal - 1) width * 1f else circle[currentStep].x + eachPoint / 2

    }

    /**
     * Property delegate; func runs before requestLayout on each later assignment and defaults to
     * doing nothing.
     */
    private inner class OnLayoutProp<T>(var field: T,var func:() -> Unit = {}) {
        operator fun getValue(thisRef:Any?,property: KProperty<*>): T  {
            return field
        }

        operator fun setValue(thisRef: Any?,property:KProperty<*>,value:T) {
            field = value
            if (propsIntialisedOnce) {
                func()
                this@DeliveryStatusView.requestLayout() // call onLayout
            }
        }
    }

    /**
     * currentStep is assigned last because only that assignment requests a layout, so the new
     * total and labels are already in place when the circles are rebuilt. A null total keeps the
     * current step count.
     */
    fun updateData(total:Int?,step:Int, labels:List<String>) {
        total?.let {
            stepTotal = it
        }
        label = labels
        currentStep = step
    }

}
