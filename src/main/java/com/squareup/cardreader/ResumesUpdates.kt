package com.squareup.cardreader

/** Lets a reader's firmware updates go on once the payment they waited for is over. */
interface ResumesUpdates {
  fun resumeUpdates()
}
