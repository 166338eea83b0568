/*
 * Builds the view data of the buyer summary section from a contact: an upper-cased title with no
 * action or call-to-action button, and up to two rows. A last-visit row appears only when the
 * buyer summary carries a last-visit time. A customer-since row appears only when the contact has
 * a creation time.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.text.LongForm
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.ShortTimes
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Turns what the server knows of a customer's visits into the profile's summary section. */
class BuyerSummaryDataRenderer @Inject constructor(
  private val res: Res,
  private val clock: Clock,
  private val locale: Locale,
  private val moneyFormatter: Formatter<Money>,
  @LongForm private val dateFormat: DateFormat
) {
  fun generateViewData(contact: Contact): SimpleSectionView.ViewData {
    val rows = mutableListOf<ProfileLineRow.ViewData>()
    contact.buyer_summary?.last_visit?.instant_usec?.let { usec ->
      val millis = usec / 1000
      val since = ShortTimes.shortTimeSince(res, clock.currentTimeMillis, millis, true,
          ShortTimes.MaxUnit.DAY, true)
      // The row shows the long-form date followed by the short time since that date in brackets.
      rows += row(R.string.crm_buyer_summary_last_visit, "${dateFormat.format(Date(millis))} ($since)")
    }
    contact.created_at_ms?.let {
      rows += row(R.string.crm_buyer_summary_customer_since, dateFormat.format(Date(it)))
    }
    return SimpleSectionView.ViewData(
        title = res.getString(R.string.crm_buyer_summary_title).uppercase(locale),
        actionText = null,
        actionButtonState = ActionButtonState.GONE,
        rows = rows,
        ctaButtonText = null
    )
  }

  private fun row(title: Int, info: String) =
    ProfileLineRow.ViewData(res.getString(title), info, ProfileLineRow.ViewData.Type.TEXT)
}
