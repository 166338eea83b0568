package com.squareup.messages.dashboardlauncher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The conversation the messages dashboard opens at. */
sealed class MessagesDashboardLauncherDestination : Parcelable {
  /** The conversation with the customer [contactToken]. */
  @Parcelize data class CustomerMessageForContact(val contactToken: String) : MessagesDashboardLauncherDestination()

  /** The conversation of the transcript [transcriptId]. */
  @Parcelize data class CustomerMessageForTranscript(val transcriptId: String) : MessagesDashboardLauncherDestination()
}
