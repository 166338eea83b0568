package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.calc.constants.CalculationPhase
import com.squareup.money.isZero
import com.squareup.protos.common.Money
import com.squareup.util.BigDecimals

/**
 * Cart state passed between components as a Parcelable. The last entry of allItems is treated as
 * the keypad item only when it is a custom item. Otherwise it is still dropped from items.
 */
data class CartData(
  val allItems: List<ItemData>,
  val totalAmount: Money,
  val openTicketStatus: OpenTicketStatus = OpenTicketStatus.OpenTicketsDisabled,
  val compsApplied: CompsApplied = CompsApplied.NoComps,
  val discountsApplied: DiscountsApplied = DiscountsApplied.NoDiscounts,
  val unappliedDiscounts: List<UnappliedSingleItemDiscount> = listOf(),
  val taxesApplied: TaxesApplied = TaxesApplied.NoTaxes,
  val orderCreationStatus: OrderCreationStatus = OrderCreationStatus.NoOrder,
  val serviceCharges: List<CartServiceCharge> = listOf(),
  val shouldShowIncludingTaxes: Boolean = false,
  val isSkipReviewSaleEnabled: Boolean = false,
  val cardOptionShouldBeEnabled: Boolean = false,
) : Parcelable {
  /**
   * Cart items. Excludes the last item, which is the item on the keypad.
   */
  val items get() = allItems.takeIf { it.isNotEmpty() }?.take(allItems.size - 1) ?: listOf()

  /**
   * The last item if it is a custom item (the keypad item), otherwise null.
   */
  val keypadItem get() = allItems.takeIf { it.isNotEmpty() }?.lastOrNull()?.takeIf { it.isCustomItem }

  /**
   * Service charges calculated in the surcharge total phase.
   */
  val serviceChargesBelowTax by lazy {
    serviceCharges.filter { it.calculationPhase == CalculationPhase.SURCHARGE_TOTAL_PHASE }
  }

  /**
   * Service charges calculated in any phase other than the surcharge total phase.
   */
  val serviceChargesAboveTax by lazy {
    serviceCharges.filter { it.calculationPhase != CalculationPhase.SURCHARGE_TOTAL_PHASE }
  }

  /**
   * True when there are service charges, no interesting items, and every service charge
   * has a non-zero percentage.
   */
  val hasOnlyPercentageServiceCharges by lazy {
    serviceCharges.isNotEmpty() && !hasInterestingItems &&
      serviceCharges.all { it.percentage != null && !BigDecimals.isZero(it.percentage) }
  }

  /**
   * A missing keypad item counts as empty, as does one whose total is zero.
   */
  val hasEmptyKeypadItem by lazy {
    keypadItem?.totalAmount?.isZero ?: true
  }

  /**
   * For example, allItems holding only a zero-amount custom item gives empty items and an empty
   * keypad item, so this is false.
   */
  val hasInterestingItems by lazy {
    items.isNotEmpty() || !hasEmptyKeypadItem
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Each list is written as its size followed by its elements, with no class name. The reader
    // therefore rebuilds elements through each type's CREATOR directly.
    out.writeInt(allItems.size)
    for (i in allItems) {
      i.writeToParcel(out, flags)
    }
    out.writeSerializable(totalAmount)
    out.writeParcelable(openTicketStatus, flags)
    out.writeParcelable(compsApplied, flags)
    out.writeParcelable(discountsApplied, flags)
    out.writeInt(unappliedDiscounts.size)
    for (i in unappliedDiscounts) {
      i.writeToParcel(out, flags)
    }
    out.writeParcelable(taxesApplied, flags)
    out.writeParcelable(orderCreationStatus, flags)
    out.writeInt(serviceCharges.size)
    for (i in serviceCharges) {
      i.writeToParcel(out, flags)
    }
    out.writeInt(if (shouldShowIncludingTaxes) 1 else 0)
    out.writeInt(if (isSkipReviewSaleEnabled) 1 else 0)
    out.writeInt(if (cardOptionShouldBeEnabled) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CartData> = object : Parcelable.Creator<CartData> {
      override fun newArray(size: Int): Array<CartData?> {
        return arrayOfNulls(size)
      }

      // Reads must follow exactly the order of writeToParcel, because a parcel carries no field
      // names. Any field added to one side must be added to the other at the same position.
      override fun createFromParcel(parcel: Parcel): CartData {
        val allItems = mutableListOf<ItemData>()
        val allItemsCount = parcel.readInt()
        for (i in 0 until allItemsCount) {
          allItems.add(ItemData.CREATOR.createFromParcel(parcel))
        }
        // totalAmount is written as a Serializable, so it is read back with a cast rather than
        // readParcelable.
        val totalAmount = parcel.readSerializable() as Money

        val openTicketStatus =
          parcel.readParcelable<OpenTicketStatus>(CartData::class.java.classLoader)!!

        val compsApplied =
          parcel.readParcelable<CompsApplied>(CartData::class.java.classLoader)!!

        val discountsApplied =
          parcel.readParcelable<DiscountsApplied>(CartData::class.java.classLoader)!!

        val unappliedDiscounts = mutableListOf<UnappliedSingleItemDiscount>()
        val unappliedDiscountsCount = parcel.readInt()
        for (i in 0 until unappliedDiscountsCount) {
          unappliedDiscounts.add(
            UnappliedSingleItemDiscount.CREATOR.createFromParcel(parcel)
          )
        }

        val taxesApplied =
          parcel.readParcelable<TaxesApplied>(CartData::class.java.classLoader)!!

        val orderCreationStatus =
          parcel.readParcelable<OrderCreationStatus>(CartData::class.java.classLoader)!!

        val serviceCharges = mutableListOf<CartServiceCharge>()
        val serviceChargesCount = parcel.readInt()
        for (i in 0 until serviceChargesCount) {
          serviceCharges.add(
              CartServiceCharge.CREATOR.createFromParcel(parcel)
          )
        }

        // Named arguments are evaluated in source order, so these three readInt calls must stay in
        // the order the booleans are written.
        return CartData(
          allItems = allItems,
          totalAmount = totalAmount,
          openTicketStatus = openTicketStatus,
          compsApplied = compsApplied,
          discountsApplied = discountsApplied,
          unappliedDiscounts = unappliedDiscounts,
          taxesApplied = taxesApplied,
          orderCreationStatus = orderCreationStatus,
          serviceCharges = serviceCharges,
          shouldShowIncludingTaxes = parcel.readInt() != 0,
          isSkipReviewSaleEnabled = parcel.readInt() != 0,
          cardOptionShouldBeEnabled = parcel.readInt() != 0
        )
      }
    }
  }
}

// Quantity that each fractional-quantity item contributes to the cart's quantity sum.
private const val FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION = 1

fun TextData?.textOrEmpty() = when (this) {
  TextData.NoText, null -> ""
  is TextData.Text -> text
}

/**
 * Iterate through cart item sets and sum the quantities.
 * Note: Fractional-quantity items each count as [FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION].
 */
fun CartData.sumOfQuantities() =
    items.sumBy {
        when (it.quantity) {
          is Quantity.IntegerQuantity -> it.quantity.quantity
          is Quantity.FractionalQuantity -> FRACTIONAL_ITEM_QUANTITY_CONTRIBUTION
        }
      } + // Adds one to the quantity when the cart has no empty keypad item. Note: We are not
      // considering the actual value of keypad here (e.g: whether the quantity entered is 0 or not).
      (if (hasEmptyKeypadItem) 0 else 1) +
      flatAmountServiceChargesSum()

/**
 * Keeps only service charges with a nonzero amount. Zero-amount charges never add their quantity
 * to sumOfQuantities.
 */
fun CartData.flatAmountServiceCharges() = serviceCharges.filter {
  !it.amount.isZero
}

fun CartData.flatAmountServiceChargesSum() = flatAmountServiceCharges().sumBy {
  it.quantity
}

/**
 * Also true for a cart with no items but no empty keypad item, because that case alone contributes
 * 1 to the sum.
 */
fun CartData.hasItems() = sumOfQuantities() > 0
