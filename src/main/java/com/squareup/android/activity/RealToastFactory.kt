package com.squareup.android.activity

import android.widget.Toast
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.ToastFactory
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Uses the current focused activity to create toasts with.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealToastFactory @Inject constructor(
  private val activityProvider: ForegroundActivityProvider
) : ToastFactory {

  /**
   * Prefer [showText] if specific toast properties are not needed.
   */
  override fun makeToast(): Toast? {
    // Returns null when no activity is in the foreground.
    return activityProvider.foregroundActivity()?.let(::Toast)
  }

  override fun showText(
    text: CharSequence,
    duration: Int
  ): Unit = activityProvider.foregroundActivity()?.let {
    // With no foreground activity the text is dropped silently.
    Toast.makeText(it, text, duration).show()
  } ?: Unit

  override fun showText(resId: Int, duration: Int): Unit =
    activityProvider.foregroundActivity()?.let {
      Toast.makeText(it, resId, duration).show()
    } ?: Unit
}
