package com.squareup.customreport.data

import android.os.Parcelable

/** The discounts applied in a range: [NoSalesDiscountsReport] when none were. */
sealed class SalesDiscountsReport : Parcelable
