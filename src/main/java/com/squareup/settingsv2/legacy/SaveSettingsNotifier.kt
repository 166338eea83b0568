package com.squareup.settingsv2.legacy

import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/** Tells a legacy settings page when to save what it shows. */
interface SaveSettingsNotifier {
  /** Emits each time the page for [screen] must save its settings. */
  fun onSaveSettings(screen: Class<out RegisterTreeKey>): Observable<Unit>
}
