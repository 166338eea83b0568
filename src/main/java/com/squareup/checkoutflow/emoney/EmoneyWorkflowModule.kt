/*
 * Maps each emoney interface to its Real implementation for injection and adds emoney parts to
 * sets that other code collects. The tender option reaches checkout in two steps: the interface is
 * bound to the real class, then the interface is added to the activity-scoped TenderOptionFactory
 * set. The same EmoneyViewFactory type goes into two PosViewBuilder sets, one qualified
 * @ForPayment and one @ForBuyer.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceWorkflow
import com.squareup.checkoutflow.emoney.checkbalance.RealEmoneyCheckBalanceWorkflow
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow
import com.squareup.checkoutflow.emoney.miryo.RealEmoneyMiryoWorkflow
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.tenderpayment.ForPayment
import com.squareup.ui.buyer.ForBuyer
import com.squareup.workflow.pos.PosViewBuilder
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Binds the emoney workflows, installs the [EmoneyTenderOptionFactory] into the activity scope
 * and the [EmoneyViewFactory] into the payment and buyer view builders.
 */
@Module
internal abstract class EmoneyWorkflowModule {

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  internal abstract fun bindEmoneyIntoCheckoutflowTenderOptionFactories(
    tenderOptionFactory: EmoneyTenderOptionFactory
  ): TenderOptionFactory

  @Binds
  internal abstract fun provideEmoneyTenderOptionFactory(
    factory: RealEmoneyTenderOptionFactory
  ): EmoneyTenderOptionFactory

  /**
   * Like every parameter here, RealEmoneyWorkflow must be something the graph can build.
   */
  @Binds
  internal abstract fun provideEmoneyWorkflow(
    workflow: RealEmoneyWorkflow
  ): EmoneyWorkflow

  @Binds
  internal abstract fun provideEmoneyBrandSelectionWorkflow(
    workflow: RealEmoneyBrandSelectionWorkflow
  ): EmoneyBrandSelectionWorkflow

  @Binds
  internal abstract fun provideEmoneyCheckBalanceWorkflow(
    workflow: RealEmoneyCheckBalanceWorkflow
  ): EmoneyCheckBalanceWorkflow

  @Binds
  internal abstract fun provideEmoneyPaymentProcessingWorkflow(
    workflow: RealEmoneyPaymentProcessingWorkflow
  ): EmoneyPaymentProcessingWorkflow

  @Binds
  internal abstract fun provideEmoneyMiryoWorkflow(
    workflow: RealEmoneyMiryoWorkflow
  ): EmoneyMiryoWorkflow

  /**
   * Without one of these two contributions, the matching view builder set has no emoney screens.
   */
  @Binds
  @IntoSet
  @ForPayment
  internal abstract fun bindEmoneyIntoMainActivity(viewFactory: EmoneyViewFactory): PosViewBuilder

  @Binds
  @IntoSet
  @ForBuyer
  internal abstract fun bindEmoneyIntoBuyer(viewFactory: EmoneyViewFactory): PosViewBuilder
}
