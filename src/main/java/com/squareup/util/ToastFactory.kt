package com.squareup.util

import android.widget.Toast
import androidx.annotation.StringRes

/** Shows toasts over the activity in the foreground, if any. */
interface ToastFactory {
  /** A toast for the foreground activity, or null when there is none. */
  fun makeToast(): Toast?

  /** @param duration [Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG] */
  fun showText(text: CharSequence, duration: Int)

  fun showText(@StringRes resId: Int, duration: Int)
}
