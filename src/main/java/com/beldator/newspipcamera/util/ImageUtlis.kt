/*
 * Image helpers that run without shared state between calls. copyFileTo chains most of them.
 * getReadPathFromUri turns a picked Uri into a file path, falling back to a media-store lookup by
 * document id. The file is decoded, and compressScale subsamples it and passes it to compressImage
 * for quality reduction. The result is written as a PNG under the app's external files directory.
 * Separately, blurBitmap blurs a downscaled copy with RenderScript, and getBitmaps snapshots a
 * View through its drawing cache.
 */
package com.beldator.newspipcamera.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.View
import androidx.loader.content.CursorLoader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

object ImageUtlis {
    /**
     * Compares the lowercased text after the last dot with five extensions; a name with no dot
     * compares the whole name, so a file called "JPG" counts as a photo.
     */
    fun checkIsPhoto(fName: String): Boolean {
        var isPhoto = false
        // 判断文件是否为图片
        val end = fName.substring(
            fName.lastIndexOf(".") + 1,
            fName.length
        ).lowercase()
        if (end == "jpg" || end == "png" || end == "gif" || end == "jpeg" || end == "bmp") {
            isPhoto = true
        }
        return isPhoto
    }
    fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float): Bitmap {
        // Each side is cut to a quarter by integer division before blurring, so the returned
        // bitmap is smaller than the input, e.g. 800x600 gives 200x150.
        var inputBmp = Bitmap.createScaledBitmap(image, image.width / 4, image.height / 4, false);
        val outputBmp = Bitmap.createBitmap(inputBmp)
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val allIn = Allocation.createFromBitmap(rs, inputBmp)
        val allOut = Allocation.createFromBitmap(rs, outputBmp)
        blurScript.setRadius(blurRadius)
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)
        allOut.copyTo(outputBmp)
        // Allocations, script and context are released only after copyTo has moved the blurred
        // pixels into outputBmp.
        allIn.destroy()
        allOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outputBmp
    }
    /**
     * Forces caching on with a zero background colour, takes a bitmap from the cache, then
     * destroys the cache and restores the saved flag and colour so the view is left as it was
     * found.
     */
    fun getBitmaps(v: View):Bitmap{
        v.clearFocus()
        v.isPressed = false;
        val willNotCache: Boolean = v.willNotCacheDrawing()
        v.setWillNotCacheDrawing(false)
// 如果本来就设置为false, 那么再设置一次也无所谓
        val color: Int = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0
         // A nonzero colour means any existing cache was drawn with that colour, so it is dropped
         // to force a rebuild with the new one.
         if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        val cacheBitmap: Bitmap = v.drawingCache
// 把一个View转换成图片
        val bitmap=Bitmap.createBitmap(cacheBitmap)
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCache)
        v.drawingCacheBackgroundColor = color
        return bitmap
    }

    //图片压缩
    fun compressScale(image: Bitmap): Bitmap {
        // The size check below uses integer division by 1024, so the re-encode at quality 80
        // happens only from 1,049,600 bytes (1025 KiB) upward.
        val baos = ByteArrayOutputStream()
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        //判断压缩后图片是否大于1M,大于则以80的质量重新压缩
        if (baos.toByteArray().size / 1024 > 1024) {
            //重置baos即清空baos
            baos.reset()
            // 这里压缩80%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        val isBm = ByteArrayInputStream(baos.toByteArray())
        //开始压缩图片，照相机生成的原始图片通常很大，需要对图片进行压缩
        val newOpts: BitmapFactory.Options = BitmapFactory.Options()
        //开始读入图片，此时把options.inJustDecodeBounds 设为true，只加载图片的大小
        newOpts.inJustDecodeBounds = true
        // Bounds-only decode fills just outWidth and outHeight; it consumes this stream, so the
        // full decode below reads a fresh stream over the same bytes.
        BitmapFactory.decodeStream(isBm, null, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth
        val h = newOpts.outHeight
        //这里设置高度为800f, 原理就是：图片尺寸超过800f 就按比例设置 sampleSize值。
        val hh = 800f
        //这里设置宽度为480f,原理同上。
        val ww = 480f
        //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可。
        var be = 1 //be=1表示不缩放
        // Only the longer side is checked against its limit: 1920x1080 gives be =
        // (1920/480).toInt() = 4, while a square image matches neither branch and stays at 1.
        if (w > h && w > ww) {
            //如果宽度大的话根据宽度缩放
            be = (newOpts.outWidth / ww).toInt()
        } else if (w < h && h > hh) {
            //如果高度高的话根据高度缩放
            be = (newOpts.outHeight / hh).toInt()
        }
        if (be <= 0) be = 1
        //设置缩放比例
        newOpts.inSampleSize = be
        // Decodes the same bytes again, now subsampled by be; compressImage needs the result to be
        // non-null.
        val bitmap = BitmapFactory.decodeStream(
            ByteArrayInputStream(
                baos.toByteArray()
            ), null, newOpts
        )

        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap)
    }


    /**
     * 质量压缩图片，直到小于100KB
     */
    fun compressImage(image: Bitmap?): Bitmap {
        val baos = ByteArrayOutputStream()
        image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Each pass re-encodes the original bitmap at a quality 10 lower, starting at 90, while
        // the output is over 100 KiB by integer division (at least 103,424 bytes).
        var options = 90
        while (baos.toByteArray().size / 1024 > 100) {
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // Decoding the bytes back gives pixels that carry the detail of the last JPEG quality
        // tried.
        return BitmapFactory.decodeStream(isBm, null, null)!!
    }
    fun copyFileTo(context: Context, srcPath:Uri): String? {
         // A null path from the lookup throws at the !! below.
         var readPath=getReadPathFromUri(context,srcPath)
         var f=File(readPath!!)
         val bitmap=FileInputStream(f).use { BitmapFactory.decodeStream(it) }
        val compressScale = compressScale(bitmap)
        // Target folder is the external files directory plus the package name; mkdir creates only
        // that last level.
        val CacheFolderFullPath =
            context.getExternalFilesDir(
                null
            )?.absolutePath + File.separator + context.packageName
        val cacheFile = File(CacheFolderFullPath)
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }
        // createTempFile inserts its own unique part between the millisecond-plus-"pip" prefix and
        // ".png", so calls in the same millisecond still get distinct files.
        val dFile = File.createTempFile(
            System.currentTimeMillis().toString() + "pip",
            ".png",
            cacheFile
        )
        val ostream: OutputStream = FileOutputStream(dFile.path)
        // The JPEG-reduced bitmap is saved losslessly as PNG, which ignores the quality value.
        compressScale.compress(Bitmap.CompressFormat.PNG, 100, ostream)
        ostream.flush()
        ostream.close()
        return dFile.path
    }
    /**
     * Null context or uri gives null; schemes other than file and content go straight to the
     * document-id lookup.
     */
    fun getReadPathFromUri(context: Context?, uri: Uri?): String? {
        if (context == null) return null
        if (uri == null) return null
        var filePath: String? = null

        // 以file:// 开头的
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            filePath = Uri.decode(uri.toString())
            filePath = filePath.substring(filePath.indexOf(":") + 3)
            return filePath
        }

        // 以content://开头的 比如 content://media/extenral/images/media/17766
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // 好像是android多媒体数据库的封装接口，具体的看Android文档
            val cursor: Cursor? = CursorLoader(context, uri, proj, null, null, null).loadInBackground()
            if (cursor != null && cursor.moveToFirst()) { // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                val columnIndex: Int = cursor.getColumnIndex(proj[0])
                filePath = cursor.getString(columnIndex) // 最后根据索引值获取图片路径
                Log.e("filePath", "filePath的值为$filePath")
                cursor.close()
                // A row whose data column is null falls back to looking the image up by document
                // id.
                if (filePath == null) {
                    filePath = getReadFromUri_AboveAPI19(context,uri)
                }
            }else {
                Log.e("cursor", "cursor的值为null")
                cursor?.close()
                // No cursor or no row yields an empty string rather than null.
                filePath=""
            }
            return filePath
        } else {
            return getReadFromUri_AboveAPI19(context,uri)
        }
    }

    /**
     * 4.4以上获取的是这样的uri content://com.android.providers.media.documents/document/image%3A82329
     */
    private fun getReadFromUri_AboveAPI19(
        context: Context,
        uri: Uri?
    ): String? {
        var uriStr: String
        val sdid: String
        var filePath: String? = null
        uriStr = DocumentsContract.getDocumentId(uri) // content://com.android.providers.media.documents/document/image:82329

        // 通过':'分割,或取到图片id，然后查询出文件路径
        sdid = uriStr.split(":").toTypedArray()[1] // 取到id为：82329

        // 获取到要查询的字段
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // The id goes in as a selection argument, matching only the row with that _id among
        // external images.
        val selection = "_id=?"
        val selectionArgs = arrayOf(sdid) // 将后面匹配的参数化为82329
        // 这里来一个数据库的查询操作
        val cursor: Cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, selection, selectionArgs, null // 这里不用排序了
        )!!
        val columnIndex: Int = cursor.getColumnIndex(projection[0]) // 这里我们只要查询出图片的路径就行了
        if (cursor.moveToFirst()) { // 将游标移动到开头
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        // Null when no row matches.
        return filePath
    }

}
