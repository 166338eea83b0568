/*
 * Implementers ask to hide the master; hideMaster defaults to true.
 */
package com.squareup.container.layer

interface HidesMaster {
  val hideMaster: Boolean
    get() = true
}
