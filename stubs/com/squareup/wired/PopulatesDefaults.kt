// Stand-in for the wired PopulatesDefaults interface: a message that can fill its unset fields with their defaults.
package com.squareup.wired

interface PopulatesDefaults<T> {
  /** A copy with every unset field set to its default. */
  fun populateDefaults(): T
}
