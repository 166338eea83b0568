package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/** The videos the app offers, read from an account status. */
class VideoUrlSettings(private val status: AccountStatusResponse?) {
  /** The video that shows how to start with the contactless and chip reader. */
  val r12GettingStartedVideoYoutubeId: String?
    get() = status?.r12_getting_started_video_youtube_id
}
