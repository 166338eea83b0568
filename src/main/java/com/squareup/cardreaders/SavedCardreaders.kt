package com.squareup.cardreaders

import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier

/**
 * The Bluetooth readers this device has connected to, stored so they are connected again on the
 * next start.
 */
data class SavedCardreaders(val cardreaders: Set<SavedCardreader>) {
  companion object {
    /** What the store holds before any reader was saved. */
    @JvmField val NULL = SavedCardreaders(emptySet())
  }
}

/**
 * One saved reader: the identifier it is connected by, with what is kept about it.
 */
data class SavedCardreader(
  val identifier: BleCardreaderIdentifier,
  val metadata: SavedCardreaderMetadata
)

/**
 * What is kept about a saved reader beside its identifier; it holds nothing yet, so any two are
 * equal.
 */
class SavedCardreaderMetadata {
  override fun equals(other: Any?) = other is SavedCardreaderMetadata
  override fun hashCode() = javaClass.name.hashCode()
  override fun toString() = "SavedCardreaderMetadata"
}
