/*
 * Looks up the thumbnail ImageView and the frame LinearLayout of item_pip once per holder, so
 * binding reuses them without searching again.
 */
package com.beldator.newspipcamera.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.beldator.newspipcamera.R

class PIPRvHolder(var view: View) : RecyclerView.ViewHolder(view) {
    var image: ImageView
    var line: LinearLayout

    init {
        image = view.findViewById(R.id.item_pip_img)
        line = this.view.findViewById(R.id.item_pip_ll)
    }
}
