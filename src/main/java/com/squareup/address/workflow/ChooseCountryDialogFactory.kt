/*
 * Shows an Android list dialog of supported countries, with the merchant's own country first, and
 * reports the choice or a cancel through callbacks on the current screen. create takes the first
 * screen from the stream, unwraps it to a ChooseCountryDialogScreen, and builds the dialog from
 * it. The country order is fixed when the factory is built and is shared by the labels and the
 * click handler. Factory supplies the injected providers so callers pass only the screen stream,
 * and Binding ties the screen class to that factory.
 */
package com.squareup.address.workflow

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.country.SupportedCountriesProvider
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ChooseCountryDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  countryProvider: SupportedCountriesProvider,
  merchantCountryCodeProvider: MerchantCountryCodeProvider
) : DialogFactory {
  /**
   * Computed once per factory instance, so the merchant country is read at construction; a clicked
   * item index i maps back to countries[i].
   */
  private val countries: Array<CountryCode> = countryProvider.getSupportedCountriesWithMerchantCountryFirst(
      merchantCountryCodeProvider.countryCode
  )

  override fun create(context: Context): Single<out Dialog> {
    // Only the first screen is used, and the Single errors if the stream completes empty; the cast
    // throws if the unwrapped rendering is another type.
    return screens.firstOrError()
        .map {
          createDialog(
              context,
              it.unwrapLayerRendering as ChooseCountryDialogScreen
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: ChooseCountryDialogScreen
  ): Dialog {
    val builder = ThemedAlertDialog.Builder(context)

    // Labels keep the same order as countries, so the index passed to the click handler names the
    // same country.
    val labels = countries
        .map { context.getString(CountryResources.countryName(it)) }
        .toTypedArray()

    // Picking an item calls onSelected with that country, and cancelling the dialog calls
    // onCanceled.
    val dialog: AlertDialog = builder.setItems(labels) { _, i -> screen.onSelected(countries[i]) }
        .setOnCancelListener { screen.onCanceled() }
        .create()
    return dialog
  }

  /**
   * Delegates to bindDialog so that ChooseCountryDialogScreen renderings are shown through
   * Factory.create.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.DialogBinding<ChooseCountryDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      ChooseCountryDialogScreen::class,
      factory::create
  )

  class Factory @Inject constructor(
    private val countryProvider: SupportedCountriesProvider,
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider
  ) {
    fun create(
      screens: Observable<Screen<*, *>>
    ) = ChooseCountryDialogFactory(
        screens,
        countryProvider,
        merchantCountryCodeProvider
    )
  }
}
