package com.squareup.util

import java.util.Locale

/** Makes a [Res] that reads the app's resources in another locale than the device's. */
interface ResFactory {
  fun createRes(locale: Locale): Res
}
