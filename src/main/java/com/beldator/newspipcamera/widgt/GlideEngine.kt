/*
 * Loads an image into an ImageView with Glide using the config's path, size, placeholder and error
 * resources, center-cropped; the request is tied to the view's lifecycle.
 */
package com.beldator.newspipcamera.widgt

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.velrovo.library.core.vo.MediaUiConfigVo
import com.velrovo.library.engine.IEngine

/**
 * 使用 Glide 加载图片的引擎
 */
class GlideEngine : IEngine {
    override fun loadImage(imageView: ImageView, uiConfig: MediaUiConfigVo) {
        Glide.with(imageView)
            .load(uiConfig.path)
            .placeholder(uiConfig.placeholderResId)
            .error(uiConfig.errorResId)
            .override(uiConfig.width, uiConfig.height)
            .centerCrop()
            .into(imageView)
    }

    override fun loadDetailImage(imageView: ImageView, uiConfig: MediaUiConfigVo) {

    }
}
