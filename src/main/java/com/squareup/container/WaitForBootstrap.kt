package com.squareup.container

/**
 * The key the container shows while its bootstrap keys run; it stands in the history until the
 * real history replaces it.
 */
object WaitForBootstrap : ContainerTreeKey() {
  override fun toString(): String = "WaitForBootstrap"
}
