package com.squareup.customreport.data

import android.os.Parcelable

/** How the sales were paid: [NoSalesPaymentMethodsReport] when nothing was collected. */
sealed class SalesPaymentMethodsReport : Parcelable
