/*
 * Dagger factory that supplies a SalesReportDetailLevelHolder by calling
 * SalesReportApiNoOpModule's provider and failing with a message if it returns null. The singleton
 * object is both the factory and the value of create(), so get() and the static provider share one
 * path.
 */
package com.squareup.api.salesreport

import dagger.internal.Factory
import dagger.internal.Preconditions

object SalesReportApiNoOpModule_ProvideSalesReportDetailLevelHolderFactory :
    Factory<SalesReportDetailLevelHolder> {
  override fun get(): SalesReportDetailLevelHolder {
    return provideSalesReportDetailLevelHolder()
  }

  @JvmStatic
  fun create():
      SalesReportApiNoOpModule_ProvideSalesReportDetailLevelHolderFactory {
    return SalesReportApiNoOpModule_ProvideSalesReportDetailLevelHolderFactory
  }

  @JvmStatic
  fun provideSalesReportDetailLevelHolder(): SalesReportDetailLevelHolder {
    return Preconditions.checkNotNull(
        SalesReportApiNoOpModule.provideSalesReportDetailLevelHolder(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }}
