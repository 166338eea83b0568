package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/** What every catalog-backed library entry shows: its id, title, tile abbreviation and amount. */
data class LibraryItemCommonData(
  val id: BackingId,
  val title: String,
  val abbreviation: String,
  val amount: Money? = null
) : Parcelable {
  /** The catalog object this entry stands for. */
  val objectId: BackingId get() = id

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(id, flags)
    parcel.writeString(title)
    parcel.writeString(abbreviation)
    parcel.writeSerializable(amount)
  }

  companion object CREATOR : Parcelable.Creator<LibraryItemCommonData> {
    override fun createFromParcel(parcel: Parcel) = LibraryItemCommonData(
        parcel.readParcelable(LibraryItemCommonData::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Money?
    )

    override fun newArray(size: Int): Array<LibraryItemCommonData?> = arrayOfNulls(size)
  }
}

/** A [LibraryItem] backed by a catalog object. */
interface HasCommonData {
  val data: LibraryItemCommonData
}
