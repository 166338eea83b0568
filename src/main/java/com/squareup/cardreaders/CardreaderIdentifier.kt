/*
 * Identifies a reader by transport; equality is overridden so BLE readers match by address alone,
 * and the other kinds match any instance of their class.
 */
package com.squareup.cardreaders

sealed class CardreaderIdentifier {
  abstract val name: String

  data class BleCardreaderIdentifier(
    val address: String,
    override val name: String,
    val isDiscovered: Boolean = false
  ) : CardreaderIdentifier() {
    /**
     * Name and isDiscovered are ignored, so discovered and undiscovered records for one address
     * are equal.
     */
    override fun equals(other: Any?) = other is BleCardreaderIdentifier && address == other.address
    override fun hashCode(): Int {
      var result = address.hashCode()
      result = 31 * result + javaClass.name.hashCode()
      return result
    }
  }

  data class AudioCardreaderIdentifier(override val name: String) : CardreaderIdentifier() {
    /**
     * Names don't matter: identifiers named "A" and "B" are equal, so a set holds at most one.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.name.hashCode()
  }

  data class InternalCardreaderIdentifier(override val name: String) : CardreaderIdentifier() {
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.name.hashCode()
  }

  data class EmbeddedCardreaderIdentifier(override val name: String) : CardreaderIdentifier() {
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.name.hashCode()
  }
}
