/*
 * Lets the configure-item screens edit an item that is not in the cart yet, through the
 * ConfigureItemState contract. Almost every property reads from or writes straight through to the
 * WorkingItem. The comp, void, delete and lock flags are fixed at false. The item comes from the
 * loaded factory, which runs load at once, or from the saved bundle in onLoad, which loads only
 * when no item is held. onSave writes it back under the same key. The item-backed members go
 * through item, which throws until a load has set workingItem, so onLoad must find an item before
 * the screen reads them.
 */
package com.squareup.configure.item

import android.os.Bundle
import com.squareup.BundleKey
import com.squareup.api.items.Item
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import java.math.BigDecimal

/** Configures a library item on its way into the cart, held in its [WorkingItem]. */
class ConfigureWorkingItemState private constructor(
  host: ConfigureItemHost,
  private val currency: CurrencyCode,
  workingItem: WorkingItem?,
  private val bundleKey: BundleKey<WorkingItem>
) : ConfigureItemState(host) {

  /** Null until loaded from the bundle, when the scope was restored without its item. */
  var workingItem: WorkingItem? = workingItem
    /**
     * Besides its initial value, only load assigns it.
     */
    private set

  /**
   * checkNotNull throws IllegalStateException with "No working item" while workingItem is null, so
   * every member that reads this fails on an empty state that onLoad could not fill.
   */
  private val item: WorkingItem get() = checkNotNull(workingItem) { "No working item" }

  /**
   * With a null argument nothing loads here, and the item is left for onLoad to find.
   */
  init {
    workingItem?.let { load(it) }
  }

  /**
   * Adopts the item as the working item and readies it before any member reads it. A custom amount
   * without a price gets a zero amount, and the selected variation goes to loadServiceTimes.
   */
  private fun load(item: WorkingItem) {
    workingItem = item
    // A custom amount starts at zero in the account's currency, for the seller to type over.
    if (item.isCustomAmountItem && item.currentVariablePrice == null) item.setZeroCurrentAmount(currency)
    loadServiceTimes(item.selectedVariation, null)
  }

  /** The name typed in (a custom amount's title), which the working item keeps in its builder. */
  private var editedName: String? = null

  /**
   * The text typed in this session wins over the item's stored name, and an empty string is used
   * when neither is set. editedName is not written to the bundle, so after a restore the name
   * reads from the item again.
   */
  override var name: String
    get() = editedName ?: item.name ?: ""
    set(value) {
      editedName = value
      item.setOrderItemName(value)
    }
  override val itemDescription: String? get() = item.itemDescription
  override val itemType: Item.Type? get() = item.itemType
  /**
   * A custom amount is backed by its amount, and anything else by its selected item variation.
   */
  override val backingType: Itemization.Configuration.BackingType?
    get() = if (item.isCustomAmountItem) Itemization.Configuration.BackingType.CUSTOM_AMOUNT
    else Itemization.Configuration.BackingType.ITEM_VARIATION
  override val isGiftCard: Boolean get() = item.isGiftCard
  override val isService: Boolean get() = item.itemType == Item.Type.APPOINTMENTS_SERVICE
  override val variations: List<OrderVariation> get() = item.variations
  override var selectedVariation: OrderVariation?
    get() = item.selectedVariation
    set(value) {
      // Null clears the selection directly. Any other value is selected by its position in
      // variations, so a variation missing from that list passes indexOf's -1 to selectVariation.
      if (value == null) {
        item.selectedVariation = null
      } else {
        item.selectVariation(item.variations.indexOf(value))
      }
    }
  override var currentVariablePrice: Money?
    get() = item.currentVariablePrice
    set(value) {
      item.currentVariablePrice = value
    }
  override var overridePrice: Money?
    get() = item.overridePrice
    set(value) {
      item.overridePrice = value
    }
  override var quantity: BigDecimal
    get() = item.getQuantity()
    set(value) {
      item.setQuantity(value)
    }
  override var note: String?
    get() = item.note
    set(value) {
      item.note = value
    }
  override var selectedDiningOption: DiningOption?
    get() = item.selectedDiningOption
    set(value) {
      // A null option is ignored and the current dining option stays, so this setter cannot clear
      // it.
      value?.let { item.setSelectedDiningOption(it) }
    }
  override val modifierLists get() = item.modifierLists
  override val selectedModifiers get() = item.selectedModifiers
  override val appliedTaxes: Map<String, Tax> get() = item.appliedTaxes
  override val appliedDiscounts: Map<String, Discount> get() = item.appliedDiscounts
  override var employeeAttributions: List<Itemization.EmployeeAttribution>
    get() = item.attributedEmployees
    set(value) {
      item.attributedEmployees = value
    }
  override var resourceDetails: List<ResourceDetails>
    get() = item.resources
    set(value) {
      item.resources = value
    }

  // Not in the cart yet: nothing locks it, and there is no line to comp, void or delete.
  override val isConfigurationLockedFromTicket: Boolean get() = false
  override val isConfigurationLockedFromScale: Boolean get() = false
  override val isCompable: Boolean get() = false
  override val isUncompable: Boolean get() = false
  override val isDeletable: Boolean get() = false
  override val isVoidable: Boolean get() = false

  /**
   * Asked of the working item on every read, so it follows each edit made through the setters
   * above.
   */
  override val total: Money? get() = item.total()

  /**
   * Always null for a working item.
   */
  override fun orderDestination(): OrderDestination? = null

  override fun setTaxApplied(tax: Tax?, applied: Boolean, trackAsManualEdit: Boolean) {
    item.setTaxApplied(tax, applied, trackAsManualEdit)
  }

  override fun setDiscountApplied(discount: Discount, applied: Boolean, employee: Employee?) {
    item.setDiscountApplied(discount, applied, employee)
  }

  override fun setQuantityEntryType(type: Itemization.QuantityEntryType) {
    item.setQuantityEntryType(type)
  }

  override fun cacheHasHiddenModifier(hasHiddenModifier: Boolean) {
    item.setHasHiddenModifier(hasHiddenModifier)
  }

  /**
   * Throws on every call, matching isCompable and isUncompable, which are both false.
   */
  override fun uncompItem() = throw IllegalStateException("A working item is never comped")

  /**
   * This string names the bundle for this state, so what onSave stores is what onLoad reads back.
   */
  override fun getMortarBundleKey(): String = bundleKey.key

  /**
   * Reads from the bundle only when no item is held, so a state built loaded keeps its item. A
   * null bundle or a null read leaves workingItem null, and the item-backed members then throw.
   */
  override fun onLoad(bundle: Bundle?) {
    if (workingItem == null && bundle != null) {
      bundleKey.get(bundle)?.let { load(it) }
    }
  }

  /**
   * Stores the current item, typed edits included, since the setters write through to it. With no
   * item, nothing is written.
   */
  override fun onSave(outState: Bundle) {
    workingItem?.let { bundleKey.put(outState, it) }
  }

  companion object {
    /**
     * The item arrives later, in onLoad.
     */
    fun emptyWorkingItemState(
      host: ConfigureItemHost,
      currency: CurrencyCode,
      bundleKey: BundleKey<WorkingItem>
    ) = ConfigureWorkingItemState(host, currency, null, bundleKey)

    /**
     * Loads workingItem at once, through init.
     */
    fun loadedWorkingItemState(
      host: ConfigureItemHost,
      currency: CurrencyCode,
      workingItem: WorkingItem,
      bundleKey: BundleKey<WorkingItem>
    ) = ConfigureWorkingItemState(host, currency, workingItem, bundleKey)
  }
}
