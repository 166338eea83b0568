package com.squareup.configure.item

import com.squareup.api.items.Intermission
import com.squareup.api.items.Item
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderModifierList
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.util.SortedMap
import org.threeten.bp.Duration
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler

/**
 * The item being configured on the configure-item screens: a library item on its way into the
 * cart ([ConfigureWorkingItemState]) or an item already in the cart ([ConfigureOrderItemState]).
 * It keeps itself in the scope's bundle.
 */
abstract class ConfigureItemState(protected val host: ConfigureItemHost) : Bundler {

  enum class CommitResult { SUCCESS, NO_SELECTED_VARIATION }

  abstract var name: String
  abstract val itemDescription: String?
  abstract val itemType: Item.Type?
  abstract val backingType: Itemization.Configuration.BackingType?
  abstract val isGiftCard: Boolean
  abstract val isService: Boolean
  abstract val variations: List<OrderVariation>
  abstract var selectedVariation: OrderVariation?
  abstract var currentVariablePrice: Money?
  abstract var overridePrice: Money?
  abstract var quantity: BigDecimal
  abstract var note: String?
  abstract var selectedDiningOption: DiningOption?
  abstract val modifierLists: SortedMap<Int, OrderModifierList>
  abstract val selectedModifiers: SortedMap<Int, SortedMap<Int, OrderModifier>>
  abstract val appliedTaxes: Map<String, Tax>
  abstract val appliedDiscounts: Map<String, Discount>
  abstract var employeeAttributions: List<Itemization.EmployeeAttribution>
  abstract var resourceDetails: List<ResourceDetails>
  abstract val isConfigurationLockedFromTicket: Boolean
  abstract val isConfigurationLockedFromScale: Boolean
  abstract val isCompable: Boolean
  abstract val isUncompable: Boolean
  abstract val isDeletable: Boolean
  abstract val isVoidable: Boolean

  /** The price of the item as configured, or null while it has no price yet. */
  abstract val total: Money?

  abstract fun orderDestination(): OrderDestination?
  abstract fun setTaxApplied(tax: Tax?, applied: Boolean, trackAsManualEdit: Boolean)
  abstract fun setDiscountApplied(discount: Discount, applied: Boolean, employee: Employee?)
  abstract fun setQuantityEntryType(type: Itemization.QuantityEntryType)
  abstract fun cacheHasHiddenModifier(hasHiddenModifier: Boolean)
  abstract fun uncompItem()


  /** How long the service takes, with its [intermissions] (gaps inside the service). */
  var duration: Duration = Duration.ZERO
  var intermissions: List<Intermission> = emptyList()

  /** A scale's precision for the quantity, over the variation's. */
  private var quantityPrecisionOverride: Int? = null
  private var cachedVariation: OrderVariation? = null
  private var cachedVariablePrice: Money? = null

  var employeeAttribution: Itemization.EmployeeAttribution?
    get() = employeeAttributions.firstOrNull()
    set(value) {
      employeeAttributions = listOfNotNull(value)
    }

  val unitAbbreviation: String get() = selectedVariation?.unitAbbreviation ?: ""
  val isUnitPriced: Boolean get() = selectedVariation?.isUnitPriced == true
  val quantityPrecision: Int
    get() = quantityPrecisionOverride ?: selectedVariation?.quantityPrecision ?: 0

  fun setQuantityPrecisionOverride(precision: Int) {
    quantityPrecisionOverride = precision
  }

  fun clearQuantityPrecisionOverride() {
    quantityPrecisionOverride = null
  }

  fun setTaxApplied(tax: Tax?, applied: Boolean) = setTaxApplied(tax, applied, true)

  /** Takes off the taxes that were applied automatically: all but [manuallyEditedTaxIds]. */
  fun resetAutomaticTaxes(manuallyEditedTaxIds: Set<String>) {
    appliedTaxes.values.filter { it.id !in manuallyEditedTaxIds }
        .forEach { setTaxApplied(it, false, false) }
  }

  /** Remembers the variation and variable price, which the price screen may change. */
  fun cacheCurrentVariationAndVariablePrice() {
    cachedVariation = selectedVariation
    cachedVariablePrice = currentVariablePrice
  }

  /** Puts back what [cacheCurrentVariationAndVariablePrice] remembered (the price screen's cancel). */
  fun restoreCachedVariationAndVariablePrice() {
    selectedVariation = cachedVariation
    currentVariablePrice = cachedVariablePrice
  }

  /**
   * Whether the item may go into the cart as configured: it needs a variation, and a
   * variable-priced one its price. The state holds every change already; the host then puts the
   * item into the cart ([ConfigureItemHost.onCommitSuccess]).
   */
  fun commit(): CommitResult {
    val variation = selectedVariation
    return if (variation == null || (variation.isVariablePriced && currentVariablePrice == null)) {
      CommitResult.NO_SELECTED_VARIATION
    } else {
      CommitResult.SUCCESS
    }
  }

  /** Service duration and intermissions start as the variation's. */
  protected fun loadServiceTimes(variation: OrderVariation?, booked: Duration?) {
    duration = booked ?: variation?.duration ?: Duration.ZERO
    intermissions = variation?.intermissions ?: emptyList()
  }

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
