// Stand-in for com.wang.avi's AVLoadingIndicatorView (no registry here serves it): a plain
// spinning ProgressBar, enough for dialog_loading to inflate and show that something is loading.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AVLoadingIndicatorView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
