package com.squareup.util

/** Makes identifiers that no other call has made, such as idempotence keys for requests. */
interface Unique {
  fun generate(): String
}
