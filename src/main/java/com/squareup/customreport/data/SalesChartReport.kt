package com.squareup.customreport.data

import android.os.Parcelable

/** Sales over time: [NoSalesChartReport] when the range had none. */
sealed class SalesChartReport : Parcelable
