package com.squareup.print

/** Where print jobs are sent: a printer station, identified by its id and shown by its name. */
interface PrintTarget {
  val id: String

  val name: String
}
