/*
 * Combines the emoney screens' view builders into one compound builder. The payment-processing
 * view factory is passed in as it is. The brand-selection layout runner binding and the two cancel
 * dialogs are grouped in an anonymous AbstractPosViewBuilder.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionLayoutRunner
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelDialogFactory
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelDialogFactory
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject

/**
 * Each bindDialog ties a screen type to a factory's create method. The empty object body is needed
 * because AbstractPosViewBuilder is abstract and cannot be instantiated directly.
 */
internal class EmoneyViewFactory @Inject constructor(
  emoneyBrandSelectionFactory: EmoneyBrandSelectionLayoutRunner.Factory,
  emoneyPaymentProcessingViewFactory: EmoneyPaymentProcessingViewFactory,
  emoneyPaymentProcessingDialogFactory: EmoneyPaymentProcessingCancelDialogFactory.Factory,
  miryoCancelDialogFactory: MiryoCancelDialogFactory.Factory
) : CompoundPosViewBuilder(
  emoneyPaymentProcessingViewFactory,
  object : AbstractPosViewBuilder(
      EmoneyBrandSelectionLayoutRunner.Binding(emoneyBrandSelectionFactory),
      bindDialog<EmoneyPaymentProcessingCancelScreen>(
          emoneyPaymentProcessingDialogFactory::create
      ),
      bindDialog<MiryoCancelScreen>(
          miryoCancelDialogFactory::create
      )
  ) {}
)
