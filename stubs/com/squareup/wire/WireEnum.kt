// Stand-in for Wire's WireEnum: a proto enum constant with its number on the wire.
package com.squareup.wire

interface WireEnum {
  val value: Int
}
