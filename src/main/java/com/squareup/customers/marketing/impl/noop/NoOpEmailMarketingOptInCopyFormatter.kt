/*
 * Ignores the copy and the buyer locale. It always returns a checkbox config with empty text and
 * no copy token or locale.
 */
package com.squareup.customers.marketing.impl.noop

import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.RequireExplicitViaCheckbox
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy
import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import javax.inject.Inject

/** Words nothing: with no marketing programs no checkbox shows. */
class NoOpEmailMarketingOptInCopyFormatter @Inject constructor() : EmailMarketingOptInCopyFormatter {
  /**
   * The return type is inferred as RequireExplicitViaCheckbox, matching the interface. A new
   * object is made on each call.
   */
  override fun format(copy: EmailMarketingOptInCopy, buyerLocale: Locale) =
    RequireExplicitViaCheckbox(TextModel.empty, null, null)
}
