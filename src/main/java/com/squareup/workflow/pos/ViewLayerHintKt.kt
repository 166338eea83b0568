/*
 * Converts a ViewLayerHint annotation into a ScreenHint, copying each field across.
 */
package com.squareup.workflow.pos

/**
 * An empty sectionClassName gives a null section; any other value is loaded with Class.forName,
 * which throws if unfound.
 */
internal fun ViewLayerHint.toViewHint(): ScreenHint =
  ScreenHint(
      phoneOrientation = phoneOrientation,
      tabletOrientation = tabletOrientation,
      isMaster = isMaster,
      section = if (sectionClassName.isNotEmpty()) Class.forName(sectionClassName) else null,
      spot = spot.spot,
      hideStatusBar = hideStatusBar,
      hideMaster = hideMaster,
      analyticsName = analyticsName,
      useMarketDesign = useMarketDesign,
      isDraggable = isDraggable
  )
