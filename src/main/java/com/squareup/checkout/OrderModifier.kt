/*
 * Wraps one ModifierOptionLineItem proto and serves it to order calculation as a Modifier,
 * deriving price, quantity and display name from the proto's amounts, backing option and feature
 * details. Companion factories build the proto from a catalog option with overrides, from ticket
 * cart data, or take an existing line item as is. Instances with backing details can be written
 * back through toModifierOptionLineItem; without them only the read paths work. Conversational
 * modes drive quantity, display text and decomposition, and withConversationalModes returns a new
 * instance instead of changing this one.
 */
package com.squareup.checkout

import com.squareup.api.items.ItemModifierList
import com.squareup.api.items.ItemModifierOption
import com.squareup.api.items.ItemModifierOptionOverride
import com.squareup.calc.order.Modifier
import com.squareup.checkout.util.modifierQuantityForModes
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.ModifierOptionLineItem
import com.squareup.protos.client.bills.ModifierOptionLineItem.Amounts
import com.squareup.protos.client.bills.ModifierOptionLineItem.BackingDetails
import com.squareup.protos.client.bills.ModifierOptionLineItem.DisplayDetails
import com.squareup.protos.client.bills.ModifierOptionLineItem.FeatureDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.modifierOptionTimesQuantityMoney
import com.squareup.quantity.modifierOptionTimesQuantityMoneyAsLong
import com.squareup.quantity.modifierQuantityTimesItemizationQuantity
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.models.CatalogItemModifierOption
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Preconditions
import com.squareup.util.Res
import java.math.BigDecimal
import java.util.UUID

open class OrderModifier private constructor(
  private val lineItem: ModifierOptionLineItem
) : Modifier {

  /**
   * Generated once per instance, so id() stays stable for this object when the proto has no client
   * id, but two wrappers of the same proto get different ids.
   */
  private val fallbackSharedCartCalculatorId: String = UUID.randomUUID().toString()

  /**
   * Null when write_only_backing_details is absent, as for line items taken straight from history;
   * several getters fall back to display details or defaults then.
   */
  private val backingModifierOption = lineItem.write_only_backing_details?.backing_modifier_option
  private val displayDetails = lineItem.read_only_display_details
  /**
   * Prefers the recorded option money; only if amounts are missing does it convert the catalog
   * price, and it stays null when neither exists.
   */
  private val basePrice: Money? =
    lineItem.amounts?.modifier_option_money ?: Dineros.toMoneyOrNull(backingModifierOption?.price)
  private val featureDetails = lineItem.feature_details
  open val appliedConversationalModes: List<FeatureDetails.ConversationalMode> =
    featureDetails?.conversational_mode ?: listOf()

  /**
   * Builds a fresh line item with a random client id and no server id; amounts() puts the same
   * money in both amount fields, which only matches a quantity of one.
   */
  private constructor(
    price: Money?,
    displayDetails: DisplayDetails?,
    backingDetails: BackingDetails?,
    hideFromCustomer: Boolean,
    featureDetails: FeatureDetails?
  ) : this(
    ModifierOptionLineItem.Builder()
      .modifier_option_line_item_id_pair(IdPair(null, UUID.randomUUID().toString()))
      .amounts(price?.amounts())
      .read_only_display_details(displayDetails)
      .write_only_backing_details(backingDetails)
      .hide_from_customer(hideFromCustomer)
      .feature_details(featureDetails)
      .build()
  )

  val idPair get() = lineItem.modifier_option_line_item_id_pair

  /**
   * Throws through backingDetails when there is no backing option.
   */
  val modifierId: String get() = backingDetails.id

  /**
   * Prefers the option name from the ItemModifierOption over the name in DisplayDetails.
   */
  open val itemModifierName get() = backingModifierOption?.name ?: displayDetails?.name ?: ""

  open val hideFromCustomer get() = lineItem.hide_from_customer ?: false

  /**
   * Throws IllegalStateException instead of returning null, so callers on read-only instances
   * should check hasBackingDetails first.
   */
  val backingDetails get() = checkNotNull(backingModifierOption) {
    "Tried to access backing details when they didn't exist. " +
      "This OrderModifier was probably meant to be used in a read-only flow."
  }

  /**
   * With a backing option only its catalog price counts, even if amounts hold another value;
   * otherwise a missing base price or an amount of 0 makes it free.
   */
  val isFreeModifier: Boolean get() {
    return if (backingModifierOption == null) {
      basePrice == null || basePrice.amount == 0L
    } else {
      backingModifierOption.price == null || backingModifierOption.price.cents == 0L
    }
  }

  open val onByDefault: Boolean
    get() = backingModifierOption?.on_by_default ?: ItemModifierOption.DEFAULT_ON_BY_DEFAULT

  /**
   * Falls back when the id pair or its client id is null.
   */
  override fun id(): String = idPair?.client_id ?: fallbackSharedCartCalculatorId

  override fun price() = basePrice?.amount ?: 0L

  /**
   * The proto stores quantity as a string; a missing value gives 1, and a non-integer string makes
   * toInt throw NumberFormatException.
   */
  override fun quantity(): Int = featureDetails?.quantities?.modifier_quantity?.toInt() ?: 1

  override fun quantityTimesItemQuantity(itemQuantity: BigDecimal) =
    BigDecimal(modifierQuantityTimesItemizationQuantity(quantity(), itemQuantity))

  override fun totalPrice(itemQuantity: BigDecimal) =
    modifierOptionTimesQuantityMoneyAsLong(price(), quantity(), itemQuantity)

  /**
   * Passes false as the last flag, whereas withConversationalModes passes true when it recomputes
   * the stored quantity.
   */
  open val quantityTowardsMinMax: Int
    get() = modifierQuantityForModes(appliedConversationalModes, onByDefault, false)

  /**
   * Decompose this OrderModifier by its conversational modes.
   *
   * A "NO" x 2 modifier will decompose into "NO" and "NO".
   *
   * A "EXTRA" x 2 modifier will not be split.
   *
   * Note we bail out and give back this instance if / when there is more than just "NO" and
   * "ALLERGY" modes.
   */
  val decomposedByConversationalModes: List<OrderModifier> get() {
    // Only these two mode types are split apart; any other type keeps the modifier whole.
    val invisibleConversationalModes = setOf(
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.NO,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.ALLERGY
      )

    // Nothing to decompose without conversational modes.
    if (appliedConversationalModes.isEmpty()) return listOf(this)

    // Only decompose when every mode is "NO" or "ALLERGY".
    if (!appliedConversationalModes.all { mode -> invisibleConversationalModes.contains(mode.type) }) {
      return listOf(this)
    }

    // Example: modes [NO, NO] give two modifiers each holding [NO], with quantity recomputed by
    // withConversationalModes; both keep this line item's id pair because newBuilder copies it.
    return appliedConversationalModes.map { mode ->
      withConversationalModes(listOf(mode))
    }
  }

  fun hasBackingDetails() = backingModifierOption != null

  open fun getDisplayName(res: Res): String {
    // Four format strings exist, one for each mode count from 0 to 3, so a fourth mode has no
    // format.
    Preconditions.checkState(
        appliedConversationalModes.size < 4,
        "Can't handle more than 3 modes on %s, found %s ", backingModifierOption,
        appliedConversationalModes
    )
    val format = CONVERSATIONAL_MODIFIER_FORMATS[appliedConversationalModes.size]
    val phrase = res.phrase(format)
    for ((index, mode) in appliedConversationalModes.withIndex()) {
      // Placeholders are mode_a, mode_b, mode_c in mode order.
      val phraseKey = "mode_" + ('a' + index)
      // A mode whose type has no entry in the map, such as a null type, fails here with
      // IllegalStateException.
      val resId = CONVERSATIONAL_MODE_TO_RES_ID[mode.type] ?: error("Required value was null.")
      phrase.put(phraseKey, res.getString(resId))
    }
    // The name is filled in last, after all mode placeholders, and the whole phrase is formatted.
    return phrase.put("name", itemModifierName).format().toString()
  }

  open val displayNameModel: TextModel<CharSequence>
    get() {
      Preconditions.checkState(
          appliedConversationalModes.size < 4,
          "Can't handle more than 3 modes on %s, found %s ", backingModifierOption,
          appliedConversationalModes
      )
      // Same lookup as getDisplayName, but keeps resource ids in a model so text is resolved later
      // instead of through Res now.
      val model =
        PhraseModel(CONVERSATIONAL_MODIFIER_FORMATS[appliedConversationalModes.size])
      for ((index, mode) in appliedConversationalModes.withIndex()) {
        val phraseKey = "mode_" + ('a' + index)
        val resId = CONVERSATIONAL_MODE_TO_RES_ID[mode.type] ?: error("Required value was null.")
        model.with(phraseKey, resId)
      }
      return model.with("name", itemModifierName)
    }

  /**
   * Multiplies by the modifier quantity only, not the itemization quantity; null when there is no
   * base price.
   */
  open val basePriceTimesModifierQuantityOrNull: Money?
    get() = basePrice?.let { MoneyMath.multiply(it, quantity()) }

  fun toModifierOptionLineItem(
    itemizationQuantity: BigDecimal,
    currencyCode: CurrencyCode
  ): ModifierOptionLineItem {
    // Read-only instances lack the backing option this proto needs, so conversion is refused.
    check(hasBackingDetails()) {
      "Shouldn't try and convert a read only OrderModifier to a proto"
    }
    // Keeps any existing feature details and quantity fields, overwriting both quantities; e.g.
    // quantity 2 and itemization quantity 3 store "2" and the helper's product of the two.
    val fd = (featureDetails?.newBuilder() ?: FeatureDetails.Builder())
      .quantities(
          (featureDetails?.quantities?.newBuilder() ?: FeatureDetails.Quantities.Builder())
            .modifier_quantity(quantity().toString())
            .modifier_quantity_times_itemization_quantity(
                modifierQuantityTimesItemizationQuantity(quantity(), itemizationQuantity)
            ).build()
      )
    val amounts = lineItem.amounts?.newBuilder() ?: ModifierOptionLineItem.Amounts.Builder()
    // Missing base price becomes zero money in the given currency so both amount fields are always
    // set.
    val optionMoney = basePrice ?: MoneyBuilder.of(0L, currencyCode)
    val timesQtyMoney = modifierOptionTimesQuantityMoney(optionMoney, quantity(), itemizationQuantity)
    amounts
      .modifier_option_money(optionMoney)
      .modifier_option_times_quantity_money(timesQtyMoney)

    // Copies the original line item, keeping its id pair, display and backing details, and swaps
    // in only the new amounts and feature details.
    return lineItem.newBuilder()
      .amounts(amounts.build())
      .feature_details(fd.build())
      .build()
  }

  fun withConversationalModes(
    conversationalModes: List<ModifierOptionLineItem.FeatureDetails.ConversationalMode>
  ): OrderModifier {
    // The stored quantity is recomputed from the new modes rather than copied from the old one.
    val quantity = modifierQuantityForModes(conversationalModes, onByDefault, true)

    // The quantities are replaced with a new builder, which drops
    // modifier_quantity_times_itemization_quantity; toModifierOptionLineItem recomputes it later.
    return lineItem.newBuilder()
      .feature_details(
          (featureDetails?.newBuilder() ?: FeatureDetails.Builder())
            .conversational_mode(conversationalModes)
            .quantities(
                FeatureDetails.Quantities.Builder().modifier_quantity(quantity.toString()).build()
            )
            .build()
      )
      .build()
        .let(::OrderModifier)
  }

  /**
   * Compares price, display details, backing option and modes only, so two instances with
   * different ids, hide flags or stored quantities can be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as OrderModifier

    if (basePrice != other.basePrice) return false
    if (displayDetails != other.displayDetails) return false
    if (backingModifierOption != other.backingModifierOption) return false
    if (appliedConversationalModes != other.appliedConversationalModes) return false

    return true
  }

  /**
   * Built from the same four fields as equals so equal instances hash alike.
   */
  override fun hashCode(): Int =
    listOf(basePrice, displayDetails, backingModifierOption, appliedConversationalModes).hashCode()

  override fun toString(): String {
    return "OrderModifier(lineItem=$lineItem)"
  }

  companion object {
    /**
     * Maps each mode type to the string that fills a mode placeholder in the display name.
     */
    private val CONVERSATIONAL_MODE_TO_RES_ID = mapOf(
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.ADD to R.string.conversational_mode_add,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.EXTRA to R.string.conversational_mode_extra,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.SIDE to R.string.conversational_mode_side,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.SUB to R.string.conversational_mode_sub,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.NO to R.string.conversational_mode_no,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.ALLERGY to R.string.conversational_mode_allergy,
        ModifierOptionLineItem.FeatureDetails.ConversationalMode.Type.UNKNOWN to R.string.conversational_mode_unknown
    )

    /**
     * Indexed by the number of applied modes, from no modes at index 0 to three at index 3.
     */
    private val CONVERSATIONAL_MODIFIER_FORMATS = listOf(
        R.string.modifier_no_modes, R.string.modifier_one_mode, R.string.modifier_two_modes,
        R.string.modifier_three_modes
    )

    /**
     * Starts at modifier quantity 1 with itemization quantity 1 and no modes; the stored
     * on_by_default comes from applyOverride.
     */
    @JvmStatic
    fun fromOverride(
      catalogModifier: CatalogItemModifierOption,
      optionOverride: ItemModifierOptionOverride?,
      isModifierSelectionOverrideApplied: Boolean,
      hideFromCustomer: Boolean
    ) = OrderModifier(
        catalogModifier.price,
        DisplayDetails.Builder()
          .name(catalogModifier.name)
          .sort_order(catalogModifier.getOrdinal())
          .build(),
        BackingDetails.Builder()
          .backing_modifier_option(
              catalogModifier.`object`()
                .applyOverride(optionOverride, isModifierSelectionOverrideApplied)
          ).build(),
        hideFromCustomer,
        featureDetails(1, BigDecimal.ONE)
    )

    /**
     * Amounts are set only when the option has a price; no display details are written, so
     * itemModifierName relies on the backing option's name.
     */
    @JvmStatic
    fun fromTicketCart(
      itemModifierOption: ItemModifierOption,
      modifierList: ItemModifierList,
      itemizationQuantity: BigDecimal
    ) = OrderModifier(
        ModifierOptionLineItem.Builder()
            .modifier_option_line_item_id_pair(IdPair(null, UUID.randomUUID().toString()))
            .amounts(itemModifierOption.price?.let { Dineros.toMoneyOrNull(it).amounts() })
            .write_only_backing_details(
                BackingDetails.Builder()
                    .backing_modifier_option(itemModifierOption)
                    .modifier_list(modifierList)
                    .build()
            )
            .hide_from_customer(false)
            .feature_details(featureDetails(1, itemizationQuantity))
            .build()
    )

    /**
     * Wraps the stored line item unchanged, backing details present or not.
     */
    @JvmStatic
    fun fromItemizationHistory(modifierOptionLineItem: ModifierOptionLineItem) =
      OrderModifier(modifierOptionLineItem)

    @JvmStatic
    fun fromTicketCart(modifierOptionLineItem: ModifierOptionLineItem) =
      OrderModifier(modifierOptionLineItem)

    /**
     * The override's on_by_default wins; without it, an applied selection override resets the flag
     * to the proto default, and otherwise the option keeps its own value.
     */
    private fun ItemModifierOption.applyOverride(
      override: ItemModifierOptionOverride?,
      isModifierSelectionOverrideApplied: Boolean
    ): ItemModifierOption = newBuilder()
      .on_by_default(override?.on_by_default ?: let {
        if (isModifierSelectionOverrideApplied) ItemModifierOption.DEFAULT_ON_BY_DEFAULT
        else on_by_default
      })
      .build()

    /**
     * Both money fields get the same value, which fits a modifier quantity of one.
     */
    private fun Money.amounts() = Amounts.Builder()
      .modifier_option_money(this)
      .modifier_option_times_quantity_money(this)
      .build()

    /**
     * Stores the modifier quantity as a string together with its product with the itemization
     * quantity, both taken from the same inputs.
     */
    private fun featureDetails(
      modifierQuantity: Int,
      itemizationQuantity: BigDecimal,
      modes: List<FeatureDetails.ConversationalMode> = listOf()
    ) = FeatureDetails.Builder()
      .conversational_mode(modes)
      .quantities(
          FeatureDetails.Quantities.Builder()
            .modifier_quantity(modifierQuantity.toString())
            .modifier_quantity_times_itemization_quantity(
                modifierQuantityTimesItemizationQuantity(modifierQuantity, itemizationQuantity)
            )
            .build()
      )
      .build()
  }
}
