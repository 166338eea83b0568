package com.squareup.ui.settings.tiles

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import javax.inject.Inject

/**
 * How the items of the library show on this device: as text tiles, or as image tiles (the
 * default). The seller's choice is kept in the device's settings.
 */
@SingleIn(AppScope::class)
class TileAppearanceSettings @Inject constructor(
  @DeviceSettings preferences: RxSharedPreferences
) {
  private val textTileMode = preferences.getBoolean(TEXT_TILE_MODE, false)

  val isTextTileMode: Boolean
    get() = textTileMode.get()

  private companion object {
    const val TEXT_TILE_MODE = "text-tile-mode"
  }
}
