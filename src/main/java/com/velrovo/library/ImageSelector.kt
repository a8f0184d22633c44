/*
 * Holds the one process-wide image engine; it stays null until setImageEngine stores one.
 */
package com.velrovo.library

import com.velrovo.library.engine.IEngine

/**
 * 图片选择器入口，保存加载图片用的引擎
 */
object ImageSelector {
    var imageEngine: IEngine? = null
        private set

    fun setImageEngine(engine: IEngine) {
        imageEngine = engine
    }
}
