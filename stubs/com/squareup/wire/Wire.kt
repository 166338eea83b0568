// Stand-in for Wire's Wire helper object: a field's value, or a default when it is unset.
package com.squareup.wire

object Wire {
  @JvmStatic
  fun <T> get(value: T?, defaultValue: T): T = value ?: defaultValue
}
