// Stand-in for the wired OverlaysMessage interface: a message that takes the set fields of another on top of its own.
package com.squareup.wired

interface OverlaysMessage<T> {
  /** A copy with each field that [overlay] sets taken from it. */
  fun overlay(overlay: T): T
}
