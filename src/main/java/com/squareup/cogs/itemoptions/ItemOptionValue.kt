/*
 * Holds one option value, keyed by its option's id and its own id, and converts it to a
 * CatalogItemOptionValue builder or object and to and from an Android Parcel. Fields are written
 * and read in the fixed order optionId, valueId, name, and ItemOption writes them inline in its
 * own parcel. One factory mints a value id prefixed with "#" and the other takes a given id.
 */
package com.squareup.cogs.itemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair
import java.util.Locale
import java.util.UUID

/**
 * Represents the Cogs/api layer data for CatalogItemOptionValue.
 */
data class ItemOptionValue(
  val optionId: String,
  val valueId: String,
  val name: String
) : Parcelable {

  /**
   * Built on each access, so every read returns a new pair.
   */
  val idPair: OptionValueIdPair
    get() = OptionValueIdPair(optionId, valueId)

  fun toCatalogItemOptionValueBuilder(): CatalogItemOptionValue.Builder {
    return CatalogItemOptionValue.Builder()
        .setItemOptionID(optionId)
        .setId(valueId)
        .setName(name)
  }

  /**
   * Ordinal defaults to 0; ItemOption passes each value's list position instead.
   */
  fun toCatalogItemOptionValue(ordinal: Int = 0): CatalogItemOptionValue {
    return toCatalogItemOptionValueBuilder()
        .setOrdinal(ordinal)
        .build()
  }

  /**
   * Same trimming and locale lowercasing as ItemOption.normalizeName.
   */
  fun normalizedName(locale: Locale) = name.trim().lowercase(locale)

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(optionId)
    dest.writeString(valueId)
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemOptionValue> {
      // Arguments are evaluated left to right, so reads match the write order optionId, valueId,
      // name.
      override fun createFromParcel(source: Parcel) = ItemOptionValue(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<ItemOptionValue>(size)
    }

    /**
     * Generates a new id for a new ItemOptionValue
     */
    fun from(
      name: String,
      optionId: String
    ) = ItemOptionValue(
        optionId,
        "#${UUID.randomUUID()}",
        name
    )

    /**
     * Uses given ID values.
     */
    fun from(
      name: String,
      optionId: String,
      valueId: String
    ) = ItemOptionValue(optionId = optionId, valueId = valueId, name = name)
  }
}
