package com.beldator.newspipcamera.model

import android.app.Application

import com.beldator.newspipcamera.base.BaseModel

/**
 * @Description 空Model
 */
class NullModel(app: Application) : BaseModel(app) {


}
