package com.squareup.ms

/** Starts the attestation module once its native library is loaded, and hands it out. */
interface MsFactory {
  val isInitialized: Boolean

  /** The module, or one that does nothing while it hasn't started. */
  val minesweeper: Minesweeper

  fun initialize()
}
