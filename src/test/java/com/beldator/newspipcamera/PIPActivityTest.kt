/*
 * Drives PIPActivity under Robolectric with native graphics. launch() starts it from the
 * manifest's launcher intent, waits for the templates to load, and lays the root out at 480×800.
 * The tests cover the application and image-engine setup, the loading dialog, picking a photo
 * through a content provider that answers with a file path, and a template click handing both
 * layers to pip. They also cover drag and pinch on dragview and saving the framed photo. idleUntil
 * is also used by the other tests in this package.
 */
package com.beldator.newspipcamera

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.ComposeShader
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.beldator.newspipcamera.activity.PIPActivity
import com.beldator.newspipcamera.base.CameraApp
import com.beldator.newspipcamera.model.PIPModel
import com.beldator.newspipcamera.util.LoadState
import com.beldator.newspipcamera.widgt.GlideEngine
import com.velrovo.library.ImageSelector

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Waits for work resumed from Dispatchers.IO or Glide, which arrives on the main looper later. */
fun idleUntil(done: () -> Boolean) {
    // At most 500 rounds of about 20 ms, roughly 10 s in total, each one running what is queued on
    // the main looper.
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) break
        Thread.sleep(20)
    }
    // Checks once more after the loop, so running out of rounds fails with "timed out".
    assertTrue("timed out", done())
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PIPActivityTest {

    /** Starts the manifest's launcher, lets the template list load and lays the screen out. */
    private fun launch(): PIPActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher must be PIPActivity, since the intent is used to build that class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(PIPActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity).get(PIPModel::class.java)
        idleUntil { model.loadingStatus.value == LoadState.complete }
        val root = activity.binding.root
        // Laid out by hand, so views have real sizes for touches, layer bitmaps and the saved
        // capture.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        return activity
    }

    @Test
    fun launcherStartsAfterCameraAppAndListsTemplates() {
        val activity = launch()
        assertTrue(activity.application is CameraApp)
        // After launch, ImageSelector's engine must be a GlideEngine.
        assertTrue(ImageSelector.imageEngine is GlideEngine)
        val model = ViewModelProvider(activity).get(PIPModel::class.java)
        // The adapter and both template lists each hold three entries.
        assertEquals(3, activity.binding.pipRv.adapter!!.itemCount)
        assertEquals(3, model.pipTopBottomData.value!!.size)
        assertFalse(activity.loadView!!.isShowing)
        // Setting the state by hand checks the observer directly: loading shows the dialog and
        // error hides it.
        model.loadingStatus.value = LoadState.loading
        assertTrue(activity.loadView!!.isShowing)
        model.loadingStatus.value = LoadState.error
        assertFalse(activity.loadView!!.isShowing)
    }

    @Test
    fun pickedPhotoShowsSharpInDragviewAndBlurredInPip() {
        val activity = launch()
        val source = File(activity.cacheDir, "picked.jpg")
        // A 1200×1600 JPEG in the cache dir serves as the picked photo.
        source.outputStream().use { Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        activity.binding.pipLlCenter.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Registered under "media", the authority of MediaStore Uris, so the lookup for the picked
        // Uri reaches Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        Gallery.path = source.path
        val picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 17)
        // Sends RESULT_OK back through onActivityResult with the picked Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Waits until pip has an image, which arrives from the coroutine on the main looper.
        idleUntil { activity.binding.pip.image != null }

        val shown = (activity.binding.dragview.drawable as BitmapDrawable).bitmap
        // compressScale samples 1600 high by 1600 / 800 = 2
        assertEquals(600, shown.width)
        assertEquals(800, shown.height)
        // pip keeps the very bitmap that dragview shows, not a copy.
        assertTrue(activity.binding.pip.srcBitmap === shown)
        // Exactly one copy of the pick lands in the external files dir under the package name, and
        // it is a .png.
        val copies = File(activity.getExternalFilesDir(null), activity.packageName).listFiles()!!
        assertEquals(1, copies.size)
        assertTrue(copies[0].name.endsWith(".png"))
    }

    /** Stands in for MediaStore: answers an image Uri with the DATA column of the picked file. */
    class Gallery : ContentProvider() {
        /**
         * Set before the result is delivered; each query answers with it.
         */
        companion object { var path = "" }
        override fun onCreate() = true
        /**
         * Every query gets one row whose DATA column holds path, whatever the Uri, projection or
         * selection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun templateClickHandsBothImagesToPip() {
        val activity = launch()
        // pip gets an image first; after the template click its paint must carry a ComposeShader.
        activity.binding.pip.refreshImage(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), null)
        // Clicking row 1's image calls showCover with pipTopBottomData[1].
        activity.binding.pipRv.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.item_pip_img).performClick()
        // Waits for the asset reads on IO and the resume on the main thread.
        idleUntil { activity.binding.pip.top != null }

        val pip = activity.binding.pip
        assertEquals(240, pip.top!!.width)
        assertEquals(240, pip.bottom!!.width)
        // blur_top/pip_02 is a ring: opaque on its edge, clear inside; blur_frame/pip_02 is the reverse
        assertEquals(255, pip.top!!.getPixel(120, 45) ushr 24)
        assertEquals(0, pip.top!!.getPixel(120, 120) ushr 24)
        assertEquals(255, pip.bottom!!.getPixel(120, 120) ushr 24)
        assertTrue(pip.paint.shader is ComposeShader)

        // detached (its bitmaps recycled) and attached again, the view still draws
        val parent = pip.parent as ViewGroup
        val index = parent.indexOfChild(pip)
        parent.removeView(pip)
        parent.addView(pip, index)
        // Drawing after reattaching must not throw.
        pip.draw(Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun dragMovesAndSpreadScalesThePhoto() {
        val activity = launch()
        val drag = activity.binding.dragview
        drag.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val t = SystemClock.uptimeMillis()
        // Down at (100, 100), then a move to (130, 90), gives a translation of 30 and -10.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 130f, 90f, 0))
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 130f, 90f, 0))
        val values = FloatArray(9)
        drag.imageMatrix.getValues(values)
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f)
        assertEquals(-10f, values[Matrix.MTRANS_Y], 0.01f)

        // a second finger landing within 10 px starts no zoom, however far it then spreads
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_DOWN, 1, 100f, 0f))
        // The pointer index 1 is packed into the action bits; the fingers land at x 100 and 105,
        // only 5 px apart.
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100f, 105f))
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 2, 100f, 200f))
        drag.imageMatrix.getValues(values)
        assertEquals(1f, values[Matrix.MSCALE_X], 0.01f)

        // This time the fingers land 100 px apart and spread to 200 (50 to 250), so the scale
        // becomes 200 / 100 = 2 on both axes.
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_DOWN, 1, 100f, 0f))
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100f, 200f))
        drag.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 2, 50f, 250f))
        drag.imageMatrix.getValues(values)
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f)
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.01f)
    }

    private fun twoFingers(action: Int, count: Int, x0: Float, x1: Float): MotionEvent {
        // count pointers with ids 0 and up, the first at x0 and any others at x1, all at y 100.
        val props = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = if (it == 0) x0 else x1; y = 100f } }
        val t = SystemClock.uptimeMillis()
        return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun saveWritesTheFramedPhotoAndTellsWhere() {
        val activity = launch()
        activity.binding.pipSys.performClick()
        // Takes the first run of non-space characters starting with "/" in the toast as the file
        // path.
        val path = Regex("/\\S+").find(ShadowToast.getTextOfLatestToast())!!.value
        val saved = BitmapFactory.decodeFile(path)
        assertNotNull(saved)
        // The saved JPEG has exactly the laid-out size of pipFl.
        assertEquals(activity.binding.pipFl.width, saved.width)
        assertEquals(activity.binding.pipFl.height, saved.height)
    }
}
