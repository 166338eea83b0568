/*
 * Defines a warning screen key that carries ReaderWarningParameters and wires its Dagger
 * subcomponent. When the screen is entered, ComponentFactory.create() casts the key back, puts its
 * parameters into a Module and asks the parent component for the subcomponent. register() then
 * registers that subcomponent's runner in the Mortar scope. The Module builds the first
 * WarningScreenData with a cancel-payment button, plus a learn-more button when the parameters
 * carry a url, and hands it to a PaymentTakingWarningScreenRunner. The parameters also go through
 * a Parcel via WarningTexts.write, and the CREATOR reads them back with WarningTexts.read.
 */
package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.Res
import dagger.Provides
import dagger.Subcomponent
import shadow.mortar.MortarScope

/**
 * A reader's warning shown while a payment still takes cards (swipe, dip or tap): the payment
 * goes on under it, and the seller goes back to it or cancels it.
 */
@WithComponent.FromFactory(SwipeDipTapWarningScreen.ComponentFactory::class)
class SwipeDipTapWarningScreen(val parameters: ReaderWarningParameters) : ConcreteWarningScreen(),
    RegistersInScope {
  override fun title(res: Resources): CharSequence = WarningTexts.title(res, parameters)

  override fun message(res: Resources): CharSequence = WarningTexts.message(res, parameters)

  override fun screenLayout() = R.layout.warning_screen_view

  /**
   * Looks the Component up in this scope, so it relies on ComponentFactory.create() having built
   * it for this same screen.
   */
  override fun register(scope: MortarScope) =
    scope.register(Components.component(scope, Component::class.java).screenRunner())

  /**
   * Only the parameters are written, and the CREATOR rebuilds the screen from them alone. Any
   * other state added to this class would not survive a parcel round trip.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = WarningTexts.write(parameters, dest)

  interface ParentComponent {
    fun swipeDipTapWarningScreen(module: Module): Component
  }

  @Subcomponent(modules = [Module::class])
  interface Component : WarningScreenView.Component {
    override fun screenRunner(): PaymentTakingWarningScreenRunner
  }

  @dagger.Module
  class Module(private val parameters: ReaderWarningParameters) {
    @Provides fun provideInitialViewData(res: Res): WarningScreenData = WarningScreenData.fromParameters(
        res, parameters,
        listOf(WarningScreenData.Button(R.string.emv_cancel_payment, ButtonFlowStarter.ButtonFlow.CANCEL_PAYMENT))
    )

    @Provides fun providePaymentTakingWorkflow(
      buttonFlowStarter: ButtonFlowStarter,
      initialViewData: WarningScreenData,
      paymentInputHandler: PaymentInputHandler,
      tenderStarter: TenderStarter,
      smartPaymentFlowStarter: SmartPaymentFlowStarter
    ) = PaymentTakingWarningScreenRunner(
        buttonFlowStarter, initialViewData, paymentInputHandler, tenderStarter, smartPaymentFlowStarter
    )
  }

  class ComponentFactory : WithComponent.Factory {
    /**
     * The cast assumes this factory is only attached to SwipeDipTapWarningScreen, so any other key
     * throws ClassCastException.
     */
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any =
      Components.componentInParent(parentScope, ParentComponent::class.java)
          .swipeDipTapWarningScreen(Module((path as SwipeDipTapWarningScreen).parameters))
  }

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel { SwipeDipTapWarningScreen(WarningTexts.read(it)) }
  }
}
