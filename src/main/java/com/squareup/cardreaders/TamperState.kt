package com.squareup.cardreaders

sealed class TamperState {
  object NotTampered: TamperState()

  /**
   * Nested and sealed, so one `is Tampered` check covers both variants.
   */
  sealed class Tampered : TamperState() {
    /**
     * Carries no text, unlike TamperedWithServerStrings.
     */
    object TamperedUseDefaultStrings: Tampered()

    /**
     * @property messageTitle This message describes what went wrong in greater description.
     * eg. "This reader has been tampered with"
     * @property messageDescription A description of how to recover from this message.
     * eg. "Contact your manager to replace this reader"
     * @property warrantyUrl This link will direct the user to the warranty site.
     */
    data class TamperedWithServerStrings(
      val messageTitle: String,
      val messageDescription: String,
      val warrantyUrl: String
    ): Tampered()
  }
}
