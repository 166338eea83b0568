/*
 * Holds the result of reading an NDEF card, and overrides equality, hashing and printing so the
 * byte arrays are treated by content rather than by reference.
 */
package com.squareup.cardreader

data class NdefCard(
  val ndefApplicationType: NdefApplicationType,
  val merchantId: ByteArray,
  val cardId: ByteArray,
  val cardType: Int
) {
  override fun toString(): String {
    return "NdefCard(ndefApplicationType=$ndefApplicationType, merchantId=${merchantId.contentToString()}, cardId=${cardId.contentToString()}, cardType=$cardType)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as NdefCard
    if (ndefApplicationType != other.ndefApplicationType) return false
    // Two reads that give equal bytes in separate arrays still compare equal here.
    if (!merchantId.contentEquals(other.merchantId)) return false
    if (!cardId.contentEquals(other.cardId)) return false
    return cardType == other.cardType
  }

  /**
   * Hashes the arrays by content so the result stays consistent with equals.
   */
  override fun hashCode(): Int {
    var result = ndefApplicationType.hashCode()
    result = 31 * result + merchantId.contentHashCode()
    result = 31 * result + cardId.contentHashCode()
    result = 31 * result + cardType
    return result
  }
}
