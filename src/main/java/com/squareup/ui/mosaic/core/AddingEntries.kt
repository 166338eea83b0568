package com.squareup.ui.mosaic.core

/** Receiver of [withEntries]: `key to value` adds one entry. */
interface AddingEntries {
  infix fun <T : Any> Key<T>.to(value: T)
}
