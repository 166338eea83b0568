/*
 * The SalesCategoryRollupsReport case that carries its rollups as SalesItem entries.
 */
package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithSalesCategoryRollupsReport(
  val categoryRollups: List<SalesItem>
) : SalesCategoryRollupsReport()
