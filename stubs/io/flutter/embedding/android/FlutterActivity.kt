// Stand-in for the Flutter embedding (no registry here serves it): a plain Activity with an
// engine whose dartExecutor carries method calls. No Dart page runs; a caller hands calls in
// through DartExecutor.deliver, as the page would.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {

    var flutterEngine: FlutterEngine? = null
        private set

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine()
    }

    open class NewEngineIntentBuilder(private val activityClass: Class<out FlutterActivity>) {
        private var backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
        private var initialRoute = "/"

        fun backgroundMode(backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode): NewEngineIntentBuilder {
            this.backgroundMode = backgroundMode
            return this
        }

        fun initialRoute(initialRoute: String): NewEngineIntentBuilder {
            this.initialRoute = initialRoute
            return this
        }

        fun build(context: Context): Intent = Intent(context, activityClass)
            .putExtra(EXTRA_INITIAL_ROUTE, initialRoute)
            .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name)
    }

    companion object {
        const val EXTRA_INITIAL_ROUTE = "route"
        const val EXTRA_BACKGROUND_MODE = "background_mode"
    }
}
