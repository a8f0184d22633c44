/*
 * Image loading contract: both calls draw into a given ImageView using a MediaUiConfigVo.
 */
package com.velrovo.library.engine

import android.widget.ImageView

import com.velrovo.library.core.vo.MediaUiConfigVo

interface IEngine {
    fun loadDetailImage(imageView: ImageView, uiConfig: MediaUiConfigVo)
    fun loadImage(imageView: ImageView, uiConfig: MediaUiConfigVo)
}
