/*
 * Shows an Android list dialog of states, provinces or counties for the country carried on the
 * current ChooseStateDialogScreen. It reports the chosen StateInfo or a cancel through that
 * screen's callbacks. create takes the first emitted screen and unwraps it, then createDialog
 * loads the region list from string-array resources. Full names are shown in list order, so a
 * clicked index selects the matching entry. Only US, CA and IE are handled, and any other or null
 * country code throws. The companion object binds the screen class to this factory's constructor.
 */
package com.squareup.address.workflow

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.CountryCode
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.math.min

class ChooseStateDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // The Single errors if the stream completes empty, and the cast throws for any other rendering
    // type.
    return screens.firstOrError()
        .map {
          createDialog(
              context,
              it.unwrapLayerRendering as ChooseStateDialogScreen
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: ChooseStateDialogScreen
  ): Dialog {
    // This throws for unsupported countries, and because it runs inside map, the Single errors
    // instead of producing a dialog.
    val states = getStates(screen.countryCode, context)
    val builder = ThemedAlertDialog.Builder(context)

    val labels = states
        .map { it.fullName }
        .toTypedArray()

    val dialog: AlertDialog = builder.setItems(labels) { _, i -> screen.onSelected(states[i]) }
        .setOnCancelListener { screen.onCanceled() }
        .create()
    return dialog
  }

  private fun getStates(
    countryCode: CountryCode?,
    context: Context
  ): List<StateInfo> =
    when (countryCode) {
      CountryCode.US -> {
        val latNames = context.resources.getStringArray(R.array.us_states)
        val latAbbreviations = context.resources.getStringArray(R.array.us_state_abbrevs)
        // Names and abbreviations are paired by position, and min keeps the pairing in bounds when
        // the arrays differ in length. For example, 51 names and 50 abbreviations give 50 entries,
        // and the extra name is dropped.
        val stateCount: Int = min(latNames.size, latAbbreviations.size)
        (0 until stateCount).map { StateInfo(latNames[it], latAbbreviations[it]) }
      }
      // Canadian provinces are paired by position the same way.
      CountryCode.CA -> {
        val provNames = context.resources.getStringArray(R.array.ca_provinces)
        val provAbbreviations = context.resources.getStringArray(R.array.ca_province_abbrevs)
        val provCount: Int = min(provNames.size, provAbbreviations.size)
        (0 until provCount).map { StateInfo(provNames[it], provAbbreviations[it]) }
      }
      CountryCode.IE -> {
        val countyNames = context.resources.getStringArray(R.array.ie_counties)
        val countyAbbreviations = context.resources.getStringArray(R.array.ie_counties)
        val provCount: Int = min(countyNames.size, countyAbbreviations.size)
        (0 until provCount).map { StateInfo(countyNames[it], countyAbbreviations[it]) }
      }
      else -> {
        // A null countryCode also falls through to this branch.
        throw IllegalStateException("States/counties lists supported only for USA, Canada, and Ireland")
      }
    }

  /**
   * The constructor reference serves as the factory that receives the screens stream for each
   * shown ChooseStateDialogScreen.
   */
  companion object : AbstractPosViewBuilder.DialogBinding<ChooseStateDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      ChooseStateDialogScreen::class,
      ::ChooseStateDialogFactory
  )
}
