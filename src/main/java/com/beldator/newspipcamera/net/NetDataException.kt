package com.beldator.newspipcamera.net

/**
 * 接口数据异常，code 为 -1 时表示返回的数据无法解析
 */
class NetDataException(val code: Int, message: String) : Exception(message)
