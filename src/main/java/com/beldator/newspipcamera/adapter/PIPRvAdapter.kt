/*
 * Same thumbnail list as the asset-based adapter, but each PIPBean.path is handed to Glide
 * unchanged, so it must already be a loadable path or URI. Items share the PIPRvHolder layout,
 * draw rounded corners, show a frame chosen from each bean's pos, and report taps through one
 * optional listener.
 */
package com.beldator.newspipcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.beldator.newspipcamera.R
import com.beldator.newspipcamera.bean.PIPBean

class PIPRvAdapter(var context: Context, var pipList: List<PIPBean>) : RecyclerView.Adapter<PIPRvHolder>() {

    private var pipOnclikList: pipOnclikListenning? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PIPRvHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pip, parent, false)
        return PIPRvHolder(view)
    }

    override fun onBindViewHolder(holder: PIPRvHolder, position: Int) {
        // No prefix is added here, unlike BordRvAdapter; Glide resolves the string itself.
        Glide.with(context).asDrawable().load(pipList[position].path).apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(8)
            )
        ).into(
            holder.image
        )
        // Captures position at bind time; clicks do nothing until a listener is set.
        holder.image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (pipOnclikList != null) {
                    pipOnclikList!!.setPos(position)
                }
            }

        })
        // pos 0 selects item_pip as the frame background; every other value selects item_pip_no.
        if (pipList[position].pos == 0) {
            holder.line.background =
                ContextCompat.getDrawable(context, R.drawable.item_pip)
        } else {
            holder.line.background =
                ContextCompat.getDrawable(context, R.drawable.item_pip_no)
        }
    }


    override fun getItemCount(): Int {
        return pipList.size
    }

    fun getPipOnclikList(): pipOnclikListenning? {
        return pipOnclikList
    }

    /**
     * Accepts null to detach; setPipOnclikListenning sets the same field but only takes a non-null
     * listener.
     */
    fun setPipOnclikList(pipOnclikList: pipOnclikListenning?) {
        this.pipOnclikList = pipOnclikList
    }

    fun setPipOnclikListenning(pipOnclikList: pipOnclikListenning) {
        this.pipOnclikList = pipOnclikList
    }

    interface pipOnclikListenning {
        fun setPos(pos: Int)
    }
}
