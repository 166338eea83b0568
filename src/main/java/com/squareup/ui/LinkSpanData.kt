/*
 * Holds the resource ids and key for a link phrase pattern, plus key/value pairs to substitute
 * into it, and moves them through a Parcel in two separate formats. writeToParcel and CREATOR
 * write the pattern fields, then a count, then each PutData inline. serialize and deserialize
 * write the same pattern fields but hand the list to writeList and readList. Each format can only
 * be read back by its own counterpart, and in both the read order must match the write order field
 * for field.
 */
package com.squareup.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.ArrayList

/**
 * A value object that records the input needed to build a [LinkSpan] from a phrase pattern,
 * together with the values to put into that pattern.
 **/
data class LinkSpanData @JvmOverloads constructor(
  val pattern: PatternData,
  val put: List<PutData> = ArrayList()
) : Parcelable {
  /**
   * Writes the four pattern fields in the same order as PatternData.writeToParcel, but stores the
   * list with writeList, so only deserialize can read the result back.
   */
  fun serialize(parcel: Parcel) {
    pattern.apply {
      parcel.writeInt(patternId)
      parcel.writeString(key)
      parcel.writeInt(urlId)
      parcel.writeInt(clickableTextId)
    }
    // writeList records each element's type along with its data, which is why deserialize has to
    // supply a class loader.
    parcel.writeList(put)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    pattern.writeToParcel(out, flags)
    // The count goes first so CREATOR knows how many entries to read; with two entries the parcel
    // holds the four pattern fields, then 2, then both PutData entries.
    out.writeInt(put.size)
    put.forEach { it.writeToParcel(out, flags) }
  }

  data class PatternData(
    val patternId: Int,
    val key: String,
    val urlId: Int,
    val clickableTextId: Int
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(patternId)
      out.writeString(key)
      out.writeInt(urlId)
      out.writeInt(clickableTextId)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PatternData> = object : Parcelable.Creator<PatternData> { // ktlint-disable max-line-length
        override fun createFromParcel(parcel: Parcel): PatternData {
          return PatternData(
              parcel.readInt(),
              parcel.readString()!!,
              parcel.readInt(),
              parcel.readInt()
          )
        }

        override fun newArray(size: Int): Array<PatternData?> = arrayOfNulls(size)
      }
    }
  }

  data class PutData(
    val key: String,
    val value: CharSequence
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeString(key)
      // TextUtils writes the value as a CharSequence, so a styled value is not flattened to a
      // plain String as writeString would do.
      TextUtils.writeToParcel(value, out, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PutData> = object : Parcelable.Creator<PutData> { // ktlint-disable max-line-length
        override fun createFromParcel(parcel: Parcel): PutData {
          // The non-null assertions throw if the parcel holds a null where a key or value is
          // expected.
          return PutData(
              parcel.readString()!!,
              TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!
          )
        }

        override fun newArray(size: Int): Array<PutData?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmStatic
    fun deserialize(parcel: Parcel): LinkSpanData {
      val pattern = PatternData(
          patternId = parcel.readInt(),
          key = parcel.readString()!!,
          urlId = parcel.readInt(),
          clickableTextId = parcel.readInt()
      )
      val put = ArrayList<PutData>()
      // The PutData class loader lets readList rebuild the parcelable entries that writeList
      // stored by class.
      parcel.readList(put, PutData::class.java.classLoader)
      return LinkSpanData(pattern, put)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LinkSpanData> = object : Parcelable.Creator<LinkSpanData> { // ktlint-disable max-line-length
      override fun createFromParcel(parcel: Parcel): LinkSpanData {
        val pattern = PatternData.CREATOR.createFromParcel(parcel)

        val size = parcel.readInt()

        // The list is pre-sized to the stored count and filled by reading exactly that many
        // entries in order.
        val putElements = ArrayList<PutData>(size).apply {
          repeat(size) {
            add(PutData.CREATOR.createFromParcel(parcel))
          }
        }
        return LinkSpanData(
            pattern,
            putElements
        )
      }

      override fun newArray(size: Int): Array<LinkSpanData?> = arrayOfNulls(size)
    }
  }
}
