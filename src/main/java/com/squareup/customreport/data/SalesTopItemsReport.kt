package com.squareup.customreport.data

import android.os.Parcelable

/** The best selling items: [NoSalesTopItemsReport] when none sold. */
sealed class SalesTopItemsReport : Parcelable
