/*
 * A warning screen whose text comes from ReaderWarningParameters and whose view gets a runner
 * through a Dagger subcomponent. ComponentFactory casts the path back to this screen and wraps its
 * parameters in a Module. It then asks the parent component for the subcomponent, whose module
 * turns the parameters into the first WarningScreenData with one OK button that dismisses.
 * Parcelling writes and reads only the parameters, through WarningTexts.
 */
package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.container.ContainerTreeKey
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen
import com.squareup.util.Res
import dagger.Provides
import dagger.Subcomponent
import shadow.mortar.MortarScope

/** A reader's warning with no payment under it: its button (OK, and a link when it has one) leaves it. */
@WithComponent.FromFactory(NoPaymentWarningScreen.ComponentFactory::class)
class NoPaymentWarningScreen(val parameters: ReaderWarningParameters) : ConcreteWarningScreen() {
  override fun title(res: Resources): CharSequence = WarningTexts.title(res, parameters)

  override fun message(res: Resources): CharSequence = WarningTexts.message(res, parameters)

  override fun screenLayout() = R.layout.warning_screen_view

  /**
   * The parcel holds nothing but the parameters, so this write must stay matched to
   * WarningTexts.read in CREATOR.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = WarningTexts.write(parameters, dest)

  interface ParentComponent {
    fun noPaymentWarningScreen(module: Module): Component
  }

  @Subcomponent(modules = [Module::class])
  interface Component : WarningScreenView.Component {
    override fun screenRunner(): NoPaymentWarningScreenRunner
  }

  @dagger.Module
  class Module(private val parameters: ReaderWarningParameters) {
    /**
     * The button list passed in is fixed at a single OK that starts the DISMISS flow; the
     * parameters add the rest of the data.
     */
    @Provides fun provideInitialViewData(res: Res): WarningScreenData = WarningScreenData.fromParameters(
        res, parameters,
        listOf(WarningScreenData.Button(R.string.ok, ButtonFlowStarter.ButtonFlow.DISMISS))
    )
  }

  class ComponentFactory : WithComponent.Factory {
    /**
     * The cast succeeds only for NoPaymentWarningScreen paths; any other key type reaching this
     * factory throws ClassCastException.
     */
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any =
      Components.componentInParent(parentScope, ParentComponent::class.java)
          .noPaymentWarningScreen(Module((path as NoPaymentWarningScreen).parameters))
  }

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel { NoPaymentWarningScreen(WarningTexts.read(it)) }
  }
}
