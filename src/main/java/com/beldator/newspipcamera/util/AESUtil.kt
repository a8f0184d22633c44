/*
 * Encrypts a string with AES/ECB/PKCS5Padding, using the UTF-8 bytes of sKey as the key, and
 * returns unwrapped Base64.
 */
package com.beldator.newspipcamera.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {
    /**
     * AES 加密（ECB，PKCS5 填充），key 为 16 位，返回 Base64 文本
     */
    fun Encrypt(sSrc: String, sKey: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // init throws unless sKey's UTF-8 form is 16, 24 or 32 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sKey.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(sSrc.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
