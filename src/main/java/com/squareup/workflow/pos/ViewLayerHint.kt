package com.squareup.workflow.pos

// Describes how a screen is shown; mapped to [ScreenHint] by [toViewHint].
@Target(AnnotationTarget.CLASS)
annotation class ViewLayerHint(
  val phoneOrientation: Orientation = Orientation.UNLOCKED,
  val tabletOrientation: Orientation = Orientation.UNLOCKED,
  val isMaster: Boolean = false,
  val sectionClassName: String = "",
  val hideStatusBar: Boolean = false,
  val spot: NamedSpot = NamedSpot.UNSPECIFIED,
  val hideMaster: Boolean = false,
  val analyticsName: String = "",
  val useMarketDesign: Boolean = false,
  val isDraggable: Boolean = false
)
