/*
 * Holds the edits to one cart item. load copies a cart item's fields into mutable properties, the
 * setters change them, and orderItem rebuilds a CartItem from base with those values and the
 * queued discount events. base is set either at construction (loadedOrderItemState) or later by
 * onLoad from the scope's bundle (emptyOrderItemState). Any property that reads base throws until
 * one of those has run. onSave writes the rebuilt item and the index only after base is set.
 */
package com.squareup.configure.item

import android.os.Bundle
import com.squareup.BundleKey
import com.squareup.api.items.Item
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderModifierList
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.tickets.voidcomp.VoidCompSettings
import java.math.BigDecimal
import java.util.SortedMap
import java.util.TreeMap

/**
 * Configures an item of the cart, the one at [indexToEdit]: the changes gather here and
 * [orderItem] is the item as configured, which the host puts in the cart in place of the old one.
 */
class ConfigureOrderItemState private constructor(
  private val voidCompSettings: VoidCompSettings,
  host: ConfigureItemHost,
  indexToEdit: Int,
  item: CartItem?,
  private val bundleKey: BundleKey<CartItem>
) : ConfigureItemState(host) {

  /**
   * This is the item's position in the cart, used by host.uncompItem. The empty state holds -1
   * until onLoad reads the saved index.
   */
  var indexToEdit: Int = indexToEdit
    private set

  /**
   * This is the cart item as loaded. Every field not edited here comes from it through buildUpon.
   */
  private lateinit var base: CartItem
  override var name: String = ""
  override var selectedVariation: OrderVariation? = null
  override var currentVariablePrice: Money? = null
  override var overridePrice: Money? = null
  override var quantity: BigDecimal = BigDecimal.ONE
  override var note: String? = null
  override var selectedDiningOption: DiningOption? = null
  override val modifierLists: SortedMap<Int, OrderModifierList> = TreeMap()
  override val selectedModifiers: SortedMap<Int, SortedMap<Int, OrderModifier>> = TreeMap()
  override val appliedTaxes = LinkedHashMap<String, Tax>()
  override val appliedDiscounts = LinkedHashMap<String, Discount>()
  override var employeeAttributions: List<Itemization.EmployeeAttribution> = emptyList()
  override var resourceDetails: List<ResourceDetails> = emptyList()
  /**
   * These are the taxes the seller toggled by hand. orderItem writes them as both
   * merchantEditedTaxIds and blocklistedTaxes, and resetAutomaticTaxes leaves them alone.
   */
  private val merchantEditedTaxIds = LinkedHashSet<String>()
  /**
   * Discount add and remove events are queued only when setDiscountApplied gets an employee.
   */
  private val events = ArrayList<Itemization.Event>()
  private var quantityEntryType: Itemization.QuantityEntryType? = null
  private var hasHiddenModifier = false

  init {
    item?.let { load(it) }
  }

  private fun load(item: CartItem) {
    base = item
    name = item.itemName ?: ""
    selectedVariation = item.selectedVariation
    currentVariablePrice = item.variablePrice
    overridePrice = item.overridePrice
    quantity = item.quantity
    note = item.notes
    selectedDiningOption = item.selectedDiningOption
    modifierLists.putAll(item.modifierLists)
    // Each ordinal's modifiers go into a new TreeMap, so later edits to selectedModifiers change
    // this copy and not the item's map.
    item.selectedModifiers.forEach { (ordinal, modifiers) -> selectedModifiers[ordinal] = TreeMap(modifiers) }
    appliedTaxes.putAll(item.appliedTaxes)
    appliedDiscounts.putAll(item.appliedDiscounts)
    employeeAttributions = item.attributedEmployees
    merchantEditedTaxIds.addAll(item.merchantEditedTaxIds)
    quantityEntryType = item.quantityEntryType
    hasHiddenModifier = item.hasHiddenModifier
    // The booked duration on the item wins over the variation's. The intermissions in the
    // appointment details replace the variation's only when there are some.
    loadServiceTimes(item.selectedVariation, item.duration)
    val service = item.featureDetails?.appointments_service_details
    intermissions = service?.intermissions?.takeIf { it.isNotEmpty() } ?: intermissions
    resourceDetails = service?.resources ?: emptyList()
  }

  /** The item as configured so far. */
  val orderItem: CartItem
    get() {
      // The builder starts from base, so anything this state does not edit keeps its loaded value.
      val builder = base.buildUpon()
          .itemName(name)
          .selectedVariation(selectedVariation)
          // A price typed for a variable-priced variation is dropped once a fixed one is chosen.
          .variablePrice(currentVariablePrice.takeIf { selectedVariation?.isVariablePriced == true })
          .overridePrice(overridePrice)
          .quantity(quantity)
          .quantityEntryType(quantityEntryType)
          .notes(note)
          .selectedDiningOption(selectedDiningOption)
          .selectedModifiers(selectedModifiers)
          .hasHiddenModifier(hasHiddenModifier)
          .appliedTaxes(appliedTaxes)
          .merchantEditedTaxIds(merchantEditedTaxIds)
          .blocklistedTaxes(merchantEditedTaxIds)
          .appliedDiscounts(appliedDiscounts)
          .attributedEmployees(employeeAttributions)
      // Every build adds all the events queued so far to a fresh builder from base.
      events.forEach { builder.addEvent(it) }
      val service = base.featureDetails?.appointments_service_details
      // The feature details are rebuilt only for an item with appointment service details whose
      // duration, intermissions or resources differ. For example, a stored 1,800,000 ms (30 min)
      // against a duration of 45 min (2,700,000 ms) triggers the rebuild.
      if (service != null &&
          (service.service_duration != duration.toMillis() || service.intermissions != intermissions ||
              service.resources != resourceDetails)
      ) {
        // The seats go with the feature details; a service item has none.
        builder.featureDetails(
            base.featureDetails.newBuilder()
                .appointments_service_details(
                    service.newBuilder()
                        .service_duration(duration.toMillis())
                        .intermissions(intermissions)
                        .resources(resourceDetails)
                        .build()
                )
                .build(), null
        )
      }
      return builder.build()
    }

  override val itemDescription: String? get() = base.itemDescription
  override val itemType: Item.Type? get() = base.itemType()
  override val backingType: Itemization.Configuration.BackingType? get() = base.backingType
  override val isGiftCard: Boolean get() = base.isGiftCard
  override val isService: Boolean get() = base.isService
  override val variations: List<OrderVariation> get() = base.variations

  /** An item saved to an open ticket keeps its configuration; it can only be voided. */
  override val isConfigurationLockedFromTicket: Boolean get() = base.lockConfiguration
  /**
   * This reads the entry type from base, not the edited quantityEntryType.
   */
  override val isConfigurationLockedFromScale: Boolean
    get() = base.quantityEntryType == Itemization.QuantityEntryType.READ_FROM_SCALE
  override val isCompable: Boolean get() = voidCompSettings.isCompEnabled && base.canBeComped()
  override val isUncompable: Boolean get() = voidCompSettings.isCompEnabled && base.canBeUncomped()
  /**
   * An item is voidable only when voiding is enabled, the item is locked and it is not yet voided.
   * With voiding enabled, a locked item is therefore voidable but not deletable.
   */
  override val isVoidable: Boolean
    get() = voidCompSettings.isVoidEnabled && base.lockConfiguration && !base.isVoided
  override val isDeletable: Boolean
    get() = !base.lockConfiguration || !voidCompSettings.isVoidEnabled

  /**
   * The total is null under the same conditions that make commit() fail. Otherwise it is the total
   * of the fully rebuilt item.
   */
  override val total: Money?
    get() {
      val variation = selectedVariation ?: return null
      if (variation.isVariablePriced && currentVariablePrice == null) return null
      return orderItem.total()
    }

  override fun orderDestination(): OrderDestination? = base.destination

  /**
   * A null tax is ignored. The id is recorded as a manual edit even when the tax is removed, so
   * that tax stays blocklisted in orderItem.
   */
  override fun setTaxApplied(tax: Tax?, applied: Boolean, trackAsManualEdit: Boolean) {
    if (tax == null) return
    if (applied) appliedTaxes[tax.id] = tax else appliedTaxes.remove(tax.id)
    if (trackAsManualEdit) merchantEditedTaxIds.add(tax.id)
  }

  override fun setDiscountApplied(discount: Discount, applied: Boolean, employee: Employee?) {
    if (applied) {
      // The discount is keyed by discount.id, so applying one twice replaces it. The events are
      // still recorded each time.
      appliedDiscounts[discount.id] = discount
      employee?.let { events.add(ItemizationEvents.discountAddEvent(it, discount.id())) }
    } else {
      appliedDiscounts.remove(discount.id)
      employee?.let { events.add(ItemizationEvents.discountRemoveEvent(it, discount.id())) }
    }
  }

  override fun setQuantityEntryType(type: Itemization.QuantityEntryType) {
    quantityEntryType = type
  }

  override fun cacheHasHiddenModifier(hasHiddenModifier: Boolean) {
    this.hasHiddenModifier = hasHiddenModifier
  }

  /**
   * This throws IllegalStateException when the item cannot be uncomped. The host changes the
   * cart's item, and this state's fields stay as they are.
   */
  override fun uncompItem() {
    check(isUncompable) { "Item at $indexToEdit can't be uncomped" }
    host.uncompItem(indexToEdit)
  }

  override fun getMortarBundleKey(): String = bundleKey.key

  override fun onLoad(bundle: Bundle?) {
    // The bundle is read only while base is unset, so a state built already loaded ignores it. A
    // missing index keeps the current one.
    if (!::base.isInitialized && bundle != null) {
      indexToEdit = bundle.getInt(INDEX_KEY, indexToEdit)
      bundleKey.get(bundle)?.let { load(it) }
    }
  }

  override fun onSave(outState: Bundle) {
    // Nothing is saved before load. What is saved is the edited item, which becomes the new base
    // when it is restored.
    if (!::base.isInitialized) return
    bundleKey.put(outState, orderItem)
    outState.putInt(INDEX_KEY, indexToEdit)
  }

  companion object {
    private const val INDEX_KEY = "configure-order-item-index"

    // The cart's item carries its own currency; [currency] is the account's, which the runner
    // hands every state.

    /** A state the scope's bundle fills in (the scope was restored without its index). */
    fun emptyOrderItemState(
      voidCompSettings: VoidCompSettings,
      host: ConfigureItemHost,
      @Suppress("UNUSED_PARAMETER") currency: CurrencyCode,
      bundleKey: BundleKey<CartItem>
    ) = ConfigureOrderItemState(voidCompSettings, host, -1, null, bundleKey)

    /**
     * The cart item at indexToEdit is read from the host at once and loaded in init. The currency
     * argument is not used.
     */
    fun loadedOrderItemState(
      voidCompSettings: VoidCompSettings,
      host: ConfigureItemHost,
      @Suppress("UNUSED_PARAMETER") currency: CurrencyCode,
      indexToEdit: Int,
      bundleKey: BundleKey<CartItem>
    ) = ConfigureOrderItemState(
        voidCompSettings, host, indexToEdit, host.getOrderItem(indexToEdit), bundleKey
    )
  }
}
