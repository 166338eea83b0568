/*
 * Adds the reader message bar layout to a container, inflating it with the container's own
 * context.
 */
package com.squareup.messagebar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.messagebar.api.ReaderMessageBar
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** Puts a [ReaderMessageBarView] in the container. */
class RealReaderMessageBar @Inject constructor() : ReaderMessageBar {
  override fun inflateInto(container: ViewGroup) {
    // With attachToRoot set to true, the view is appended to container at once, so no addView is
    // needed.
    LayoutInflater.from(container.context).inflate(R.layout.reader_message_bar_view, container, true)
  }
}
