package com.squareup.cardreaders

/**
 * The types of cardreaders supported to a POS.
 *
 * The class includes invariance checks for the combinations of [audio], [ble] and
 * [internalSpe]. Note that [ecr] is excluded from these invariance checks.
 *
 * @param audio True if the POS supports an audio based cardreader.
 * @param ble True if the POS supports a bluetooth based cardreader.
 * @param ecr True if the POS supports a serial/usb based cardreader.
 * @param internalSpe True if the POS supports an internal SPE based cardreader.
 */
data class SupportedCardreaders(
  val audio: Boolean,
  val ble: Boolean,
  val ecr: Boolean,
  val internalSpe: Boolean
) {
  init {
    // Any violation throws IllegalArgumentException. Ignoring ecr, this leaves two valid
    // combinations: audio and ble without internalSpe, or internalSpe alone.
    require(audio == ble) // Can't have either of these without the other
    require(ble != internalSpe) // SPE can't take any other cardreader
  }

  /**
   * Given the init checks, isSquidDevice and isPosDevice are always opposites.
   */
  val isSquidDevice: Boolean get() = internalSpe
  val isPosDevice: Boolean get() = audio && ble
}
