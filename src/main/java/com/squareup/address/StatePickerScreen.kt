/*
 * A dialog screen that lists the states of the AddressLayout's current country and reports the
 * seller's pick to AddressLayoutRunner. While building the dialog, DialogBuilder injects itself
 * from the parent component, reads the country from the runner and loads two parallel string
 * arrays. It then maps the tapped index in the names to the same index in the abbreviations. The
 * screen is a singleton key, parcelled through PathCreator.
 */
package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import javax.inject.Inject

/** Lists the states (provinces, counties) of the [AddressLayout]'s country to pick one from. */
@DialogScreen(StatePickerScreen.DialogBuilder::class)
object StatePickerScreen : RegisterTreeKey(), Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<StatePickerScreen> =
    ContainerTreeKey.PathCreator.forSingleton(StatePickerScreen)

  /** The address pieces' component in the main activity: the layout and its three pickers. */
  interface Component : AddressLayout.Component, CountryPickerScreen.ParentComponent,
      CityPickerScreen.ParentComponent {
    fun inject(builder: DialogBuilder)
  }

  class DialogBuilder : DialogFactory {
    @Inject lateinit var res: Res
    @Inject lateinit var runner: AddressLayoutRunner

    override fun create(context: Context): Single<Dialog> {
      Components.componentInParent(context, Component::class.java).inject(this)
      // When no layout is on screen, runner.country is null and the US arrays are used.
      val (names, abbreviations) = statesOf(runner.country)
      return ThemedAlertDialog.Builder(context)
          .setItems(names) { _, i -> runner.onPickState(abbreviations[i]) }
          .create()
          .let { Single.just(it) }
    }

    /** The names of [country]'s states and their abbreviations, index for index. */
    private fun statesOf(country: CountryCode?): Pair<Array<String>, Array<String>> {
      val (names, abbreviations) = when (country) {
        CountryCode.CA -> R.array.ca_provinces to R.array.ca_province_abbrevs
        // Ireland passes one array for both, so picking a county sends its full name, not a short
        // code, to onPickState.
        CountryCode.IE -> R.array.ie_counties to R.array.ie_counties
        else -> R.array.us_states to R.array.us_state_abbrevs
      }
      return res.getStringArray(names) to res.getStringArray(abbreviations)
    }
  }
}
