package com.squareup.cardreader

/** A feature or backend whose native object is torn down when its reader goes away. */
interface CanReset {
  /** Terminates and frees the native object, if it was ever initialized. */
  fun resetIfInitilized()
}
