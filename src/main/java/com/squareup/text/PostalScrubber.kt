package com.squareup.text

/**
 * Scrubs a postal code into its country's form as it is typed, checks whether a code is complete,
 * and gives a complete code's short form.
 */
interface PostalScrubber : Scrubber {
  fun isValid(postalCode: String): Boolean

  /** The short form of a valid [postalCode]. */
  fun shorten(postalCode: String): String

  companion object {
    /** ZIP codes: "94103", or ZIP+4 "94103-1234", whose short form is the first five digits. */
    @JvmStatic fun forUs(): PostalScrubber = object : PostalScrubber {
      private val pattern = PatternScrubber("#####-####")

      override fun scrub(proposed: String): String = pattern.scrub(proposed)

      override fun isValid(postalCode: String): Boolean = PostalCodes.isUsZipCode(postalCode.trim())

      override fun shorten(postalCode: String): String = postalCode.trim().take(5)
    }

    /** Canadian postal codes, "K1A 0B1" in capitals, which have no shorter form. */
    @JvmStatic fun forCanada(): PostalScrubber = object : PostalScrubber {
      private val pattern = PatternScrubber("A#A #A#")
      private val valid = Regex("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d")

      override fun scrub(proposed: String): String = pattern.scrub(proposed.uppercase())

      override fun isValid(postalCode: String): Boolean =
        valid.matches(postalCode.trim().uppercase())

      override fun shorten(postalCode: String): String = scrub(postalCode.trim())
    }
  }
}
