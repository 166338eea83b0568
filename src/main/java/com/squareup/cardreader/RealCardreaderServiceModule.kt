/*
 * A Dagger module contributed to the app scope that builds four server service interfaces. Each
 * one is made by passing its interface class to the `@RetrofitAuthenticated` `ServiceCreator`, and
 * is qualified `@RealService`.
 */
package com.squareup.cardreader

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.DamagedReaderService

import dagger.Module
import dagger.Provides

import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object RealCardreaderServiceModule {

  @Provides
  @RealService
  @SingleIn(AppScope::class)
  fun provideRealSecureSessionService(@RetrofitAuthenticated serviceCreator: ServiceCreator): SecureSessionService {
    return serviceCreator.create(SecureSessionService::class.java)
  }

  @Provides
  @RealService
  @SingleIn(AppScope::class)
  fun provideRealFirmwareUpdateService(@RetrofitAuthenticated serviceCreator: ServiceCreator): FirmwareUpdateService {
    return serviceCreator.create(FirmwareUpdateService::class.java)
  }

  @Provides
  @RealService
  @SingleIn(AppScope::class)
  fun provideRealDamagedReaderService(@RetrofitAuthenticated serviceCreator: ServiceCreator): DamagedReaderService {
    return serviceCreator.create(DamagedReaderService::class.java)
  }

  @Provides
  @RealService
  @SingleIn(AppScope::class)
  fun provideReportCoreDumpService(@RetrofitAuthenticated serviceCreator: ServiceCreator): ReportCoredumpService {
    // The interface is `ReportCoredumpService`, although this method's name writes it as
    // `CoreDump`.
    return serviceCreator.create(ReportCoredumpService::class.java)
  }
}
