/*
 * Lets the user pan the view's image with one finger and pinch-zoom it with two by rewriting the
 * image matrix, and paints an optional extra bitmap over the normal content. A down event
 * snapshots the current image matrix plus an anchor: the start point for a drag, or the finger
 * distance and midpoint for a zoom. Each move rebuilds the matrix from that snapshot with one
 * translate or scale, so changes never compound within a gesture. Any finger lift resets the mode
 * to idle, and moves are ignored until the next down.
 */
package com.beldator.newspipcamera.widgt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.sqrt

/**
 * 支持拖动和放大缩小的imageView
 *
 * 实现功能
 * 1.单指拖动事件
 * 2.双指的放大缩小事件
 */
@SuppressLint("ClickableViewAccessibility")
class DragsImageView : AppCompatImageView,View.OnTouchListener {

    /**
     * Drawn unscaled at the view's origin after the normal content, so dragging and zooming do not
     * move it.
     */
    var bitmap: Bitmap? = null
    private val MODE_DRAG = 1
    private val MODE_ZOOM = 2
    /**
     * 0 means idle; only MODE_DRAG or MODE_ZOOM let ACTION_MOVE change the matrix.
     */
    private var mode = 0
    private val startPoint = PointF()
    private var midPoint: PointF? = null
    private var startDis = 0f
    private var matrixs = Matrix()
    /**
     * Baseline copied from imageMatrix when a gesture starts; every move starts over from it.
     */
    private val currentMatrix = Matrix()
    var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The other constructors delegate here, so every instance handles its own touches.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet,defStyleAttr){
        setOnTouchListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet,0)

    constructor(context: Context): this(context, null)

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if(null != bitmap){
            canvas!!.drawBitmap(bitmap!!,0f,0f,paint)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Masking strips the pointer index bits, so secondary-finger down and up events match
        // their constants.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mode = MODE_DRAG //设置拖动模式
                //记录图片的初始位置
                currentMatrix.set(imageMatrix)
                //记录初始位置
                startPoint[event.x] = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                //获取两个触点的初始距离
                startDis = distance(event)
                // Closer than 10 px, the mode, midPoint and currentMatrix are not updated.
                if (startDis > 10f) {
                    //防止误操作
                    mode = MODE_ZOOM //设置缩放模式
                    //两个事件的中心点
                    midPoint = mid(event)
                    //记录图片的初始位置
                    currentMatrix.set(imageMatrix)
                }
            }
            MotionEvent.ACTION_UP -> mode = 0
            MotionEvent.ACTION_POINTER_UP -> mode = 0
            MotionEvent.ACTION_MOVE ->
                //处理拖动事件
                if (mode == MODE_DRAG) {
                    // Offset from the gesture's first touch, not the last move: a down at
                    // (100,100) and a move to (130,90) shift the baseline by (30,-10).
                    val dx = event.x - startPoint.x
                    val dy = event.y - startPoint.y
                    // 在当前的位置的基础上移动
                    matrixs.set(currentMatrix)
                    matrixs.postTranslate(dx, dy)
                } else if (mode == MODE_ZOOM) {
                    //处理缩放事件
                    val endDis = distance(event)
                    // startDis is above 10 whenever zoom mode is set, so the divisor is never
                    // zero; fingers 200 px apart at the start and 300 px apart now give a scale of
                    // 1.5 about the initial midpoint.
                    if (endDis > 10f) {
                        //防止误操作
                        val scale = endDis / startDis
                        matrixs.set(currentMatrix)
                        // 在当前的缩放基础上再进行缩放缩放
                        matrixs.postScale(scale, scale, midPoint!!.x, midPoint!!.y)
                    }
                }
        }
        // Assigned on every event, including downs and lifts, where matrixs still holds the last
        // result.
        imageMatrix = matrixs
        // Consuming every event keeps move and lift events coming to this listener.
        return true
    }

    /**
     * 计算两个触点距离
     */
    private fun distance(event: MotionEvent): Float {
        // Needs at least two pointers; fingers at (0,0) and (30,40) give 50.
        val x = event.getX(1) - event.getX(0)
        val y = event.getY(1) - event.getY(0)
        return sqrt(x * x + y * y.toDouble())
            .toFloat()
    }

    /**
     * 计算两个触点的中心点
     */
    private fun mid(event: MotionEvent): PointF {
        val midx = event.getX(1) + event.getX(0)
        val midy = event.getY(1) + event.getY(0)
        return PointF(midx / 2, midy / 2)
    }
}
