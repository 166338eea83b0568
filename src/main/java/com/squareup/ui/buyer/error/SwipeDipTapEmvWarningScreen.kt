/*
 * A warning screen inside the EMV scope that offers one cancel payment button and sends both
 * cancel and back through an employee permission check. ComponentFactory builds the screen's
 * subcomponent from the parent EMV scope component with a Module that carries the warning
 * parameters. The module turns those parameters into the initial WarningScreenData and builds the
 * private Runner, which register() puts into the screen's scope. The EMV path and warning texts
 * are written to a Parcel, and CREATOR reads them back in the same order.
 */
package com.squareup.ui.buyer.error

import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.emv.RealEmvScopeComponent
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.ButtonFlowStarter
import com.squareup.ui.main.errors.ButtonFlowStarter.ButtonFlow
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner
import com.squareup.ui.main.errors.WarningScreenData
import com.squareup.ui.main.errors.WarningScreenView
import com.squareup.ui.main.errors.WarningTexts
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.Res
import dagger.Provides
import dagger.Subcomponent
import shadow.mortar.MortarScope

/**
 * The chip could not be read and the reader falls back: the buyer may swipe, dip again or tap,
 * while the chip payment waits under the warning. A dip goes on from the preparing screen; cancel
 * (or back), once the employee may cancel, ends the chip payment.
 */
@WithComponent.FromFactory(SwipeDipTapEmvWarningScreen.ComponentFactory::class)
class SwipeDipTapEmvWarningScreen(
  emvPath: EmvScope,
  val parameters: ReaderWarningParameters
) : InEmvScope(emvPath), LayoutScreen, RegistersInScope {
  override fun screenLayout() = R.layout.warning_screen_view

  /**
   * The runner comes from this screen's own component, so it is the Runner built by Module.
   */
  override fun register(scope: MortarScope) =
    scope.register(Components.component(scope, Component::class.java).screenRunner())

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(emvPath, flags)
    // CREATOR reads the path first and the texts second, so this write order must stay the same.
    WarningTexts.write(parameters, dest)
  }

  @Subcomponent(modules = [Module::class])
  interface Component : WarningScreenView.Component {
    override fun screenRunner(): PaymentTakingWarningScreenRunner
  }

  @dagger.Module
  class Module(private val parameters: ReaderWarningParameters) {
    /**
     * The one button added to the data built from the reader's parameters is cancel payment,
     * mapped to the CANCEL_PAYMENT flow.
     */
    @Provides fun provideInitialViewData(res: Res): WarningScreenData = WarningScreenData.fromParameters(
        res, parameters, listOf(WarningScreenData.Button(R.string.emv_cancel_payment, ButtonFlow.CANCEL_PAYMENT))
    )

    @Provides fun providePaymentTakingScreenRunner(
      buttonFlowStarter: ButtonFlowStarter,
      initialViewData: WarningScreenData,
      paymentInputHandler: EmvPaymentInputHandler,
      emvRunner: EmvScope.Runner,
      tenderStarter: TenderStarter,
      employeePermissionEnforcer: EmployeePermissionEnforcer,
      smartPaymentFlowStarter: SmartPaymentFlowStarter
    ): PaymentTakingWarningScreenRunner = Runner(
        buttonFlowStarter, initialViewData, paymentInputHandler, emvRunner, tenderStarter,
        employeePermissionEnforcer, smartPaymentFlowStarter
    )
  }

  private class Runner(
    buttonFlowStarter: ButtonFlowStarter,
    initialViewData: WarningScreenData,
    private val paymentInputHandler: EmvPaymentInputHandler,
    private val emvRunner: EmvScope.Runner,
    tenderStarter: TenderStarter,
    private val employeePermissionEnforcer: EmployeePermissionEnforcer,
    smartPaymentFlowStarter: SmartPaymentFlowStarter
  ) : PaymentTakingWarningScreenRunner(
      buttonFlowStarter, initialViewData, paymentInputHandler, tenderStarter, smartPaymentFlowStarter
  ) {
    /**
     * Cancel payment is handled here so it passes through the permission check; every other button
     * goes to the base runner.
     */
    override fun onButtonClicked(button: WarningScreenData.Button) {
      if (button.flow == ButtonFlow.CANCEL_PAYMENT) cancelPayment() else super.onButtonClicked(button)
    }

    /**
     * Back does the same as the cancel button, so leaving this way also needs the permission.
     */
    override fun onBackPressed() = cancelPayment()

    private fun cancelPayment() {
      // The cancel runs only in success(), so without the permission the chip payment is left as
      // it is; with it, the input handler is canceled first and then the EMV runner's payment.
      employeePermissionEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
          object : EmployeePermissionEnforcer.When() {
            override fun success() {
              paymentInputHandler.cancelPayment()
              emvRunner.cancelPayment()
            }
          })
    }
  }

  class ComponentFactory : WithComponent.Factory {
    /**
     * The EMV scope component is found in the parent scope, and the Module it receives carries
     * this screen's warning parameters.
     */
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any =
      Components.componentInParent(parentScope, RealEmvScopeComponent::class.java)
          .emvFallbackWarning(Module((path as SwipeDipTapEmvWarningScreen).parameters))
  }

  companion object {
    /**
     * The !! makes a parcel without an EMV path fail right away rather than yield a screen with
     * none.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      SwipeDipTapEmvWarningScreen(
          parcel.readParcelable(EmvScope::class.java.classLoader)!!, WarningTexts.read(parcel)
      )
    }
  }
}
