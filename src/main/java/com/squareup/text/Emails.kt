package com.squareup.text

/** Checks of email addresses as people type them. */
object Emails {
  /** local@domain.tld: no spaces, one "@", and a domain with a dot that neither starts nor ends it. */
  private val VALID = Regex("[^\\s@]+@[^\\s@.]+(\\.[^\\s@.]+)+")

  /** What an address may look like while it is still being typed: no spaces, at most one "@". */
  private val PARTIAL = Regex("[^\\s@]*(@[^\\s@]*)?")

  @JvmStatic fun isValid(email: CharSequence?): Boolean = email != null && VALID.matches(email.trim())

  /** True when [email] is valid or can still become valid by typing more. */
  @JvmStatic fun isValidOrPartial(email: CharSequence?): Boolean =
    email == null || PARTIAL.matches(email.trim())
}
