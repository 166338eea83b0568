package com.squareup.user

/** The ids of the server's notifications that the user dismissed, kept in the user's preferences. */
data class DismissedNotifications(
  val ids: Set<String> = emptySet()
)
