/*
 * ViewPager that keeps touch handling going when its interception step throws.
 */
package com.velrovo.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Swallows the IllegalArgumentException the pager may throw while intercepting touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Not intercepting leaves this gesture to the child views instead of letting the
            // exception end the app.
            false
        }
    }
}
