package com.squareup.settings.server

/**
 * The verticals the app can run as.
 */
sealed class FeatureServiceVertical {
  object IPos: FeatureServiceVertical()
  object SPos: FeatureServiceVertical()
  object APos: FeatureServiceVertical()
  object DevelopmentApp: FeatureServiceVertical()
  object ReaderSdk: FeatureServiceVertical()
  sealed class X2Pos: FeatureServiceVertical() {
    object X2SPos: X2Pos()
    object X2Rst: X2Pos()
    object X2Rtl: X2Pos()
    object X2Apos: X2Pos()
  }
  sealed class T2Pos: FeatureServiceVertical() {
    object T2SPos: T2Pos()
    object T2Rst: T2Pos()
    object T2TerminalApi: T2Pos()
  }

  /**
   * These checks match whole sealed subgroups, so any object added under X2Pos or T2Pos is covered
   * without changes.
   */
  fun isX2() = this is X2Pos
  fun isT2() = this is T2Pos
  fun isX2Rst() = this is X2Pos.X2Rst

  /** The T2 that is driven by another app through the Terminal API. */
  val isTerminalApi: Boolean get() = this is T2Pos.T2TerminalApi

  /** A retail vertical. */
  val hasRetailFeature: Boolean get() = this is X2Pos.X2Rtl

  /** A restaurant vertical. */
  val hasRestaurantFeature: Boolean get() = this is X2Pos.X2Rst || this is T2Pos.T2Rst
}
