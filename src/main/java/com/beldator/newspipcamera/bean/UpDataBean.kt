/*
 * Serializable holder carrying only an integer code, which defaults to -1.
 */
package com.beldator.newspipcamera.bean

import java.io.Serializable

class UpDataBean(
    var code: Int = -1,
) : Serializable
