/*
 * Makes a chart point of timestamp plus sales summary Parcelable by hand: the timestamp travels as
 * a Serializable, the report as a nested Parcelable.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDateTime

/**
 * A data class that holds sale data used within a chart.
 */
data class ChartedSale(
  val dateTime: LocalDateTime,
  val salesSummaryReport: SalesSummaryReport
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Write order must match createFromParcel's read order.
    out.writeSerializable(dateTime)
    out.writeParcelable(salesSummaryReport, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ChartedSale> = object : Parcelable.Creator<ChartedSale> {
      override fun createFromParcel(parcel: Parcel): ChartedSale {
        // The !! throws if the report read back is null.
        return ChartedSale(
          parcel.readSerializable() as LocalDateTime,
          parcel.readParcelable<SalesSummaryReport>(ChartedSale::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<ChartedSale?> {
        return arrayOfNulls(size)
      }
    }
  }
}
