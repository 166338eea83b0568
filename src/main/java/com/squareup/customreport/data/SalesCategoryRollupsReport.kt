package com.squareup.customreport.data

import android.os.Parcelable

/** Sales per reporting group of categories: [NoSalesCategoryRollupsReport] when none. */
sealed class SalesCategoryRollupsReport : Parcelable
