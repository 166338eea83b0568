package com.squareup.tmn

import dagger.Binds
import dagger.Module

/** The release build's e-money delays, as the production readers need them. */
@Module
abstract class TmnProdModule {
  @Binds abstract fun bindMiryoWorkerDelayer(delayer: ProdMiryoWorkerDelayer): MiryoWorkerDelayer
}
