package com.squareup.address

/** Tells addresses at a post office box, where nothing can be shipped by courier. */
object PoBoxChecker {
  /** "PO Box 12", "P.O. Box", "POB 7", "Post Office Box 3", in any case. */
  private val poBox = Regex(
      """(^|[^a-z])(p\.?\s*o\.?\s*b(ox)?|post\s+office\s+box)([^a-z]|$)""", RegexOption.IGNORE_CASE
  )

  /** Whether the street or apartment line of [address] names a post office box. */
  @JvmStatic fun isPoBox(address: Address): Boolean =
    poBox.containsMatchIn(address.street) || poBox.containsMatchIn(address.apartment)
}
