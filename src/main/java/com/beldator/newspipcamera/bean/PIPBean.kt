package com.beldator.newspipcamera.bean

import java.io.Serializable

/**
 * @Description:画中画-上部分
 */
data class PIPBean(
    var path: String,
    var pos: Int
) : Serializable
