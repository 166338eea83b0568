package com.squareup.customers.marketing

import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.RequireExplicitViaCheckbox
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** Words the email marketing opt-in checkbox of the receipt screen for the buyer's language. */
interface EmailMarketingOptInCopyFormatter {
  fun format(copy: EmailMarketingOptInCopy, buyerLocale: Locale): RequireExplicitViaCheckbox

  /** Where the opt-in's legal copy comes from. */
  sealed class EmailMarketingOptInCopy {
    /** The server sent none: the app's own copy. */
    object HardcodedInClient : EmailMarketingOptInCopy()

    /** The legal copy the server sent with the tender. */
    data class FromServer(val legalCopy: String?) : EmailMarketingOptInCopy()
  }

  /** How the receipt screen lets the buyer join email marketing. */
  sealed class EmailMarketingOptInConfig {
    /** No checkbox: an email receipt joins, or the buyer is in already. */
    object DefaultImplicitOptIn : EmailMarketingOptInConfig()

    /** The buyer ticks a box showing [chosenCopy]; [copyToken] and [copyLocale] name it. */
    data class RequireExplicitViaCheckbox(
      val chosenCopy: TextModel<CharSequence>,
      val copyToken: String?,
      val copyLocale: String?
    ) : EmailMarketingOptInConfig()
  }
}
