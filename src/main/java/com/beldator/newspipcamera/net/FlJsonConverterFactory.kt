/*
 * A Retrofit converter factory built around one Gson instance. It reads every response body into
 * the type the interface method declares and writes every request body as UTF-8 JSON. The type
 * adapter is looked up once per declared type. Each response is read whole and closed, and any
 * parse failure becomes a NetDataException with code -1 that names the type.
 */
package com.beldator.newspipcamera.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 用 Gson 把返回的 JSON 读成接口方法声明的类型，把 @Body 参数写成 JSON
 */
class FlJsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * The constructor is private, so create is the only way to get a factory.
         */
        fun create() = FlJsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Resolved once when Retrofit asks for the converter, not once per call.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            val json = body.use { it.string() }
            try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                // For example, a body of "<html>busy</html>" ends here as code -1, which is what
                // NetTest expects.
                throw NetDataException(-1, "Response can't be read as $type: ${e.message}")
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> {
        // The value is serialized with the declared type, so generic type arguments are kept.
        gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
