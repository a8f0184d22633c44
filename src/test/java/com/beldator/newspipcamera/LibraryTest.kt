/*
 * Robolectric tests with native graphics for helper and library code. They check that SPUtil reads
 * back ints and returns 0 for unset keys. They check that BordRvAdapter and WaterAdapter mark the
 * first row as selected and report a clicked row's position. GlideEngine must load an asset into
 * an ImageView. SlFileUtils must make a .jpg temp file and a content Uri under the app's provider
 * authority. CheckNullUtils must throw with the given message on null. ImageUtlis must recognise
 * photo extensions, downsample large bitmaps and read paths from file Uris.
 */
package com.beldator.newspipcamera

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldator.newspipcamera.adapter.BordRvAdapter
import com.beldator.newspipcamera.adapter.PIPRvHolder
import com.beldator.newspipcamera.adapter.WaterAdapter
import com.beldator.newspipcamera.bean.PIPBean
import com.beldator.newspipcamera.util.ImageUtlis
import com.beldator.newspipcamera.util.SPUtil
import com.beldator.newspipcamera.widgt.GlideEngine
import com.velrovo.library.core.vo.MediaUiConfigVo
import com.velrovo.library.utils.CheckNullUtils
import com.velrovo.library.utils.SlFileUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesReadBackAndDefaultToZero() {
        // 7 written under "flutter" reads back as 7, and a key never written reads 0.
        SPUtil.putSpData(app, 7, "flutter")
        assertEquals(7, SPUtil.getSpData(app, "flutter"))
        assertEquals(0, SPUtil.getSpData(app, "unset"))
    }

    @Test
    fun borderAndWatermarkListsMarkTheFirstAndReportClicks() {
        val items = listOf(PIPBean("blur_top/pip_01.png", 0), PIPBean("blur_top/pip_02.png", 1))
        val bord = BordRvAdapter(app, items)
        val water = WaterAdapter(app, items)
        val clicks = mutableListOf<Int>()
        bord.setPipOnclikListenning(object : BordRvAdapter.pipOnclikListenning {
            override fun setPos(pos: Int) { clicks.add(pos) }
        })
        water.setPipOnclikListenning(object : WaterAdapter.pipOnclikListenning {
            // Water clicks are shifted by 10, so the shared list shows which adapter spoke: 1
            // comes from bord and 11 from water.
            override fun setPos(pos: Int) { clicks.add(10 + pos) }
        })
        // createdFromResId names the resource a drawable came from: item_pip marks the selected
        // row, and item_pip_no marks the others.
        val selected = shadowOf(app.getDrawable(R.drawable.item_pip)).createdFromResId
        val other = shadowOf(app.getDrawable(R.drawable.item_pip_no)).createdFromResId
        for (adapter in listOf<RecyclerView.Adapter<PIPRvHolder>>(bord, water)) {
            // Each adapter gets its own activity and RecyclerView, so the two lists do not share
            // views.
            val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            val list = RecyclerView(activity)
            activity.setContentView(list)
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            // Measured and laid out by hand at 400×800, so both rows are bound and
            // findViewHolderForAdapterPosition can return them.
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 800)
            val rows = (0..1).map { list.findViewHolderForAdapterPosition(it) as PIPRvHolder }
            assertEquals(selected, shadowOf(rows[0].line.background).createdFromResId)
            assertEquals(other, shadowOf(rows[1].line.background).createdFromResId)
            rows[1].image.performClick()
            // Waits until the row's image has loaded on the main looper, so no load is left
            // pending when the next adapter runs.
            idleUntil { rows[1].image.drawable != null }
        }
        // Only row 1 was clicked in each list, so exactly [1, 11] is expected, in that order.
        assertEquals(listOf(1, 11), clicks)
    }

    @Test
    fun imageSelectorModuleLoadsImagesAndHandsOutFiles() {
        val view = ImageView(app)
        FrameLayout(app).addView(view, 100, 100)
        // The config's fields are path, placeholder 0, error 0, width 100 and height 100; the
        // drawable must come out 100 px wide.
        GlideEngine().loadImage(view, MediaUiConfigVo("file:///android_asset/blur_top/pip_01.png", 0, 0, 100, 100))
        idleUntil { view.drawable != null }
        assertEquals(100, view.drawable.intrinsicWidth)

        val file = SlFileUtils.createTmpFile(app, false)
        assertTrue(file.exists() && file.name.endsWith(".jpg"))
        // getUriFromPath returns a content Uri under packageName + ".sl.fileprovider" and returns
        // null for a null path.
        val uri = SlFileUtils.getUriFromPath(app, file.path)!!
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.scheme)
        assertEquals(app.packageName + ".sl.fileprovider", uri.authority)
        assertNull(SlFileUtils.getUriFromPath(app, null))

        // check(null, message) must throw a RuntimeException that carries the message; check(file)
        // must pass without throwing.
        try {
            CheckNullUtils.check(null, "no engine")
            fail()
        } catch (e: RuntimeException) {
            assertEquals("no engine", e.message)
        }
        CheckNullUtils.check(file)
    }

    @Test
    fun imageHelpers() {
        // Extensions are compared without regard to case and taken after the last dot, so
        // "a.b.jpeg" and "IMG.PNG" pass but "clip.mp4" does not.
        assertTrue(ImageUtlis.checkIsPhoto("a.b.jpeg"))
        assertTrue(ImageUtlis.checkIsPhoto("IMG.PNG"))
        assertFalse(ImageUtlis.checkIsPhoto("clip.mp4"))

        // wider than high: sample size = 1500 / 480 = 3
        val wide = ImageUtlis.compressScale(Bitmap.createBitmap(1500, 900, Bitmap.Config.ARGB_8888))
        // 1500 / 3 = 500 wide and 900 / 3 = 300 high.
        assertEquals(500, wide.width)
        assertEquals(300, wide.height)

        // For a file Uri, the read path is the Uri's own path.
        assertEquals("/sdcard/DCIM/a.jpg", ImageUtlis.getReadPathFromUri(app, Uri.parse("file:///sdcard/DCIM/a.jpg")))
    }
}
