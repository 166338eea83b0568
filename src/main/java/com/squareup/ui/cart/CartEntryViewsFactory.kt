/*
 * Turns a bills Cart proto into the rows of a cart display, first as view models and then, if
 * asked, as inflated views. buildCartEntryModel converts the itemizations to CartItems once and
 * builds each section in a fixed order: order items, subtotal, discounts, taxes, tip, surcharges
 * outside taxes, surcharges inside taxes, total and loyalty. buildCartEntries passes that model to
 * mapToEntryViews, which inflates one CartEntryView per model through the injected inflater and
 * presents the model into it. Subclasses can override discount rows, tax rows and inflation.
 * LoyaltyData carries the loyalty row's content and can be written to a Parcel.
 */
package com.squareup.ui.cart

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.squareup.api.items.Fee
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderDestination
import com.squareup.money.MoneyBuilder
import com.squareup.payment.OrderVariationNames
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.Views
import javax.inject.Inject

/**
 * Creates rows to populate cart.
 */
@Suppress("LongParameterList")
open class CartEntryViewsFactory @Inject constructor(
  @param:CartEntryModule.TwoTone private val cartEntryViewModelFactory: CartEntryViewModelFactory,
  protected val res: Res,
  private val features: Features,
  @param:CartEntryModule.Checkout private val inflater: CartEntryViewInflater,
  private val categoryFactory: CatalogModelCategoryFactory
) {

  /**
   * Data for the loyalty points row of the cart.
   */
  data class LoyaltyData(
    val rowLabel: ResourceString,
    val rowSubtitle: ResourceString,
    val formattedPoints: String
  ) : Parcelable {
    /**
     * No file descriptors are written, so the contents flag is zero.
     */
    override fun describeContents() = 0
    /**
     * The write order of label, subtitle and then points must match the read order in
     * createFromParcel, or the fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(rowLabel, flags)
      out.writeParcelable(rowSubtitle, flags)
      out.writeString(formattedPoints)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<LoyaltyData> {
        override fun createFromParcel(parcel: Parcel): LoyaltyData {
          // Reads the fields back in the order they were written; each !! throws if a field was
          // written as null.
          return LoyaltyData(
            parcel.readParcelable<ResourceString>(LoyaltyData::class.java.classLoader)!!,
            parcel.readParcelable<ResourceString>(LoyaltyData::class.java.classLoader)!!,
            parcel.readString()!!
          )
        }

        // Required by Parcelable.Creator; the returned array is filled with nulls for the
        // framework to populate.
        override fun newArray(size: Int): Array<LoyaltyData?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Gives subclasses the same injected factory that the private methods here use, whether they
   * call this accessor or the field directly.
   */
  protected fun cartEntryViewModelFactory() = cartEntryViewModelFactory

  /**
   * Creates rows to populate cart.
   *
   * @param container used to inflate the row views
   */
  fun buildCartEntries(
    cart: Cart?,
    container: ViewGroup
  ): CartEntryViews = mapToEntryViews(
      buildCartEntryModel(cart),
      container
  )

  /**
   * Leaves canEditCart and loyaltyData at their defaults, so this path never numbers seats and
   * never adds a loyalty row.
   */
  fun buildCartEntries(
    cart: Cart?,
    container: ViewGroup,
    displayEmployees: Boolean,
    serviceItemizationsToStartingTimes: Map<String, Long> = emptyMap(),
  ): CartEntryViews = mapToEntryViews(
      buildCartEntryModel(
          cart,
          displayEmployees = displayEmployees,
          serviceItemizationsToStartingTimes = serviceItemizationsToStartingTimes
      ),
      container
  )

  /**
   * Creates model rows to populate cart view.
   */
  fun buildCartEntryModel(
    cart: Cart?,
    canEditCart: Boolean = false,
    displayEmployees: Boolean = false,
    serviceItemizationsToStartingTimes: Map<String, Long> = emptyMap(),
    loyaltyData: LoyaltyData? = null
  ): CartEntryViewModels {
    // A null cart, or a cart with no line_items, yields an empty model instead of failing on the
    // null.
    if (cart?.line_items == null) {
      return CartEntryViewModels.empty()
    }

    // The items are built once and shared by the order rows and the subtotal, so both sections see
    // the same list.
    val cartItems = buildCartItems(cart, serviceItemizationsToStartingTimes)
    return CartEntryViewModels(
        // Order Items
        addOrderItems(cartItems, canEditCart, displayEmployees),
        // Subtotal
        addSubTotal(cart, cartItems),
        // Discounts
        addDiscounts(cart),
        // Taxes
        addTaxes(cart),
        // Tip
        addTip(cart),
        // Surcharges outside of taxes
        addSurcharges(cart, false),
        // Surcharges inside of taxes
        addSurcharges(cart, true),
        // Total
        addTotal(cart),
        // Loyalty
        addLoyalty(loyaltyData)
    )
  }

  /**
   * inflate is the only abstract method, so a lambda can serve as an inflater; mapToEntryViews
   * inflates a view and then presents the model into it.
   */
  fun interface CartEntryViewInflater {
    fun inflate(context: Context): CartEntryView

    fun mapToEntryViews(
      context: Context,
      model: CartEntryViewModel
    ): CartEntryView = inflate(context).also { it.present(model) }

    class CheckoutCartEntryViewInflater @Inject constructor() : CartEntryViewInflater {
      /**
       * Every row, whatever its section, uses the single cart_entry_row layout.
       */
      override fun inflate(context: Context): CartEntryView =
        Views.inflate(context, R.layout.cart_entry_row)
    }
  }

  /**
   * Arguments follow the same section order as CartEntryViewModels; list sections become view
   * lists, and single rows become nullable views.
   */
  private fun mapToEntryViews(
    cartEntryViewModels: CartEntryViewModels,
    cartEntryContainer: ViewGroup
  ) = CartEntryViews(
      mapToEntryViews(cartEntryViewModels.orderItemModels, cartEntryContainer),
      mapToEntryView(cartEntryViewModels.subTotalModel, cartEntryContainer),
      mapToEntryViews(cartEntryViewModels.discountModels, cartEntryContainer),
      mapToEntryViews(cartEntryViewModels.taxModels, cartEntryContainer),
      mapToEntryView(cartEntryViewModels.tipModel, cartEntryContainer),
      mapToEntryViews(cartEntryViewModels.nonTaxedSurchargeModels, cartEntryContainer),
      mapToEntryViews(cartEntryViewModels.taxedSurchargeModels, cartEntryContainer),
      mapToEntryView(cartEntryViewModels.totalModel, cartEntryContainer),
      mapToEntryView(cartEntryViewModels.loyaltyModel, cartEntryContainer)
  )

  /**
   * checkNotNull cannot fail here, because mapToEntryView returns null only for a null model and
   * the list elements are not null.
   */
  private fun mapToEntryViews(
    cartEntryViewModels: List<CartEntryViewModel>,
    cartEntryContainer: ViewGroup
  ): List<CartEntryView> = cartEntryViewModels.map { checkNotNull(mapToEntryView(it, cartEntryContainer)) }

  /**
   * A null model, such as an absent tip or subtotal, produces no view and inflates nothing.
   */
  private fun mapToEntryView(
    cartEntryViewModel: CartEntryViewModel?,
    cartEntryContainer: ViewGroup
  ): CartEntryView? {
    return cartEntryViewModel?.let {
      inflateCartEntryView(cartEntryContainer).apply { present(it) }
    }
  }

  /**
   * The view is inflated with the container's context, but this method does not add it to the
   * container.
   */
  protected open fun inflateCartEntryView(
    container: ViewGroup
  ): CartEntryView = inflater.inflate(container.context)

  private fun addOrderItems(
    cartItems: List<CartItem>,
    canEditItems: Boolean,
    displayEmployees: Boolean
  ): List<CartEntryViewModel> {
    // Seat numbers appear only when items are editable and there are at least two, e.g. 2 items
    // with canEditItems true gives true, and 1 item gives false.
    val canSeeNumberedSeat = canEditItems && cartItems.size > 1
    return cartItems
        .map {
          // The same positional flags go to every item; only displayEmployees, the seating feature
          // flag and seat numbering can vary per call.
          cartEntryViewModelFactory().orderItem(
              it,
              true,
              null,
              false,
              true,
              true,
              displayEmployees,
              features.isEnabled(Features.Feature.CAN_SEE_SEATING),
              canSeeNumberedSeat
          )
        }
  }

  private fun addSubTotal(
    cart: Cart,
    cartItems: List<CartItem>
  ): CartEntryViewModel? {
    // Voided items stay in the order rows but are left out of the subtotal.
    val shownCartEntries = cartItems.filterNot { it.isVoided }
    // Example: base amounts 500 and 300 give 800; with a total of 880 after tax a subtotal row of
    // 800 is shown, but with a total of exactly 800 no row is added.
    val shownItemSubtotal = shownCartEntries.sumOf { it.baseAmount() }
    val orderTotal = cart.amounts.total_money.amount
    return when {
      // The subtotal row is only shown when it differs from the order total.
      shownItemSubtotal != orderTotal -> cartEntryViewModelFactory.subTotal(
          R.string.subtotal,
          MoneyBuilder.of(shownItemSubtotal, cart.amounts.total_money.currency_code),
          true
      )

      else -> null
    }
  }

  /**
   * Each discount takes its name from the read-only display details when present, otherwise from
   * the write-only backing discount.
   */
  protected open fun addDiscounts(cart: Cart): List<CartEntryViewModel> {
    return cart.line_items.discount
        .map {
          cartEntryViewModelFactory().discountItem(
              if (it.read_only_display_details != null) {
                it.read_only_display_details.name
              } else {
                it.write_only_backing_details.discount.name
              },
              it.amounts.applied_money,
              true
          )
        }
  }

  open protected fun addTaxes(cart: Cart): List<CartEntryViewModel> {
    // Groups fee line items by inclusion type, creating each group's list the first time that type
    // is seen.
    val taxMap = mutableMapOf<Fee.InclusionType, MutableList<FeeLineItem>>()
    cart.line_items.fee.forEach { item ->
      val inclusionType = getInclusionType(item)
      val feeLineItems = taxMap[inclusionType] ?: ArrayList<FeeLineItem>().also {
        taxMap[inclusionType] = it
      }
      feeLineItems.add(item)
    }

    // Inclusive taxes come before additive ones, each sorted by name; fees of any other inclusion
    // type get no row.
    val inclusive = taxMap[Fee.InclusionType.INCLUSIVE].orEmpty().sortedWith { lhs, rhs -> compareValues(getName(lhs), getName(rhs)) }
    val additive = taxMap[Fee.InclusionType.ADDITIVE].orEmpty().sortedWith { lhs, rhs -> compareValues(getName(lhs), getName(rhs)) }

    return (inclusive + additive)
        .map {
          cartEntryViewModelFactory().taxes(
              getName(it),
              it.amounts.applied_money,
              true,
              true
          )
        }
  }

  /**
   * Prefers the display name and falls back to the backing fee's name, matching how
   * getInclusionType picks its value.
   */
  private fun getName(feeLineItem: FeeLineItem): String {
    return feeLineItem.read_only_display_details?.name
        ?: feeLineItem.write_only_backing_details.fee.name
  }

  private fun getInclusionType(feeLineItem: FeeLineItem): Fee.InclusionType {
    return feeLineItem.read_only_display_details?.inclusion_type
        ?: feeLineItem.write_only_backing_details.fee.inclusion_type
  }

  private fun addTip(cart: Cart): CartEntryViewModel? {
    // A tip row appears only when the tip amount is present and not zero.
    return if (cart.amounts.tip_money?.amount != null && cart.amounts.tip_money?.amount != 0L) cartEntryViewModelFactory.tip(
        R.string.tip, cart.amounts.tip_money, true
    ) else null
  }

  private fun addTotal(cart: Cart): CartEntryViewModel? {
    // The total row needs at least one itemization or surcharge; a cart with only discounts or
    // fees shows no total.
    return if (cart.line_items.itemization.size > 0 || cart.line_items.surcharge.size > 0) {
      cartEntryViewModelFactory.total(R.string.total, cart.amounts.total_money, true)
    } else null
  }

  /**
   * Only the resource ids of the label and subtitle are passed on; the points text goes through as
   * given.
   */
  private fun addLoyalty(loyaltyData: LoyaltyData?): CartEntryViewModel? {
    return loyaltyData?.let {
      cartEntryViewModelFactory().loyaltyPoints(
          loyaltyData.rowLabel.id,
          loyaltyData.rowSubtitle.id,
          loyaltyData.formattedPoints
      )
    }
  }

  /**
   * @param isTaxed If true, include only taxed surcharges.
   * Otherwise, include only non-taxed surcharges.
   */
  private fun addSurcharges(
    cart: Cart,
    isTaxed: Boolean
  ): List<CartEntryViewModel> = cart.line_items?.surcharge?.filter { surcharge ->
    val appliedFees = surcharge.fee

    // A taxed call keeps surcharges that carry fees; an untaxed call keeps those whose fee list is
    // null or empty.
    when {
      isTaxed -> appliedFees.isNotEmpty()
      else -> appliedFees.isNullOrEmpty()
    }
  }?.map {
    cartEntryViewModelFactory().customSurcharge(it.formattedName(res), it.amounts.applied_money)
  }.orEmpty()

  /**
   * A surcharge without a percentage uses the amount phrase with its name; one with a percentage
   * also fills in the percent.
   */
  private fun SurchargeLineItem.formattedName(res: Res): String {
    return when (backing_details.surcharge.percentage) {
      null -> res.phrase(R.string.custom_surcharge_amount)
          .put("surcharge_name", backing_details.surcharge.name)

      else -> res.phrase(R.string.custom_surcharge_percentage)
          .put("surcharge_name", backing_details.surcharge.name)
          .put("percent", backing_details.surcharge.percentage)
    }.format().toString()
  }

  private fun buildCartItems(
    cart: Cart,
    serviceItemizationsToStartingTimes: Map<String, Long>
  ) = cart.line_items.itemization.map { itemization ->
    val itemizationClientId = itemization?.itemization_id_pair?.client_id
    // The service start time is looked up by the itemization's client id and is null when the id
    // or the map entry is absent.
    val serviceStartTimeMillisUtc = itemizationClientId?.let { id ->
      serviceItemizationsToStartingTimes[id]
    }
    // Itemizations without read-only display details are built from cart data, with the
    // multiple-coupon flag; those with details are built from itemization history.
    when (itemization.read_only_display_details) {
      null -> CartItem.Builder().fromCartItemization(
          itemization,
          emptyMap(),
          res,
          OrderVariationNames,
          features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS),
          OrderDestination.seatsFromFeatureDetails(cart.feature_details),
          serviceStartTimeMillisUtc,
          categoryFactory
      )

      else -> CartItem.Builder().fromItemizationHistory(
          itemization,
          res,
          OrderVariationNames,
          OrderDestination.seatsFromFeatureDetails(cart.feature_details),
          serviceStartTimeMillisUtc,
          categoryFactory
      )
    }.build()
  }
}
