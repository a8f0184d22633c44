/*
 * Four distinct integer constants, 1 to 4, for load states.
 */
package com.beldator.newspipcamera.util

object LoadState {
    const val next=1
    const val loading=2
    const val complete=3
    const val error=4
}
