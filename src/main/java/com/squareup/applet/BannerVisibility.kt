package com.squareup.applet

/** Whether an [AppletBanner] shows, and what it says when it does. */
sealed class BannerVisibility {
  object HideBanner : BannerVisibility()

  data class ShowBanner(val title: String, val subtitle: String) : BannerVisibility()
}
