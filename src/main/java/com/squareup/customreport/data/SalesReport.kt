package com.squareup.customreport.data

import android.os.Parcelable

/** A sales report: [NoSalesReport] when the range had no sales, else [WithSalesReport]. */
sealed class SalesReport : Parcelable
