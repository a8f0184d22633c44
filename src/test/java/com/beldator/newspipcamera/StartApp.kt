/*
 * Launches the manifest's launcher activity, lets it settle over 50 rounds of idling the main
 * looper and laying the window out at 720×1280, and then draws the decor view into a bitmap. The
 * bitmap is written as a PNG, and the path is printed.
 */
package com.beldator.newspipcamera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (Surefire's default names leave it out): `mvn test -Dtest=StartApp` starts the
 * manifest's launcher as Android would, lets it settle and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the launcher intent's component, so whichever activity the manifest
        // launches is started.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        val screen = activity.window.decorView
        for (i in 0 until 50) {
            // With a condition that is already true, idleUntil runs the main looper once and
            // returns.
            idleUntil { true }
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 720, 1280)
            // The pause lets work from IO threads or Glide post back before the next round.
            Thread.sleep(20)
        }
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Resolved against the working directory of the test run.
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName}: $file")
    }
}
