/*
 * Application class that sets a GlideEngine as ImageSelector's image engine at startup.
 */
package com.beldator.newspipcamera.base

import android.app.Application

import com.velrovo.library.ImageSelector
import com.beldator.newspipcamera.widgt.GlideEngine

class CameraApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ImageSelector.setImageEngine(GlideEngine())
    }
}
