/*
 * Robolectric test of CartEntryViewsFactory building row views for a cart that has discounts and
 * taxes but no items. It wires a real RealCartEntryViewModelFactory to stub collaborators: every
 * feature is off, money prints as "$" plus the raw cent amount, the time zone is UTC, and one
 * style is used for every row. The catalog category factory is a dynamic proxy that returns null
 * from every call. Each resulting row is read back as "name amount" from its two TextViews.
 */
package com.squareup.ui.cart

import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.api.items.Fee.InclusionType
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.LongDurationFormatter
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.time.CurrentTimeZone
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/** The rows a cart shows: which appear, in which order, and with what amounts. */
@RunWith(RobolectricTestRunner::class)
class CartEntryViewsFactoryTest {
  private val app = RuntimeEnvironment.getApplication()
  // Color lists straight from the framework: ResourcesCompat's inflater wants androidx.core's lStar, which the build's R lacks.
  private val res = object : Res by Res.RealRes(app.resources) {
    override fun getColorStateList(id: Int) = app.getColorStateList(id)
  }
  /**
   * Every feature reads as off, both in the direct check and as a one-value stream, and no indexed
   * features are reported.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  private val dollars = object : Formatter<Money> {
    // The amount is printed as is, in cents, with no scaling, so Money(200) shows as "$200"; the
    // discount row's "$-200" therefore means the factory negates the discount before formatting
    // it. A null value throws.
    override fun format(value: Money?) = "$" + value!!.amount
  }
  /**
   * One colour and weight is shared by every slot of the Config below.
   */
  private val style = RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray, MarketFont.Weight.REGULAR)
  private val rows = RealCartEntryViewModelFactory(
      app, PerUnitFormatter(dollars) { Locale.US }, VoidCompSettings(noFeatures), res,
      RealCartEntryViewModelFactory.Config(14f, style, style, style, style, style, style, style, style, style, style, style),
      LongDurationFormatter(res),
      object : CurrentTimeZone {
        // Both the stream and the direct read return UTC.
        override val zoneId = Observable.just(ZoneId.of("UTC"))
        override fun zoneId(): ZoneId = ZoneId.of("UTC")
      },
      DateTimeFormatter.ISO_LOCAL_TIME
  )
  private val factory = CartEntryViewsFactory(
      rows, res, noFeatures, CartEntryViewsFactory.CartEntryViewInflater.CheckoutCartEntryViewInflater(),
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory::class.java)) { _, _, _ -> null }
          as com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
  )

  @Test fun discountsAndTaxesWithoutItemsShowNoTotal() {
    // Discount 200; additive taxes State 80 and City 20; inclusive VAT 50; total 900 and tip 0,
    // all in cents.
    val cart = Cart.Builder()
        .line_items(Cart.LineItems.Builder()
            .discount(listOf(discount("Loyal", 200)))
            .fee(listOf(tax("State", InclusionType.ADDITIVE, 80), tax("City", InclusionType.ADDITIVE, 20), tax("VAT", InclusionType.INCLUSIVE, 50)))
            .build())
        .amounts(Cart.Amounts.Builder().total_money(Money(900L, USD)).tip_money(Money(0L, USD)).build())
        .build()

    val views = factory.buildCartEntries(cart, FrameLayout(app))

    // Discounts show as negative; inclusive taxes come first, then additive ones by name.
    assertEquals(listOf("Loyal $-200"), views.discountViews.map(::text))
    // City comes before State even though State is listed first in the fee list, which shows the
    // additive taxes being sorted by name.
    assertEquals(listOf("VAT $50", "City $20", "State $80"), views.taxViews.map(::text))
    // No item sums to the total, so a subtotal shows; without items there is no total, nor a tip of zero.
    assertEquals("Subtotal $0", text(views.subTotalView!!))
    assertNull(views.totalView)
    assertNull(views.tipView)
  }

  /**
   * Joins a row's name and amount with one space; the !! fails the test if a row lacks either
   * TextView.
   */
  private fun text(view: CartEntryView) =
    "${view.findViewById<TextView>(R.id.cart_entry_row_name)!!.text} ${view.findViewById<TextView>(R.id.cart_entry_row_amount)!!.text}"

  private fun discount(name: String, cents: Long) = DiscountLineItem.Builder()
      .read_only_display_details(DiscountLineItem.DisplayDetails.Builder().name(name).build())
      .amounts(DiscountLineItem.Amounts.Builder().applied_money(Money(cents, USD)).build())
      .build()

  /**
   * Only the name, the inclusion type and the applied amount are set, which is all the tax rows
   * here read.
   */
  private fun tax(name: String, type: InclusionType, cents: Long) = FeeLineItem.Builder()
      .read_only_display_details(FeeLineItem.DisplayDetails.Builder().name(name).inclusion_type(type).build())
      .amounts(FeeLineItem.Amounts.Builder().applied_money(Money(cents, USD)).build())
      .build()
}
