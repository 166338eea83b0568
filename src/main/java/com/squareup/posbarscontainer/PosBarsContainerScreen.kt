package com.squareup.posbarscontainer

/** The main container's [wrapped] content with the [messageBars] rendered beside it, if any. */
class PosBarsContainerScreen<W : Any>(
  val wrapped: W,
  val messageBars: Any?
)
