package com.beldator.newspipcamera.model

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.beldator.newspipcamera.base.BaseModel
import com.beldator.newspipcamera.bean.PIPBean
import com.beldator.newspipcamera.bean.PIPTBBean
import com.beldator.newspipcamera.util.LoadState

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PIPModel(app: Application) : BaseModel(app) {
    val pipRvData = MutableLiveData<List<PIPBean>>()
    val pipTopBottomData = MutableLiveData<List<PIPTBBean>>()
    val loadingStatus = MutableLiveData<Int>()//2-显示  3-成功  4-错误
    fun getPIPRvData() {
        // loading is posted before launching, and complete is set only after both lists have been
        // assigned.
        loadingStatus.value = LoadState.loading
        launch(block = {
            pipRvData.value = getPIPAsssetRvDate()
            pipTopBottomData.value = getPIPTopBottomDate()
            loadingStatus.value = LoadState.complete
        }, error = {
            //异常回调
            loadingStatus.value = LoadState.error
        }, showErrorToast = true)
    }

    /**
     * 获取建模画中画数据
     *  List<blur_frame>和List<blur_top>一一对应
     */
    suspend fun getPIPTopBottomDate(): List<PIPTBBean> = withContext(Dispatchers.IO) {
        // Pairing assumes blur_frame/ lists at least as many entries as blur_top/, in matching
        // order, since every top index is also read from the bottom list.
        val assentPIPTop = getAssentPIPTop(this@PIPModel.context, "blur_top/")
        val assentPIPBottom = getAssentPIPTop(this@PIPModel.context, "blur_frame/")
        val list = mutableListOf<PIPTBBean>()
        // For example, the third top entry pairs with the third frame entry and gets pos 2.
        assentPIPTop.forEachIndexed { index, s ->
            list.add(PIPTBBean(assentPIPTop[index], assentPIPBottom[index], index))
        }
        list
    }

    /**
     * 获取画中画RV数据
     */
    suspend fun getPIPAsssetRvDate(): List<PIPBean> = withContext(Dispatchers.IO) {
        getAssents(this@PIPModel.context, "blur_top/")
    }

    /**
     * The first listed file gets pos 0, marking the no-overlay entry, and every later one gets pos
     * 1; files a, b, c give 0, 1, 1.
     */
    fun getAssents(context: Context, packpage: String?): List<PIPBean> {
        val list = arrayListOf<PIPBean>()
        val assets = context.assets
        try {
            // The !! assertions throw NullPointerException, which the IOException handler does not
            // catch.
            val listFiles = assets.list(packpage!!)
            if (listFiles!!.isNotEmpty()) {
                for (j in listFiles.indices) {
                    if (j == 0) {//第一张为无画中画
                        list.add(PIPBean("file:///android_asset/blur_top/" + listFiles[j], 0))
                    } else {
                        list.add(PIPBean("file:///android_asset/blur_top/" + listFiles[j], 1))
                    }
                }
            }
        } catch (e: IOException) {
            // On IOException the list is returned with whatever was added so far, which is empty
            // if listing failed.
            e.printStackTrace()
        }
        return list
    }

    fun getAssentPIPTop(context: Context, packpage: String?): List<String> {
        val list = arrayListOf<String>()
        val assets = context.assets
        try {
            val listFiles = assets.list(packpage!!)
            if (listFiles!!.isNotEmpty()) {
                for (j in listFiles.indices) {
                    list.add("file:///android_asset/$packpage" + listFiles[j])
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Unlike the other helpers, this returns bare asset names with no URI prefix.
     */
    fun getAssentPIPBottom(context: Context, packpage: String?): List<String> {
        val list = arrayListOf<String>()
        val assets = context.assets
        try {
            val listFiles = assets.list(packpage!!)
            if (listFiles!!.isNotEmpty()) {
                for (s in listFiles) {
                    list.add(s)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }
}
