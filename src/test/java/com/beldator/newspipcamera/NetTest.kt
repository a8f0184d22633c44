/*
 * Tests the network layer. Service declares one POST endpoint, and Probe only exposes BaseModel's
 * launch with its three callbacks. The first test points FlNetModule's Retrofit at a MockWebServer
 * that has two queued answers. The JSON answer must arrive as a NetBean, and the request body is
 * checked too. The HTML answer must raise NetDataException with code -1. The second test checks
 * that a failure is logged by onError before the error callback runs, and that cancellation
 * reaches only the cancel callback.
 */
package com.beldator.newspipcamera

import android.app.Application

import com.beldator.newspipcamera.base.BaseModel
import com.beldator.newspipcamera.bean.NetBean
import com.beldator.newspipcamera.net.NetDataException
import com.beldator.newspipcamera.util.FlNetModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Service {
    @POST("config")
    fun config(@Body bean: NetBean): Call<NetBean>
}

/**
 * Subclassed only to reach BaseModel's launch from the test.
 */
class Probe(app: Application) : BaseModel(app) {
    fun start(block: suspend CoroutineScope.() -> Unit, error: suspend (Exception) -> Unit, cancel: suspend (Exception) -> Unit) =
        launch(block, error, cancel)
}

@RunWith(RobolectricTestRunner::class)
class NetTest {
    @Test
    fun serviceReadsJsonIntoBeansAndRejectsWhatItCannotRead() {
        val server = MockWebServer()
        // The server answers in queue order: the first call gets the JSON and the second gets the
        // HTML.
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":{"domain":"example.org"}}"""))
        server.enqueue(MockResponse().setBody("<html>busy</html>"))
        // Rebuilt from FlNetModule.builder with only the base URL changed, before creatPresenter
        // builds the service.
        FlNetModule.retrofit = FlNetModule.builder.baseUrl(server.url("/")).build()
        val service = FlNetModule.creatPresenter(Service::class.java)

        // execute runs the call synchronously, so the response is read before the next line.
        val bean = service.config(NetBean(code = 1)).execute().body()!!
        assertEquals(200, bean.code)
        assertEquals("example.org", bean.data!!.domain)
        val request = server.takeRequest()
        assertEquals("/config", request.path)
        // The @Body NetBean(code = 1) must reach the server as JSON with code 1.
        assertEquals(1, com.google.gson.JsonParser.parseString(request.body.readUtf8()).asJsonObject["code"].asInt)

        try {
            // The converter's NetDataException comes out of execute, so fail() is reached only if
            // the HTML was accepted.
            service.config(NetBean()).execute()
            fail()
        } catch (e: NetDataException) {
            assertEquals(-1, e.code)
        }
        server.shutdown()
    }

    @Test
    fun launchSendsErrorsToOnErrorThenTheCallerAndCancellationOnlyToCancel() {
        val model = Probe(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        model.start({ throw NetDataException(-1, "unreadable") }, {
            // onError has already logged it
            seen.add("error " + ShadowLog.getLogsForTag("onError").map { it.msg })
        }, { seen.add("cancel") })
        // The error callback saw the message already logged under tag "onError", and the cancel
        // callback did not run.
        assertEquals(listOf("error [unreadable]"), seen)

        seen.clear()
        ShadowLog.clear()
        // The block waits 60 s; the job launch returns is cancelled at once, so only the cancel
        // callback runs.
        model.start({ delay(60_000) }, { seen.add("error") }, { seen.add("cancel") }).cancel()
        assertEquals(listOf("cancel"), seen)
        // Cancellation is not logged as an error.
        assertTrue(ShadowLog.getLogsForTag("onError").isEmpty())
    }
}
