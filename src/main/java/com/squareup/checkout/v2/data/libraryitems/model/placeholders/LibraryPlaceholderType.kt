/*
 * Enumerates the placeholder kinds and parcels each one as its constant name.
 */
package com.squareup.checkout.v2.data.libraryitems.model.placeholders

import android.os.Parcel
import android.os.Parcelable

enum class LibraryPlaceholderType : Parcelable {
    AllItems, Discounts, ServiceCharges, Services, GiftCardsFlow, RewardsFlow;

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads this name back, so a renamed constant cannot read parcels that hold
     * the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LibraryPlaceholderType> =
                object : Parcelable.Creator<LibraryPlaceholderType> {
                    override fun createFromParcel(parcel: Parcel): LibraryPlaceholderType =
                            LibraryPlaceholderType.valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<LibraryPlaceholderType?> = arrayOfNulls(size)
                }
    }
}
