package com.velrovo.library.core.vo

/**
 * 加载图片时的显示配置
 */
data class MediaUiConfigVo(
    var path: String? = null,
    var placeholderResId: Int = 0,
    var errorResId: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
