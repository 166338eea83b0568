package com.squareup.messages.ui.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Props for the [MessagesWorkflow]. */
@Parcelize
data class MessagesProps(
  val mode: MessagesMode,
  /**
   * Whether the Messages UX should be rendered within a HomeScreen or as its own standalone
   * card screen.
   */
  val renderAsCard: Boolean,
) : Parcelable
