package com.squareup.container.layer

/** A key that belongs to a section of the master/detail container, named by its class. */
interface InSection {
  val section: Class<*>
}
