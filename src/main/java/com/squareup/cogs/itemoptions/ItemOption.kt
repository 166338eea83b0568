/*
 * Holds a catalog item option and its values so they can be converted into a CatalogItemOption or
 * passed through an Android Parcel. Conversion builds the option and adds each value with its list
 * index as ordinal. Parceling writes three strings, a value count, then each value, and CREATOR
 * reads them back in that same order.
 */
package com.squareup.cogs.itemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import java.util.Locale

/**
 * Represents the Cogs/api layer data for CatalogItemOption.
 */
data class ItemOption(
  val id: String,
  val name: String,
  val displayName: String,
  val allValues: List<ItemOptionValue>
) : Parcelable {

  /**
   * Delegates to the companion's normalizeName, so names that differ only in outer whitespace or
   * case, such as " Size " and "size", normalize to the same string.
   */
  fun normalizedName(locale: Locale): String {
    return normalizeName(this.name, locale)
  }

  /**
   * Converts us to CatalogItemOption, using each value's position as its ordinal.
   */
  fun toCatalogItemOption(): CatalogItemOption {
    val builder = CatalogItemOption.Builder()
        .setId(id)
        .setName(name)
        .setDisplayName(displayName)

    // Ordinals follow list order: the first value gets 0, the second 1, so reordering allValues
    // changes them.
    allValues.forEachIndexed { i, v ->
      builder.addValue(v.toCatalogItemOptionValue(ordinal = i))
    }
    return builder.build()
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(displayName)
    // The count precedes the values so createFromParcel knows how many values to read.
    dest.writeInt(allValues.size)
    allValues.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemOption> {
      override fun createFromParcel(source: Parcel): ItemOption {
        // The !! throws if a null string is read back.
        val id = source.readString()!!
        val name = source.readString()!!
        val displayName = source.readString()!!
        val valueCount = source.readInt()
        // A count of 0 yields an empty list.
        val allValues = (0 until valueCount)
            .map { ItemOptionValue.CREATOR.createFromParcel(source) }
        return ItemOption(id, name, displayName, allValues)
      }

      override fun newArray(size: Int) = arrayOfNulls<ItemOption>(size)
    }

    /**
     * Creates an option without values whose display name equals its name.
     */
    fun new(
      id: String,
      name: String = ""
    ) = ItemOption(id, name, name, emptyList())

    /**
     * Normalizes a name for comparison by trimming and lowercasing it.
     */
    fun normalizeName(
      name: String,
      locale: Locale
    ) = name.trim().lowercase(locale)
  }
}
