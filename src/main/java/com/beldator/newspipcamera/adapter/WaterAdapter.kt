/*
 * Binds a list of PIPBean entries to a RecyclerView, one item_pip row each, loading the entry's
 * image from the app's assets through Glide with rounded corners. The row whose bean has pos 0
 * gets a distinct background. Taps on an image send the adapter position to whatever listener
 * setPipOnclikListenning installed, and are dropped while none is set.
 */
package com.beldator.newspipcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.beldator.newspipcamera.R
import com.beldator.newspipcamera.bean.PIPBean

class WaterAdapter(var context: Context, var pipList: List<PIPBean>) :
    RecyclerView.Adapter<PIPRvHolder>() {
    companion object {
        var pathAssent: String = "file:///android_asset/"
    }

    var pipOnclikList: pipOnclikListenning? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PIPRvHolder {
        return PIPRvHolder(LayoutInflater.from(context).inflate(R.layout.item_pip, parent, false))
    }

    override fun onBindViewHolder(holder: PIPRvHolder, position: Int) {
        Glide.with(context).asDrawable().load(pathAssent + pipList.get(position).path)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
            .into(holder.image)
        holder.image.setOnClickListener {
            // The position is captured when the row is bound, so the listener gets the index from
            // that bind.
            pipOnclikList?.setPos(position)
        }
        // Only pos 0 selects the item_pip drawable; any other value falls through to item_pip_no.
        if (pipList.get(position).pos == 0) {
            holder.line.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.item_pip
                )
            )
        } else {
            holder.line.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.item_pip_no
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return pipList.size
    }

    interface pipOnclikListenning {
        fun setPos(pos: Int)
    }

    fun setPipOnclikListenning(pipOnclikList: pipOnclikListenning) {
        this.pipOnclikList = pipOnclikList
    }
}
