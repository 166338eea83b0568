/*
 * Opens the contactless reader's getting-started video in the browser, with a URL made from the
 * account's video id and a URL template resource.
 */
package com.squareup.ui.main

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.sdk.reader.api.R
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import javax.inject.Inject

/** The contactless reader's getting-started video, when the account names one. */
class R12ForceableContentLauncher @Inject constructor(
  @DeviceSettings preferences: RxSharedPreferences,
  private val settings: AccountStatusSettings,
  private val browserLauncher: BrowserLauncher,
  private val res: Res
) : ForceableContentLauncher(preferences.getBoolean("r12-getting-started-shown", false)) {
  override fun showContent(): Boolean {
    val videoId = settings.videoUrlSettings.r12GettingStartedVideoYoutubeId
    // A null, empty or whitespace-only id shows nothing and returns false, and the template is not
    // formatted.
    if (videoId.isNullOrBlank()) return false
    // The id goes whole into the template's video_id key; an id of abc123 appears as abc123 in the
    // URL.
    browserLauncher.launchBrowser(
        res.phrase(R.string.youtube_url_template).put("video_id", videoId).format().toString()
    )
    return true
  }
}
