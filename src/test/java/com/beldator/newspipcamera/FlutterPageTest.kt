/*
 * Robolectric tests for the page that FlutterUtil.addFlutter opens. open() starts the page from a
 * plain host activity, checks the route and background extras on the launch intent, and builds the
 * page from that intent. call() hands a method call to the page's channel and collects whatever it
 * answers. The first test decrypts the reply with a key derived from the current hour and checks
 * the stored "flutter" flag. The second test checks that the other method only finishes the page.
 */
package com.beldator.newspipcamera

import android.app.Activity
import android.util.Base64

import com.beldator.newspipcamera.activity.TestFlutter
import com.beldator.newspipcamera.util.FlutterUtil
import com.beldator.newspipcamera.util.SPUtil

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlutterPageTest {
    /**
     * Collects the messages passed to the listener given to addFlutter; JUnit builds a fresh
     * instance for each test, so the list starts empty.
     */
    private val sent = mutableListOf<String>()

    private fun open(): TestFlutter {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FlutterUtil.addFlutter(host, object : TestFlutter.onclickFlutter {
            override fun voidOnclick(msg: String) { sent.add(msg) }
        })
        // nextStartedActivity returns the intent that addFlutter started from the host.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TestFlutter::class.java.name, intent.component!!.className)
        assertEquals("route2", intent.getStringExtra(FlutterActivity.EXTRA_INITIAL_ROUTE))
        assertEquals("transparent", intent.getStringExtra(FlutterActivity.EXTRA_BACKGROUND_MODE))
        // The page is built from that same intent, so its extras reach it.
        return Robolectric.buildActivity(TestFlutter::class.java, intent).setup().get()
    }

    private fun call(page: TestFlutter, method: String, arguments: Any?): MutableList<Any?> {
        val results = mutableListOf<Any?>()
        // results gets only values passed to success, so an empty list means the page never
        // replied.
        page.flutterEngine!!.dartExecutor.deliver(page.channelFlutter, MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { results.add(result) }
        })
        return results
    }

    @Test
    fun pageEncryptsTheArgumentsWithTheHourKeyAndFinishes() {
        val page = open()
        // The key comes from the hours since the epoch; for example, 1 700 000 000 000 ms gives 1
        // 700 000 000 s, then 472222 h, so the key is appendString("472222").
        val key = page.appendString((System.currentTimeMillis() / 1000 / 3600).toString())
        val results = call(page, page.chanelMethodFlutter, mapOf("user" to "ann"))

        // The single reply must equal the single message the listener received.
        assertEquals(listOf<Any?>(sent.single()), results)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        // "{user=ann}" is the map's toString form, so that text is what gets encrypted.
        assertEquals("{user=ann}", String(cipher.doFinal(Base64.decode(sent.single(), Base64.DEFAULT))))
        // Only this method stores 1 under "flutter"; the other test expects the default 0.
        assertEquals(1, SPUtil.getSpData(page, "flutter"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun posCallOnlyFinishes() {
        val page = open()
        val results = call(page, page.chanelMethodPosFlutter, null)
        assertTrue(page.isFinishing)
        // The pos method sends neither a reply nor a listener message.
        assertTrue(results.isEmpty() && sent.isEmpty())
        assertEquals(0, SPUtil.getSpData(page, "flutter"))
    }
}
