/*
 * Defines a singleton dialog screen that lists the supported countries by localized name; choosing
 * one passes the matching country to the address layout runner. The runner and the country list
 * both come from the parent component. The country list is read once, so the labels and the click
 * index refer to the same list.
 */
package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.country.SupportedCountriesProvider
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Shows a dialog that allows the user to pick one of the supported countries.
 */
@DialogScreen(CountryPickerScreen.Factory::class)
object CountryPickerScreen : RegisterTreeKey(), Parcelable {

  /**
   * Because the screen is an object, restoring it yields the same singleton instance rather than
   * rebuilding it from parcel fields.
   */
  @JvmField val CREATOR: Parcelable.Creator<CountryPickerScreen> =
    ContainerTreeKey.PathCreator.forSingleton(CountryPickerScreen)

  interface ParentComponent {
    fun addressLayoutRunner(): AddressLayoutRunner
    fun supportedCountriesProvider(): SupportedCountriesProvider
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val parent = Components.componentInParent(context, ParentComponent::class.java)
      val countries = parent.supportedCountriesProvider().supportedCountries
      return ThemedAlertDialog.Builder(context)
          .setItems(countries.map {
            context.getString(CountryResources.countryName(it))
          }.toTypedArray()) { _, i ->
            parent.addressLayoutRunner()
                .onPickCountry(countries[i])
          }
          .create()
          .let { Single.just(it) }
    }
  }
}
