/*
 * Parcelable wrapper around a placeholder type. Its icon and title resource ids are looked up from
 * that type in init. Equality and the parcel depend only on the type.
 */
package com.squareup.checkout.v2.data.libraryitems.model.placeholders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LibraryPlaceholder(val type: LibraryPlaceholderType) : Parcelable {
    @DrawableRes val iconRes: Int
    @StringRes val titleRes: Int

    init {
        iconRes = getIconRes(type)
        titleRes = getTitleRes(type)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the type is written. The ids are recomputed by init when createFromParcel calls the
     * constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = type.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LibraryPlaceholder> = object : Parcelable.Creator<LibraryPlaceholder> {
            override fun createFromParcel(parcel: Parcel): LibraryPlaceholder =
                    LibraryPlaceholder(LibraryPlaceholderType.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<LibraryPlaceholder?> = arrayOfNulls(size)
        }
    }
}
