package com.squareup.container

import com.squareup.workflow.pos.Orientation

/** A key whose screen keeps the device in the orientations it names. */
interface LocksOrientation {
  val orientationForPhone: Orientation
  val orientationForTablet: Orientation
}
