/*
 * Builds six server service clients for the app graph. Each one is made by passing the interface's
 * class to an injected ServiceCreator. The qualifier on the parameter decides which creator is
 * used. @SingleIn(AppScope::class) scopes each binding to one instance per AppScope, so every
 * injection point in that scope shares it. The per-service factory classes call these functions
 * directly.
 */
package com.squareup.api

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.LogoutService
import com.squareup.server.cashmanagement.CashManagementService
import com.squareup.server.employees.EmployeesService
import com.squareup.server.invoices.ClientInvoiceService
import com.squareup.server.payment.GiftCardService
import com.squareup.server.inventory.InventoryService
import dagger.Module
import dagger.Provides

/** The server's services of a release build, each made once through its Retrofit service creator. */
@Module
object ServicesReleaseModule {
  @SingleIn(AppScope::class)
  @Provides
  fun provideLogoutService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): LogoutService = serviceCreator.create(LogoutService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideCashManagementService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CashManagementService = serviceCreator.create(CashManagementService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideEmployeesService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): EmployeesService = serviceCreator.create(EmployeesService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideClientInvoiceService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ClientInvoiceService = serviceCreator.create(ClientInvoiceService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideGiftCardService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): GiftCardService = serviceCreator.create(GiftCardService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideInventoryService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): InventoryService = serviceCreator.create(InventoryService::class.java)
}
