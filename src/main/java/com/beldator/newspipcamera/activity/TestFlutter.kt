/*
 * Flutter screen that hands one encrypted value back to its native caller. A caller builds the
 * launch intent through withNewEngine, which stores its callback in a companion field shared by
 * every instance. onCreate then registers a method channel whose handler encrypts the Dart
 * arguments, passes the result to that callback and to Dart, records a preference and finishes.
 * The callback is released when the activity finishes.
 */
package com.beldator.newspipcamera.activity

import android.os.Bundle

import com.beldator.newspipcamera.util.AESUtil
import com.beldator.newspipcamera.util.SPUtil

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel

class TestFlutter : FlutterActivity() {

    companion object {

        /**
         * Set only by withNewEngine and read with !! in the channel handler, so the intent must be
         * built through withNewEngine before Dart calls the encrypt method.
         */
        var onclickFlutters: onclickFlutter? = null

        class NewMyEngineIntentBuilder(activityClass: Class<out FlutterActivity>) :
            FlutterActivity.NewEngineIntentBuilder(activityClass)

        //实现构建切换intent的方法
        fun withNewEngine(activityClass: Class<out FlutterActivity>?, onclickFlutters: onclickFlutter): FlutterActivity.NewEngineIntentBuilder {
            this.onclickFlutters = onclickFlutters
            return NewMyEngineIntentBuilder(activityClass!!)
        }


    }

    //和flutter定义唯一标示
    val channelFlutter = "channelFlutter"

    //和flutter定义唯一方法名标示
    val chanelMethodFlutter = "chanelMethodFlutter"

    //和flutter定义唯一方法名标示
    val chanelMethodPosFlutter = "chanelMethodTPosFlutter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerMethodChannel()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing keeps the callback across recreation such as rotation,
        // where the new instance still needs it.
        if (isFinishing) onclickFlutters = null
    }

    fun registerMethodChannel() {
        // Called after super.onCreate so that flutterEngine is attached for the !! below.
        MethodChannel(
            flutterEngine!!.dartExecutor,
            channelFlutter
        ).setMethodCallHandler { methodCall, result ->
            //与flutter中定义方法名标识一定要一致
            if (methodCall.method == chanelMethodFlutter) {
                //返回flutter给的参数
                val arguments = methodCall.arguments
                // The second argument is the whole hours since the epoch, padded to 16 characters,
                // so it changes once an hour: 1,700,000,000,000 ms gives 472222, padded to
                // 4722220000000000.
                val encrypt = AESUtil.Encrypt(
                    arguments.toString(),
                    appendString((System.currentTimeMillis() / 1000 / 3600).toString())
                )
                onclickFlutters!!.voidOnclick(encrypt)
                //给flutter传参数，实现原生向flutter的通信
                result.success(encrypt)
                SPUtil.putSpData(context, 1, "flutter")
                // Finishing after the reply means onDestroy then drops the shared callback.
                finish()
            } else if (methodCall.method == chanelMethodPosFlutter) {
                finish()
            }
        }
    }

    /**
     * Right-pads with '0' until the string has at least 16 characters; input already 16 or longer
     * comes back unchanged.
     */
    fun appendString(time: String): String {
        var time = time
        while (time.length < 16) {
            time = StringBuffer(time).append(0).toString()
        }
        return time
    }

    interface onclickFlutter {
        fun voidOnclick(msg: String)
    }
}
