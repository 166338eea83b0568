package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference

/**
 * Shows a reader's getting-started content when the reader connects: once per device ([shown]
 * remembers it), or again whenever forced. Returns whether it was shown.
 */
abstract class ForceableContentLauncher(private val shown: Preference<Boolean>) : ContentLauncher<Boolean> {
  override fun attemptToShowContent(input: Boolean?): Boolean {
    val force = input
    if (force != true && shown.get()) return false
    if (!showContent()) return false
    shown.set(true)
    return true
  }

  /** Shows the content if it can, and says whether it did. */
  protected abstract fun showContent(): Boolean
}
