package com.squareup.customreport.data

import android.os.Parcelable

/** The best selling categories: [NoSalesTopCategoriesReport] when none sold. */
sealed class SalesTopCategoriesReport : Parcelable
