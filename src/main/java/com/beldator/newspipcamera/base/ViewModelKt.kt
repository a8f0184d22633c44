/*
 * Extension that gets the ViewModel of the given class from a ViewModelProvider scoped to the
 * activity, so repeated calls return the same instance.
 */
@file:JvmName("ViewModelKt")

package com.beldator.newspipcamera.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(clazz: Class<T>): T {
    return ViewModelProvider(this).get(
        clazz
    )
}
