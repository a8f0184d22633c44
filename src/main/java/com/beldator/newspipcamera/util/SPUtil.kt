/*
 * Stores and reads integers by key in one private preferences file; commit writes synchronously,
 * and reads return 0 for missing keys.
 */
package com.beldator.newspipcamera.util

import android.content.Context

object SPUtil {
    fun putSpData(context: Context, value:Int,name:String) {
        val sharedPreferences = context.getSharedPreferences("FSharedPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(name,value)
        editor.commit()
    }

    fun getSpData(context: Context,name:String): Int {
        val sharedPreferences = context.getSharedPreferences("FSharedPreferences", Context.MODE_PRIVATE)
       return sharedPreferences.getInt(name,0)
    }
}
