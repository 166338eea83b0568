package com.squareup.depositschedule

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

/** A release build's deposit schedule service: the real one, over the server. */
@Module(includes = [DepositScheduleServiceMainModule::class])
abstract class DepositScheduleServiceReleaseModule {
  @Binds abstract fun bindDepositScheduleService(
    @RealService service: DepositScheduleService
  ): DepositScheduleService
}
