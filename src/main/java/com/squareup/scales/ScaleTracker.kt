package com.squareup.scales

import io.reactivex.Observable

/** Tracks the connected scales and hands out each one's readings. */
interface ScaleTracker {
  /** The scales connected now, each with its readings; emits again as scales come and go. */
  val connectedScales: Observable<Map<HardwareScale, Scale>>

  /** How a scale is attached; an [INVALID] connection is one the app can't read from. */
  enum class ConnectionType {
    USB,
    BLUETOOTH,
    INVALID,
  }

  /** One physical scale: equal values are the same scale. */
  data class HardwareScale(
    val id: String,
    val name: String,
    val connectionType: ConnectionType
  )

  /** A connected scale's stream of readings. */
  interface Scale {
    val scaleEvents: Observable<ScaleEvent>
  }
}
