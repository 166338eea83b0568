/*
 * Holds the display and pricing data for one cart line item and flattens it into an Android
 * Parcel. writeToParcel and createFromParcel must handle the fields in exactly the same order,
 * because a Parcel has no field names. Nested values use their own Parcelable code, Money uses
 * Java serialization and booleans are stored as ints.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

data class ItemData(
  val clientId: BackingId,
  val name: String,
  val quantity: Quantity = Quantity.IntegerQuantity(1),
  val quantityEntryType: QuantityEntryType = QuantityEntryType.Manual,
  val totalAmount: Money,
  val diningOptionOverride: DiningOptionOverride = DiningOptionOverride.NoDiningOptionOverride,
  val modifiers: List<TextData> = emptyList(),
  val variationName: TextData = TextData.NoText,
  val note: TextData = TextData.NoText,
  val discountApplied: DiscountData = DiscountData.NoDiscount,
  val compApplied: CompData = CompData.NoComp,
  val voided: VoidData = VoidData.NotVoided,
  val isCustomItem: Boolean = false,
  val isLocked: Boolean = false,
  val attributedEmployeeName: TextData = TextData.NoText
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(clientId, flags)
    dest.writeString(name)
    dest.writeParcelable(quantity, flags)
    dest.writeParcelable(quantityEntryType, flags)
    dest.writeSerializable(totalAmount)
    dest.writeParcelable(diningOptionOverride, flags)
    // Writes the modifier count first so the reader knows how many entries follow; for two
    // modifiers this writes 2, then two parcelables.
    dest.writeInt(modifiers.size)
    modifiers.forEach {
      dest.writeParcelable(it, flags)
    }
    dest.writeParcelable(variationName, flags)
    dest.writeParcelable(note, flags)
    dest.writeParcelable(discountApplied, flags)
    dest.writeParcelable(compApplied, flags)
    dest.writeParcelable(voided, flags)
    // Booleans are encoded as 1 or 0 and decoded with != 0, so any nonzero int reads back as true.
    dest.writeInt(if (isCustomItem) 1 else 0)
    dest.writeInt(if (isLocked) 1 else 0)
    dest.writeParcelable(attributedEmployeeName, flags)
  }

  companion object {
    /**
     * Each read below uses ItemData's class loader to resolve nested Parcelable classes, and !!
     * throws if a required value comes back null.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemData> {
      // Covers the cast below from a list of nullable TextData to List<TextData>.
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(source: Parcel) =
        ItemData(
          clientId = source.readParcelable<BackingId>(ItemData::class.java.classLoader)!!,
          name = source.readString()!!,
          quantity = source.readParcelable<Quantity>(ItemData::class.java.classLoader)!!,
          quantityEntryType = source.readParcelable<QuantityEntryType>(ItemData::class.java.classLoader)!!,
          totalAmount = source.readSerializable() as Money,
          diningOptionOverride = source.readParcelable<DiningOptionOverride>(ItemData::class.java.classLoader)!!,
          modifiers = MutableList<TextData?>(source.readInt()) {
            // Called once per index, in write order; the list size comes from the count read just
            // before.
            source.readParcelable<TextData>(ItemData::class.java.classLoader)
          } as List<TextData>,
          variationName = source.readParcelable<TextData>(ItemData::class.java.classLoader)!!,
          note = source.readParcelable<TextData>(ItemData::class.java.classLoader)!!,
          discountApplied = source.readParcelable<DiscountData>(ItemData::class.java.classLoader)!!,
          compApplied = source.readParcelable<CompData>(ItemData::class.java.classLoader)!!,
          voided = source.readParcelable<VoidData>(ItemData::class.java.classLoader)!!,
          isCustomItem = source.readInt() != 0,
          isLocked = source.readInt() != 0,
          attributedEmployeeName = source.readParcelable<TextData>(ItemData::class.java.classLoader)!!
        )
      // Supplies typed arrays of ItemData whose entries start as null.
      override fun newArray(size: Int) = arrayOfNulls<ItemData>(size)
    }
  }
}
