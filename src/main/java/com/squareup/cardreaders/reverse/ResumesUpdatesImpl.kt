package com.squareup.cardreaders.reverse

import com.squareup.cardreader.ResumesUpdates

/** A v2 reader's firmware workflow decides for itself when to update, so there is nothing to resume. */
internal class ResumesUpdatesImpl : ResumesUpdates {
  override fun resumeUpdates() = Unit
}
