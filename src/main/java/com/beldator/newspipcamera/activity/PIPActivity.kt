/*
 * Lets the user pick a gallery photo, shows it sharp in a draggable view with a blurred copy in
 * the pip view, lays a chosen template's two layers over it, and saves the framed result as a
 * JPEG. getNetData registers observers on PIPModel and then asks it to load. The template list
 * builds the adapter, and a click reads the matching pair from pipTopBottomData. onActivityResult
 * turns the pick into bitmaps, and showCover reads both template images off the main thread before
 * handing them to the pip view.
 */
package com.beldator.newspipcamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.beldator.newspipcamera.R
import com.beldator.newspipcamera.adapter.PIPRvAdapter
import com.beldator.newspipcamera.base.BaseActivity
import com.beldator.newspipcamera.base.getViewModel
import com.beldator.newspipcamera.bean.PIPTBBean
import com.beldator.newspipcamera.databinding.ActivityPipactivityBinding
import com.beldator.newspipcamera.model.PIPModel
import com.beldator.newspipcamera.util.ImageUtlis
import com.beldator.newspipcamera.util.LoadState
import com.velrovo.library.utils.SlFileUtils

import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 画中画：选择照片，套上模板，拖动缩放后保存
 */
class PIPActivity : BaseActivity<ActivityPipactivityBinding, PIPModel>() {

    /**
     * Request code for the gallery pick; onActivityResult drops any result that carries another
     * code.
     */
    private val pickPhoto = 1

    override fun getViewBinding() = ActivityPipactivityBinding.inflate(layoutInflater)

    override fun getViewModel() = getViewModel(PIPModel::class.java)

    override fun getNetData(savedInstanceState: Bundle?) {
        val model = getViewModel()
        binding.pipRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each new list replaces the adapter wholesale instead of updating the old one.
        model.pipRvData.observe(this) {
            val adapter = PIPRvAdapter(this, it)
            adapter.setPipOnclikListenning(object : PIPRvAdapter.pipOnclikListenning {
                override fun setPos(pos: Int) {
                    // pos indexes pipTopBottomData, so that list must line up with pipRvData
                    // position by position; the !! throws if it has not been set yet.
                    showCover(model.pipTopBottomData.value!![pos])
                }
            })
            binding.pipRv.adapter = adapter
        }
        // complete and error both close the dialog, so a failed load never leaves it showing;
        // loadView may be null, and then nothing happens.
        model.loadingStatus.observe(this) {
            when (it) {
                LoadState.loading -> loadView?.showLoadDialog()
                LoadState.complete, LoadState.error -> loadView?.disLoadDilog()
            }
        }
        binding.pipLlCenter.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickPhoto)
        }
        // Renders pipFl, which holds the photo under the frame, into a bitmap and writes it at
        // JPEG quality 100 on the main thread; the toast shows the full path.
        binding.pipSys.setOnClickListener {
            val file = SlFileUtils.createTmpFile(this, false)
            FileOutputStream(file).use { ImageUtlis.getBitmaps(binding.pipFl).compress(Bitmap.CompressFormat.JPEG, 100, it) }
            Toast.makeText(this, getString(R.string.saved_to, file.path), Toast.LENGTH_LONG).show()
        }
        // Starts loading only after both observers are registered; the results arrive through
        // them.
        model.getPIPRvData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, a foreign request code or a result without a Uri ends here.
        if (requestCode != pickPhoto || resultCode != RESULT_OK || uri == null) return
        launch {
            // getReadPathFromUri 的 CursorLoader 要在有 Looper 的主线程上创建
            val photo = BitmapFactory.decodeFile(ImageUtlis.copyFileTo(this@PIPActivity, uri))
            // dragview gets the sharp photo, and pip gets a copy blurred at radius 25 along with
            // the same original bitmap.
            binding.dragview.setImageBitmap(photo)
            binding.pip.refreshImage(ImageUtlis.blurBitmap(this@PIPActivity, photo, 25f), photo)
        }
    }

    /**
     * 模板的上层（blur_top）和下层（blur_frame）交给 PipImageView 合成
     */
    private fun showCover(bean: PIPTBBean) {
        launch {
            // Both assets are read one after the other on the IO dispatcher, and the code resumes
            // on the main thread before it touches the view; the pair's order matches
            // refreshCover(bottom, top).
            val (bottom, top) = withContext(Dispatchers.IO) { readAsset(bean.bottom) to readAsset(bean.top) }
            binding.pip.refreshCover(bottom, top)
        }
    }

    private fun readAsset(path: String): Bitmap =
        assets.open(path.substringAfter("android_asset/")).use { BitmapFactory.decodeStream(it) }
}
