/*
 * Callbacks a view implements for no-data, error, finish and loading states.
 */
package com.beldator.newspipcamera.base

interface BaseMVPView {

    fun onNoData()

    fun onNetError()

    fun onNetFinished()

    fun onLoading()
}
