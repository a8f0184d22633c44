/*
 * Serializable response holder: an integer code defaulting to 0, an optional message, and an
 * optional nested record of nullable strings.
 */
package com.beldator.newspipcamera.bean

import java.io.Serializable

data class NetBean(
    var code: Int = 0,
    var msg: String? = null,
    var data: DataBean? = null
) : Serializable {

    data class DataBean(
        var desc: String? = null,
        var domain: String? = null,
        var domain_login: String? = null,
        var s1: String? = null,
        var s2: String? = null,
        var s3: String? = null,
        var s4: String? = null
    )
}
