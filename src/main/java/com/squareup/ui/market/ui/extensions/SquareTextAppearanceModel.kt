/*
 * Holds a Market text style and its state colors as a parcelable text appearance model, and turns
 * them into a SquareTextAppearance only when a Context is supplied. writeToParcel writes textStyle
 * and then colors, and createFromParcel reads them back in that same order.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.mosaic.core.TextAppearanceModel
import com.squareup.ui.utils.fonts.SquareTextAppearance

internal class SquareTextAppearanceModel(
  val textStyle: MarketTextStyle,
  val colors: MarketStateColors
) : TextAppearanceModel, Parcelable {
  override fun toAppearance(context: Context): SquareTextAppearance =
    textStyle.toSquareTextAppearance(context, colors)

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.run {
    writeValue(textStyle)
    writeValue(colors)
    Unit
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SquareTextAppearanceModel> =
      object : Parcelable.Creator<SquareTextAppearanceModel> {

        // The non-null casts throw if a value read back is null or of another type.
        override fun createFromParcel(source: Parcel) =
          SquareTextAppearanceModel(
              textStyle = source.readValue(MarketTextStyle::class.java.classLoader) as MarketTextStyle,
              colors = source.readValue(MarketStateColors::class.java.classLoader) as MarketStateColors
          )

        override fun newArray(size: Int): Array<SquareTextAppearanceModel?> = arrayOfNulls(size)
      }
  }
}
