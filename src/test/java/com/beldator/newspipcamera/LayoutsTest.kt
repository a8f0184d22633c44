/*
 * Inflates each view binding from the application context to check that every layout builds under
 * Robolectric and holds the expected content. The checked content is the app name in each title
 * bar, "Save" on three buttons, fourteen filter entries, and the stacking order inside the PIP
 * frame. Bindings that are only inflated pass as long as inflation does not throw.
 */
package com.beldator.newspipcamera

import android.view.LayoutInflater

import com.beldator.newspipcamera.databinding.ActivityBaseBinding
import com.beldator.newspipcamera.databinding.ActivityBorderBinding
import com.beldator.newspipcamera.databinding.ActivityFilterImageBinding
import com.beldator.newspipcamera.databinding.ActivityMainBinding
import com.beldator.newspipcamera.databinding.ActivityPipactivityBinding
import com.beldator.newspipcamera.databinding.ActivityResultImageBinding
import com.beldator.newspipcamera.databinding.ActivitySplashBinding
import com.beldator.newspipcamera.databinding.ActivityWatermarkBinding
import com.beldator.newspipcamera.databinding.DialogLoadingBinding
import com.beldator.newspipcamera.databinding.ItemPipBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val app = RuntimeEnvironment.getApplication().getString(R.string.app_name)
        // The base title bar shows app_name, and activity_main reuses it as mBase.
        assertEquals(app, ActivityBaseBinding.inflate(inflater).baseName.text.toString())
        assertEquals(app, ActivityMainBinding.inflate(inflater).mBase.baseName.text.toString())
        // Checked only for inflating without an exception; the same holds for the result and
        // loading layouts below.
        ActivitySplashBinding.inflate(inflater)
        val pip = ActivityPipactivityBinding.inflate(inflater)
        // the photo lies under the frame, so the frame's window shows it and touches reach it
        assertEquals(0, pip.pipFl.indexOfChild(pip.dragview))
        assertEquals(1, pip.pipFl.indexOfChild(pip.pip))
        // The PIP screen also carries the base title bar, as pipTop.
        assertEquals(app, pip.pipTop.baseName.text.toString())
        // The save buttons of the PIP, border and watermark screens must all read the
        // default-language "Save".
        for (word in listOf(pip.pipSys, ActivityBorderBinding.inflate(inflater).bordSys, ActivityWatermarkBinding.inflate(inflater).waterSys)) {
            assertEquals("Save", word.text.toString())
        }
        val filters = ActivityFilterImageBinding.inflate(inflater)
        // Counts only the direct children of filtersList.
        assertEquals(14, filters.filtersList.childCount)
        assertTrue(filters.filterSketchPencil.text.isNotEmpty())
        ActivityResultImageBinding.inflate(inflater)
        DialogLoadingBinding.inflate(inflater)
        val item = ItemPipBinding.inflate(inflater)
        // item_pip's root view is itemPipLl itself, not a wrapper around it.
        assertTrue(item.itemPipLl === item.root)
    }
}
