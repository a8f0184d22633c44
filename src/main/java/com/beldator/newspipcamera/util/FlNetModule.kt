/*
 * Builds one shared Retrofit instance on an OkHttp client with 30-second connect, read and write
 * timeouts, a JSON converter factory and a fixed base URL, and creatPresenter turns a service
 * interface into a client backed by it.
 */
package com.beldator.newspipcamera.util

import com.beldator.newspipcamera.net.FlJsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object FlNetModule {
    private const val BASE_URL = "http://203.0.113.10/"
    var okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS).build()

    var builder: Retrofit.Builder = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(FlJsonConverterFactory.create())
        .baseUrl(BASE_URL)

    /**
     * Built once when the object is first used, so reassigning okHttpClient or builder later
     * leaves this instance unchanged unless retrofit is reassigned too.
     */
    var retrofit=builder.build()

    /**
     * 生成T类型对象的方法
     * */
    fun<T> creatPresenter(serviceClass:Class<T>)= retrofit.create(serviceClass)
}
