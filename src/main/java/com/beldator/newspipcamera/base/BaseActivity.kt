/*
 * Base activity that lazily builds the subclass's view binding, sets it as the content view, then
 * calls getNetData before creating a LoadView. It holds two coroutine scopes, the delegated
 * MainScope and mainScope, and cancels both in onDestroy.
 */
package com.beldator.newspipcamera.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.beldator.newspipcamera.widgt.LoadView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * 绑定分界线------------------------------------------------------------------------
     */
     val binding: VB by lazy {
        getViewBinding()
    }

    var loadView: LoadView? = null
    var mainScope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding here is what triggers getViewBinding.
        setContentView(binding.root)
        // Runs before loadView is created, so loadView is still null inside getNetData unless a
        // subclass set it.
        getNetData(savedInstanceState)
        if (loadView == null) {
            loadView = LoadView(this@BaseActivity)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the delegated scope, which is separate from mainScope.
        cancel()
        mainScope.cancel()
    }

    protected abstract fun getViewBinding(): VB
    protected abstract fun getViewModel(): VM
    abstract fun getNetData(savedInstanceState: Bundle?)


}
