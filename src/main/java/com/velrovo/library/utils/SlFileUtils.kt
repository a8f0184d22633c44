/*
 * Picks where the library writes files and turns file paths into shareable Uris. createTmpFile
 * prefers the public DCIM folder and falls back to the cache chain in getCacheDirectory, which
 * tries the external app cache, then the context cache, then a fixed path under /data/data.
 * getIndividualCacheDirectory adds a named subfolder on top of that chain.
 */
package com.velrovo.library.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

object SlFileUtils {

    private const val JPEG_FILE_PREFIX = "IMG_"
    private const val JPEG_FILE_SUFFIX = ".jpg"
    private const val MP4_FILE_SUFFIX = ".mp4"
    private const val VID_FILE_PREFIX = "VID_"

    /**
     * Checks DCIM, then DCIM/Camera, then the cache dir; createTempFile adds a random middle,
     * giving names like IMG_<digits>.jpg or VID_<digits>.mp4, and throws IOException if the folder
     * cannot take the file.
     */
    @Throws(IOException::class)
    fun createTmpFile(context: Context, isVideo: Boolean): File {
        var storageDir: File
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            if (!storageDir.exists()) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera")
                if (!storageDir.exists()) storageDir = getCacheDirectory(context, true)
            }
        } else {
            storageDir = getCacheDirectory(context, true)
        }
        return if (isVideo) File.createTempFile(VID_FILE_PREFIX, MP4_FILE_SUFFIX, storageDir) else File.createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX, storageDir)
    }

    /**
     * A null path gives null. From API 24 the authority is the package name plus .sl.fileprovider,
     * which must match a provider declared in the manifest; any exception is printed and null is
     * returned.
     */
    fun getUriFromPath(context: Context, path: String?): Uri? {
        if (path == null) return null
        var uri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) uri = FileProvider.getUriForFile(context, context.applicationInfo?.packageName + ".sl.fileprovider", File(path)) else uri = Uri.fromFile(File(path))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    fun getCacheDirectory(context: Context): File {
        return getCacheDirectory(context, true)
    }

    fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
        var appCacheDir: File? = null
        var externalStorageState: String
        // A failing state query counts as not mounted, so the external branch is skipped.
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            externalStorageState = ""
        } catch (e: IncompatibleClassChangeError) {
            externalStorageState = ""
        }
        // The external cache is used only when asked for, mounted, and write permission is
        // granted.
        if (preferExternal && Environment.MEDIA_MOUNTED == externalStorageState && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (null == appCacheDir) {
            appCacheDir = context.cacheDir
        }
        if (null == appCacheDir) {
            // Last resort when context.cacheDir returns null.
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            appCacheDir = File(cacheDirPath)
        }
        return appCacheDir
    }

    fun getIndividualCacheDirectory(context: Context, cacheDir: String): File {
        val baseDir = getCacheDirectory(context)
        val individualCacheDir = File(baseDir, cacheDir)
        // mkdir creates one level only, so a nested name whose parent is missing falls back to the
        // base dir.
        return if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
            individualCacheDir
        } else baseDir
    }

    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir = File(File(dataDir, context.packageName), "cache")
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null
            }
            // A .nomedia marker keeps media scanners from indexing cached files; failing to create
            // it is ignored since the folder still works.
            try {
                File(appCacheDir, ".nomedia").createNewFile()
            } catch (e: IOException) {
            }
        }
        return appCacheDir
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        val perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION)
        return perm == PackageManager.PERMISSION_GRANTED
    }

    private const val EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
}
