package com.squareup.messages.ui.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Determines how the Messages screen behaves. */
@Parcelize sealed class MessagesMode : Parcelable {
  /** Indicates that we are starting the Messages with no conversation selected. */
  @Parcelize object NoConversationSelected : MessagesMode()

  /** Indicates that we are starting the Messages with the given customerToken's conversation. */
  @Parcelize
  data class SingleConversationWithCustomerToken(
    val customerName: String?,
    val customerToken: String
  ) : MessagesMode()

  /** Indicates that we are starting the Messages with the given transcriptId's conversation. */
  @Parcelize
  data class SingleConversationWithTranscriptId(
    val transcriptId: Long
  ) : MessagesMode()
}
