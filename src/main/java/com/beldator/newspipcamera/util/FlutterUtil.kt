/*
 * Starts the TestFlutter activity on a new Flutter engine with a transparent background at initial
 * route "route2", handing the given click callback to the engine builder.
 */
package com.beldator.newspipcamera.util

import android.app.Activity
import com.beldator.newspipcamera.activity.TestFlutter
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

object FlutterUtil {
    fun addFlutter(activity: Activity,onclicks: TestFlutter.onclickFlutter){
        val intent = TestFlutter.withNewEngine(TestFlutter::class.java,onclicks)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .initialRoute("route2")
            .build(activity)
        activity.startActivity(intent)

    }
}
