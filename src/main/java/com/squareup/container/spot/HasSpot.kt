package com.squareup.container.spot

import android.content.Context

/** A screen, or its view, that says how it animates in and out. */
interface HasSpot {
  fun getSpot(context: Context): Spot
}
