/*
 * Paints a picture composited from three bitmaps through one paint shader that fills the view.
 * refreshImage and refreshCover store their bitmaps and call refresh, which builds the shader only
 * once image, top and bottom are all set, so the two calls can come in either order. Each bitmap
 * is scaled by cropCenter to cover a square whose side onMeasure sets to the screen width. A
 * refresh that runs before the first measure therefore gets a scale of 0. Detaching recycles the
 * three bitmaps and clears the shader.
 */
package com.beldator.newspipcamera.widgt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

class PipImageView : View {
    /**
     * Set by the first measure; onDraw paints nothing until then.
     */
    var isMeasure = false
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Side of the square target that cropCenter scales bitmaps to cover; both stay 0 until
     * onMeasure.
     */
    var vWidth = 0
    var vHeight = 0

    var top: Bitmap?=null
    var bottom: Bitmap?=null
    var image: Bitmap?=null
    var srcBitmap: Bitmap?=null

    var displayMetrics: DisplayMetrics? = null

    constructor(context: Context): super(context){
        displayMetrics = resources.displayMetrics
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = Color.WHITE
    }

    constructor(context: Context, attr: AttributeSet?): super(context, attr){
        displayMetrics = resources.displayMetrics
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = Color.WHITE
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int): super(context, attr, defStyleAttr){
        displayMetrics = resources.displayMetrics
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = Color.WHITE
    }

    fun refreshCover(bottom: Bitmap?, top: Bitmap?){
        this.bottom = bottom
        this.top = top
        refresh()
    }

    private fun refresh(){
        // Any exception while building the shaders is swallowed, and the previous shader stays on
        // the paint.
        try {
            if (top==null || bottom == null || image==null)
                return
            // CLAMP repeats a bitmap's edge pixels wherever the scaled bitmap does not reach.
            val bottomShader: Shader = BitmapShader(bottom!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bottomShader.setLocalMatrix(cropCenter(bottom!!.width, bottom!!.height))
            val imageShader: Shader = BitmapShader(image!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            imageShader.setLocalMatrix(cropCenter(image!!.width, image!!.height))
            val topShader: Shader = BitmapShader(top!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            topShader.setLocalMatrix(cropCenter(top!!.width, top!!.height))
            // image 作为 dst、bottom 作为 src，以 XOR 运算混合
            val imageXorBottom: Shader = ComposeShader(imageShader, bottomShader, PorterDuff.Mode.XOR)
            // 再将 top 当做 src，上面混合结果的 shader 当做 dst 进行混合
            val composed: Shader = ComposeShader(imageXorBottom, topShader, PorterDuff.Mode.SRC_OVER)
            // Through XOR, pixels where both image and bottom are opaque turn transparent, and
            // each shows only where the other is transparent; top is laid over that result.
            paint.shader = composed
            // postInvalidate also works when refresh is called from a non-UI thread.
            postInvalidate()
        }catch (e: Exception){
        }
    }

    fun refreshImage(image: Bitmap?, srcBitmap: Bitmap?){
        this.image = image
        this.srcBitmap = srcBitmap
        refresh()
    }



    /**
     * 填充
     */
    private fun full( bWidth : Int,  bHeight: Int): Matrix {
        val matrix = Matrix()
        val sX : Float = (vWidth  * 1F / bWidth )
        val sY : Float = (vHeight *  1F / bHeight)
        matrix.setScale(sX, sY)

        return matrix
    }

    /**
     * 居中裁剪
     */
    private fun cropCenter(bWidth : Int, bHeight : Int) : Matrix{
        val matrix = Matrix()
        val scale : Float
        // Compares aspect ratios without division: a wider bitmap is fitted by height and a taller
        // one by width. For example, a 540x960 bitmap in a 1080 square gets scale 2 and becomes
        // 1080x1920. The matrix only scales, so the bitmap stays anchored at the top-left and the
        // overflow falls past the right or bottom edge.
        if (bWidth * vHeight > vWidth * bHeight) {
            scale = vHeight.toFloat() / bHeight.toFloat()
        } else {
            scale = vWidth.toFloat() / bWidth.toFloat()
        }
        matrix.setScale(scale, scale)
        return matrix
    }


    /**
     * 居中裁剪
     */
    private fun cropImageCenter(bWidth : Int, bHeight : Int, croBitmap: Bitmap) : Matrix{
        val matrix = Matrix()
        val scale : Float
        var dx  = 0f
        var dy = 0f
        if (croBitmap.height * bWidth > croBitmap.width * bHeight) {
            scale = croBitmap.height.toFloat() / bHeight.toFloat()
            dx = (croBitmap.width - bHeight * scale) * 0.5f
        } else {
            scale = croBitmap.width.toFloat() / bWidth.toFloat()
            dy = (croBitmap.height - bHeight * scale) * 0.5f
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
        return matrix
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isMeasure = true
        // The target size comes from the screen width, not the measured size, and vHeight copies
        // it to make a square.
        vWidth = displayMetrics!!.widthPixels
        vHeight = vWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 用合成后的 shader 绘制整个区域
        if (isMeasure) {
            // Uses the view's actual size, which may differ from the vWidth square that the
            // shaders were scaled to.
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // image, top and bottom are recycled and dropped here with the shader that draws them, so
        // callers must not use those bitmaps after detaching; srcBitmap is left alone.
        recycleBitmap(image)
        recycleBitmap(top)
        recycleBitmap(bottom)
        image = null
        top = null
        bottom = null
        paint.shader = null
    }
    /**
     * Accepts null and ignores any exception from recycle.
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        if (null != bitmap) {
            try {
                bitmap.recycle()
            } catch (e: Exception) {
            }
        }
    }
}
