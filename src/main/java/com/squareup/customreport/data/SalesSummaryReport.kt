package com.squareup.customreport.data

import android.os.Parcelable

/** The totals of a report range: [NoSalesSummaryReport] when it had no sales. */
sealed class SalesSummaryReport : Parcelable
