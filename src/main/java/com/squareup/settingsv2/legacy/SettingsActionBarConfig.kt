package com.squareup.settingsv2.legacy

import io.reactivex.Observable

/** How the legacy settings pages set up their action bar. */
interface SettingsActionBarConfig {
  /** Whether the page shows a back arrow; again on each change. */
  val shouldShowBackButtonForPage: Observable<Boolean>
}
