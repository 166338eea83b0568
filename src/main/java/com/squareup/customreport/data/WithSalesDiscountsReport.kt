/*
 * The SalesDiscountsReport case that carries its discounts as SalesDiscount entries.
 */
package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithSalesDiscountsReport(val discounts: List<SalesDiscount>) : SalesDiscountsReport()
