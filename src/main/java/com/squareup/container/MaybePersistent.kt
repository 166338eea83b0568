package com.squareup.container

/** Describes whether a screen is persistent. */
interface MaybePersistent {
  /** Defaults to false. */
  fun isPersistent(): Boolean = false
}
