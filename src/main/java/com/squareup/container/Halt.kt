package com.squareup.container

/**
 * The key left when going back empties the history: the container shows nothing more, and the
 * activity is expected to finish.
 */
object Halt : ContainerTreeKey() {
  override fun toString(): String = "Halt"
}
