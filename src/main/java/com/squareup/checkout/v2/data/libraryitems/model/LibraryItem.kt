/*
 * Models each entry a library screen shows as one subtype of a sealed class, and lets each subtype
 * flatten itself into an Android Parcel and be rebuilt from one. Each subtype's writeToParcel
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order, so
 * the two must always be changed together. Subtypes holding LibraryItemCommonData write it first
 * and take their id from its objectId. Placeholder and the New types build their id from their own
 * fields, and Empty uses the unknown id. Enums go in by name, and nullable values go in either as
 * null-aware writes or behind a presence flag.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Surcharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.discounts.LibraryDiscountType
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholder
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.Money

/**
 * Represents the various types of items that can populate a library screen.
 *
 * Library items are displayed flat, so this class should generally be used in a `List` that
 * represents the contents of a screen. Subtypes carrying common data implement [HasCommonData].
 */
sealed class LibraryItem(val id: BackingId) : Parcelable {

  /** An item. */
  data class Item(
    override val data: LibraryItemCommonData,
    val itemType: LibraryItemType,
    val imageUrl: String? = null,
    /** Lowest price for this item. Null represents that no price is set. */
    val minPrice: Money? = null,
    /** Highest price for this item. Null represents that no price is set. */
    val maxPrice: Money? = null,
    val variationCount: Int = 1,
    val defaultVariationId: BackingId = BackingId.UnknownId,
    val measurementUnit: LibraryMeasurementUnit? = null,
    val soldOutVariationCount: Int = 0,
  ) : LibraryItem(data.objectId), HasCommonData {
    /**
     * Returning 0 declares that the parcel carries no file descriptors; the other subtypes do the
     * same.
     */
    override fun describeContents() = 0

    /**
     * The write order here is common data, type, image, min and max price, variation count,
     * default variation, measurement unit, then sold-out count, and createFromParcel relies on it
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      data.writeToParcel(parcel, flags)
      // The enum is stored by its name and restored with valueOf, so renaming a constant makes
      // reading throw for data written under the old name.
      parcel.writeString(itemType.name)
      parcel.writeString(imageUrl)
      // writeSerializable accepts null and readSerializable returns it, so the Money? cast keeps
      // null meaning that no price is set.
      parcel.writeSerializable(minPrice)
      parcel.writeSerializable(maxPrice)
      parcel.writeInt(variationCount)
      parcel.writeParcelable(defaultVariationId, flags)
      parcel.writeParcelable(measurementUnit, flags)
      parcel.writeInt(soldOutVariationCount)
    }

    /**
     * Naming the companion CREATOR gives Item the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Item> {
      override fun createFromParcel(parcel: Parcel): Item {
        // Arguments are positional and consume the parcel in write order, so swapping two reads of
        // the same type, such as the two Ints, would silently swap their values.
        return Item(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel),
          LibraryItemType.valueOf(parcel.readString()!!),
          parcel.readString(),
          parcel.readSerializable() as Money?,
          parcel.readSerializable() as Money?,
          parcel.readInt(),
          parcel.readParcelable(Item::class.java.classLoader)!!,
          parcel.readParcelable(Item::class.java.classLoader),
          parcel.readInt()
        )
      }

      /**
       * Returns an array of the requested size with every slot null, as Parcel expects for typed
       * arrays.
       */
      override fun newArray(size: Int): Array<Item?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** A suggested library entry. */
  data class ItemSuggestion(
    override val data: LibraryItemCommonData,
  ) : LibraryItem(data.objectId), HasCommonData {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only the common data is written, because a suggestion carries nothing else.
      data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ItemSuggestion> {
      override fun createFromParcel(parcel: Parcel): ItemSuggestion {
        return ItemSuggestion(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<ItemSuggestion?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** A category for items. This item can list its number of items. */
  data class ItemCategory(
    override val data: LibraryItemCommonData,
    val numberOfItems: Int
  ) : LibraryItem(data.objectId), HasCommonData {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      data.writeToParcel(parcel, flags)
      // The count follows the common data and is read back as the second value.
      parcel.writeInt(numberOfItems)
    }

    companion object CREATOR : Parcelable.Creator<ItemCategory> {
      override fun createFromParcel(parcel: Parcel): ItemCategory {
        return ItemCategory(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel),
          parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<ItemCategory?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** A service, as in "a haircut". */
  data class Service(
    override val data: LibraryItemCommonData,
    val durationMs: Long,
    val imageUrl: String? = null
  ) : LibraryItem(data.objectId), HasCommonData {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      data.writeToParcel(parcel, flags)
      // Duration is written as a Long and the image URL as a nullable string; both are read back
      // in this order.
      parcel.writeLong(durationMs)
      parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Service> {
      override fun createFromParcel(parcel: Parcel): Service {
        return Service(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel),
          parcel.readLong(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Service?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** A custom service charge. */
  data class ServiceCharge(
    override val data: LibraryItemCommonData,
    /** A custom percent for the service charge. */
    val percentage: String? = null,
    val taxable: Boolean = false,
    val calculationPhase: CalculationPhase = Surcharge.DEFAULT_CALCULATION_PHASE,
    val fees: List<FeeLineItem> = emptyList()
  ) : LibraryItem(data.objectId), HasCommonData {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      data.writeToParcel(parcel, flags)
      // The percentage may be null, which writeString and readString carry through unchanged.
      parcel.writeString(percentage)
      // The Boolean is encoded as 1 or 0, and the reader turns any nonzero value back into true.
      parcel.writeInt(if (taxable) 1 else 0)
      // The calculation phase is written by name and must match a CalculationPhase constant when
      // read back.
      parcel.writeString(calculationPhase.name)
      // A count prefix tells the reader how many fees follow; for example, two fees are written as
      // 2, fee A, fee B.
      parcel.writeInt(fees.size)
      for (fee in fees) {
        parcel.writeSerializable(fee)
      }
    }

    companion object CREATOR : Parcelable.Creator<ServiceCharge> {
      override fun createFromParcel(parcel: Parcel): ServiceCharge {
        // The fees are rebuilt by mapping over 1..count, so a count of 0 gives the empty range
        // 1..0 and an empty list, while a count of 2 performs exactly two reads.
        return ServiceCharge(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel),
          parcel.readString(),
          parcel.readInt() != 0,
          CalculationPhase.valueOf(parcel.readString()!!),
          (1..parcel.readInt()).map { parcel.readSerializable() as FeeLineItem }
        )
      }

      override fun newArray(size: Int): Array<ServiceCharge?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** A custom discount. */
  data class Discount(
    override val data: LibraryItemCommonData,
    val percentage: String?,
    val discountType: LibraryDiscountType?,
    val description: String
  ) : LibraryItem(data.objectId), HasCommonData {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      data.writeToParcel(parcel, flags)
      parcel.writeString(percentage)
      // A presence flag of 0 or 1 comes first, and the type name is written only when the flag is
      // 1, so a null type adds no string to the parcel.
      if (discountType == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(discountType.name)
      }
      // The description is non-null, and the reader asserts this with !!.
      parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
      override fun createFromParcel(parcel: Parcel): Discount {
        return Discount(
          LibraryItemCommonData.CREATOR.createFromParcel(parcel),
          parcel.readString(),
          if (parcel.readInt() == 0) null else {
            // This read happens only when the flag was nonzero, which keeps the reader aligned
            // with the optional write above.
            LibraryDiscountType.valueOf(parcel.readString()!!)
          },
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<Discount?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * A placeholder item, which can be tapped to perform an action. Its id is derived from the
   * placeholder's type.
   */
  data class Placeholder(
    val placeholder: LibraryPlaceholder,
  ) : LibraryItem(BackingId.Id("placeholder-${placeholder.type}")) {
    override fun describeContents(): Int = 0

    /**
     * Only the placeholder is written; the id is not stored but is rebuilt from placeholder.type
     * by the constructor, so two placeholders of the same type share an id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      placeholder.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Placeholder> {
      override fun createFromParcel(parcel: Parcel): Placeholder {
        return Placeholder(LibraryPlaceholder.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<Placeholder?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Similar to [Placeholder], but for "create a new item" functionality, identified by its object id.
   */
  data class NewItem(
    val objectId: String,
  ) : LibraryItem(BackingId.Id(objectId)) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only objectId is written, and the constructor derives the id again from it on read.
      parcel.writeString(objectId)
    }

    companion object CREATOR : Parcelable.Creator<NewItem> {
      override fun createFromParcel(parcel: Parcel): NewItem {
        return NewItem(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<NewItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Similar to [Placeholder], but for "create a new custom discount" functionality, identified by
   * its object id.
   */
  data class NewDiscount(
      val objectId: String,
  ) : LibraryItem(BackingId.Id(objectId)) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Same layout as NewItem: a single non-null object id string.
      parcel.writeString(objectId)
    }

    companion object CREATOR : Parcelable.Creator<NewDiscount> {
      override fun createFromParcel(parcel: Parcel): NewDiscount {
        return NewDiscount(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<NewDiscount?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Similar to [Placeholder], but for "create a new service" functionality, identified by its
   * object id.
   */
  data class NewService(
    val objectId: String,
  ) : LibraryItem(BackingId.Id(objectId)) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Same layout as NewItem: a single non-null object id string.
      parcel.writeString(objectId)
    }

    companion object CREATOR : Parcelable.Creator<NewService> {
      override fun createFromParcel(parcel: Parcel): NewService {
        return NewService(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<NewService?> {
        return arrayOfNulls(size)
      }
    }
  }

  /** An empty library entry with an unknown id. */
  @Deprecated("RA-45038: This will go away when the cursor based library list does.")
  object Empty : LibraryItem(BackingId.UnknownId) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // A marker value, read back and discarded by CREATOR.
      parcel.writeInt(1)
    }

    @JvmField
    @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<Empty> {
      override fun createFromParcel(parcel: Parcel): Empty {
        // Consuming the marker advances the parcel past what writeToParcel wrote, so later reads
        // stay aligned.
        parcel.readInt()

        // The singleton itself is returned, so an unparcelled Empty is the same instance as the
        // original.
        return Empty
      }

      // Returns an array of the requested size with every slot null.
      override fun newArray(size: Int): Array<Empty?> {
        return arrayOfNulls(size)
      }
    }
  }
}
