/*
 * Throws RuntimeException for null; the default message then reads "null can not null!!!".
 */
package com.velrovo.library.utils

object CheckNullUtils {
    fun check(any: Any?, msg: String = "$any can not null!!!") {
        if (any == null) {
            throw RuntimeException(msg)
        }
    }
}
