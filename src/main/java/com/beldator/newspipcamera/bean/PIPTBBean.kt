package com.beldator.newspipcamera.bean

/**
 * @Description:画中画-上下部分
 */
data class PIPTBBean(
    var top: String,//上部分资源
    var bottom: String,//下部分资源
    var pos: Int//位置
)
