package com.squareup.ui.crm.cards

import com.squareup.http.Server
import com.squareup.protos.client.rolodex.Event
import com.squareup.sdk.reader.api.R
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import javax.inject.Inject

/** What a customer's activity rows show and where one with a web page leads. */
class CustomerActivityHelper @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val res: Res,
  private val server: Server
) {
  fun title(event: Event): String = event.title ?: res.getString(R.string.crm_activity_untitled_event)

  /** Whether [event] has a page on the seller's dashboard. */
  fun hasLink(event: Event): Boolean = !event.link_relative_url.isNullOrEmpty()

  fun openLink(event: Event) {
    browserLauncher.launchBrowser(server.url.trimEnd('/') + "/" + event.link_relative_url!!.trimStart('/'))
  }
}
