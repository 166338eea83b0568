package com.squareup.settings.server

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Eventstream
import com.squareup.server.account.status.features.Banking
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.server.account.status.features.Catalog
import com.squareup.server.account.status.features.Consent
import com.squareup.server.account.status.features.Conversations
import com.squareup.server.account.status.features.Crm
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Giftcard
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.Loyalty
import com.squareup.server.account.status.features.Onboard
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.server.account.status.features.Pos
import com.squareup.server.account.status.features.RegEx
import com.squareup.server.account.status.features.Reports
import com.squareup.wire.Message
import com.squareup.wired.PopulatesDefaults

/**
 * One instance is shared across the app scope.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features {

  // Private helpers that read each feature group from an account status response,
  // substituting a default-built group when the response has none.
  companion object {
    /**
     * Every helper asserts that response.features is non-null and throws if it is not. Only a
     * missing group inside features falls back to defaults, never a missing features block.
     * Example: with features present but catalog absent, the result is a default-populated
     * Catalog; with features null, the call throws.
     */
    private fun catalog(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.catalog) { Catalog.Builder() }
    private fun conversations(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.conversations) { Conversations.Builder() }
    private fun loyalty(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.loyalty) { Loyalty.Builder() }
    private fun deposits(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.deposits) { Deposits.Builder() }
    private fun ecom(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.ecom) { FlagsAndPermissions.Ecom.Builder() }
    private fun onboard(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.onboard) { Onboard.Builder() }
    private fun crm(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.crm) { Crm.Builder() }
    private fun payments(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.payments) { FlagsAndPermissions.Payments.Builder() }
    private fun regex(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.regex) { RegEx.Builder() }
    private fun reports(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.reports) { Reports.Builder() }
    private fun invoices(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.invoices) { Invoices.Builder() }
    /**
     * Like the other helpers, this builds a fresh default group on each call when the field is
     * absent; nothing is cached between calls.
     */
    private fun externalpayments(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.externalpayments) {
        FlagsAndPermissions.ExternalPayments.Builder()
      }
    private fun giftcard(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.giftcard) { Giftcard.Builder() }
    private fun paymentflow(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.paymentflow) { PaymentFlow.Builder() }
    private fun pos(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.pos) { Pos.Builder() }
    private fun employee(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.employee) { FlagsAndPermissions.Employee.Builder() }
    private fun employeejobs(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.employeejobs) { FlagsAndPermissions.EmployeeJobs.Builder() }
    private fun timecards(response: AccountStatusResponse): FlagsAndPermissions.Timecards =
      defaultIfNull(response.features!!.timecards) { FlagsAndPermissions.Timecards.Builder() }
    private fun banking(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.banking) { Banking.Builder() }
    private fun bizbank(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.bizbank) { Bizbank.Builder() }
    private fun readerfw(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.readerfw) { FlagsAndPermissions.ReaderFw.Builder() }
    private fun support(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.support) { FlagsAndPermissions.Support.Builder() }
    private fun identities(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.identities) { FlagsAndPermissions.Identities.Builder() }
    private fun items(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.items) { FlagsAndPermissions.Items.Builder() }
    private fun squareDevice(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.squaredevice) { FlagsAndPermissions.SquareDevice.Builder() }
    private fun restaurants(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.restaurants) { FlagsAndPermissions.Restaurants.Builder() }
    private fun kds(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.kds) { FlagsAndPermissions.Kds.Builder() }
    private fun discount(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.discount) { FlagsAndPermissions.Discount.Builder() }
    private fun spoc(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.spoc) { FlagsAndPermissions.SPoC.Builder() }
    private fun retailer(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.retailer) { FlagsAndPermissions.Retailer.Builder() }
    private fun terminal(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.terminal) { FlagsAndPermissions.Terminal.Builder() }
    private fun orderhub(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.orderhub) { FlagsAndPermissions.OrderHub.Builder() }
    private fun printers(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.printers) { FlagsAndPermissions.Printers.Builder() }
    private fun marketing(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.marketing) { FlagsAndPermissions.Marketing.Builder() }
    private fun cardreaders(response: AccountStatusResponse): Cardreaders =
      defaultIfNull(response.features!!.cardreaders) { Cardreaders.Builder() }
    /**
     * A missing ackpush group yields a default-populated group, not null, so callers can read its
     * fields directly.
     */
    private fun ackpush(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.ackpush) { FlagsAndPermissions.AckPush.Builder() }
    private fun coupons(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.coupons) { FlagsAndPermissions.Coupons.Builder() }
    private fun consent(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.consent) { Consent.Builder() }
    private fun eventstream(response: AccountStatusResponse) =
      defaultIfNull(response.features!!.eventstream) { Eventstream.Builder() }

    /**
     * True for every vertical except X2; only X2 depends on a server flag.
     */
    private fun preAuthTipSupported(
      response: AccountStatusResponse,
      vertical: FeatureServiceVertical
    ): Boolean {
      // The || short-circuits, so for non-X2 verticals the squaredevice group is never read. On X2
      // the flag comes from the group, or from its defaults when the group is missing; the !!
      // throws if the field is still null.
      return !vertical.isX2 || squareDevice(response).preauth_tip_x2!!
    }

    /**
     * Returns the group from the response when present; otherwise builds an empty group and fills
     * its defaults. The builder lambda runs only in the missing case, so no builder is created
     * when the server sent the group. The bounds tie T to its own builder B, so the fallback
     * always has the same type as the group it replaces.
     */
    private fun <T, B> defaultIfNull(group: T?, builder: () -> B): T
      where T : Message<T, B>, T : PopulatesDefaults<T>, B : Message.Builder<T, B> {
      return group ?: builder().build().populateDefaults()
    }
  }
}
