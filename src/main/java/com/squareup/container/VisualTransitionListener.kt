package com.squareup.container

/** A view told when its entering animation starts. */
interface VisualTransitionListener {
  fun onStartVisualTransition()
}
