package com.squareup.debitcard

import dagger.Binds
import dagger.Module

/**
 * Binds the verify card change workflow and view factory to their real implementations.
 */
@Module
abstract class VerifyCardChangeModule {
  /**
   * Code that asks for VerifyCardChangeWorkflow receives RealVerifyCardChangeWorkflow.
   */
  @Binds abstract fun bindVerifyCardChangeWorkflow(
    workflow: RealVerifyCardChangeWorkflow
  ): VerifyCardChangeWorkflow

  /**
   * Code that asks for VerifyCardChangeViewFactory receives RealVerifyCardChangeViewFactory.
   */
  @Binds abstract fun bindVerifyCardChangeViewFactory(
    viewFactory: RealVerifyCardChangeViewFactory
  ): VerifyCardChangeViewFactory
}
