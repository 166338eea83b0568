package com.squareup.container

/**
 * Objects implementing this interface are logged via [toLogString]. Most other objects have
 * their class name logged, rather than using [toString].
 */
interface Loggable {
  /**
   * The default implementation uses [toString] with the first "com.squareup" removed, to keep
   * log output terse.
   */
  fun toLogString(): String {
    // Only the first occurrence goes, so "com.squareup.a.B" logs as ".a.B".
    return toString().replaceFirst("com.squareup", "")
  }
}
