/*
 * The SalesTopCategoriesReport case that carries its categories as SalesItem entries.
 */
package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithSalesTopCategoriesReport(
  val topCategories: List<SalesItem>
) : SalesTopCategoriesReport()
