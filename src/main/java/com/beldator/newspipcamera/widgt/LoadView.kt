/*
 * A loading dialog that inflates dialog_loading with the loadingDialog style, spans the window's
 * full width and is centered; its two methods only show and dismiss it.
 */
package com.beldator.newspipcamera.widgt

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.beldator.newspipcamera.R

class LoadView  (context: Context): Dialog(context, R.style.loadingDialog){


    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading,null))
        var layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        // Writing the attributes back is what applies the new width and gravity to the window.
        window!!.attributes = layoutParams
    }





    /**
     * 显示加载框
     */
    fun showLoadDialog(){
        show()
    }

    /**
     * 加载狂消失
     */
    fun disLoadDilog(){
        dismiss()
    }

}
