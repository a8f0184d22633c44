/*
 * ViewModel base whose launch helper runs a block in viewModelScope and sorts any thrown
 * Exception. Cancellation goes only to the cancel callback. Any other exception is first logged by
 * onError according to its type and showErrorToast, then handed to the error callback.
 */
package com.beldator.newspipcamera.base

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.beldator.newspipcamera.net.NetDataException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

open class BaseModel(app: Application) : AndroidViewModel(app), CoroutineScope by MainScope() {

    /**
     * getApplication casts to CameraApp, so this needs CameraApp as the app's Application class.
     */
    val context: Context by lazy {
        getApplication<CameraApp>()
    }

    /**
     * 启动一个协程
     * @param block 执行的代码块
     * @param error 错误时的回调
     * @param cancel 取消时的回调
     * @param showErrorToast 是否统一提示错误
     */
    protected fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
        showErrorToast: Boolean = true
    ): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // Cancellation is matched first so that a cancelled job skips onError and the
                // error callback.
                when (e) {
                    is CancellationException -> {
                        cancel?.invoke(e)
                    }
                    else -> {
                        // Logging happens before the error callback, so the log line comes first
                        // even if the callback throws.
                        onError(e, showErrorToast)
                        error?.invoke(e)
                    }
                }
            }
        }
    }

    /**
     * 错误集中处理，此处的e.message可能不符合实际，方便定位问题使用
     * @param e 异常
     * @param showErrorToast 是否统一提示错误
     */
    private fun onError(e: Exception, showErrorToast: Boolean) {
        when (e) {
            is NetDataException -> {
                // Codes -1 and any unlisted code both log e.message when showErrorToast is true,
                // while -1001 never logs.
                when (e.code) {
                    -1 -> {
                        if (showErrorToast)
                            Log.e("onError", e.message)
                    }
                    -1001 -> {
                        // Not logged
                    }
                    else -> {
                        if (showErrorToast)
                            Log.e("onError", e.message)
                    }
                }
            }
            is ConnectException, is SocketTimeoutException, is UnknownHostException, is HttpException -> {
                if (showErrorToast)
                    Log.e("onError", "网络请求失败")
            }
            else -> {
                if (showErrorToast)
                    Log.e("onError", "其他错误")
            }
        }
    }
}
