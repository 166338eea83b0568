/*
 * Binds four server service interfaces, so that injecting a plain type yields the instance
 * qualified @RealService.
 */
package com.squareup.cardreader

import com.squareup.api.RealService
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.server.DamagedReaderService
import dagger.Binds
import dagger.Module

/** The readers talk to the server through the real services. */
@Module
abstract class CardreaderServicesModule {
  @Binds abstract fun bindSecureSessionService(@RealService service: SecureSessionService): SecureSessionService

  @Binds abstract fun bindFirmwareUpdateService(@RealService service: FirmwareUpdateService): FirmwareUpdateService

  @Binds abstract fun bindDamagedReaderService(@RealService service: DamagedReaderService): DamagedReaderService

  @Binds abstract fun bindReportCoredumpService(@RealService service: ReportCoredumpService): ReportCoredumpService
}
