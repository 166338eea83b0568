package com.squareup.tenderpayment

import dagger.Binds
import dagger.Module

/** The payment workflow of the point of sale: its checkout settings, and how a tender completes. */
@Module(includes = [CommonPaymentWorkflowModule::class])
abstract class PosPaymentWorkflowModule {
  @Binds abstract fun bindTenderCompleter(completer: DefaultTenderCompleter): TenderCompleter
}
