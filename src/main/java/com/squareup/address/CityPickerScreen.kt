/*
 * Carries a list of postal locations as a parcelable dialog screen and, when shown, lists their
 * city names plus a trailing other entry. A tap sends either the chosen location or the other-city
 * choice to the address layout runner from the parent component. The list is written as a count
 * followed by each location, and read back in that order.
 */
package com.squareup.address

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.server.address.PostalLocation
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Shows a dialog that allows the user to pick a city.
 */
@DialogScreen(CityPickerScreen.Factory::class)
data class CityPickerScreen(
  val cities: MutableList<PostalLocation>
) : RegisterTreeKey(), Parcelable {

  interface ParentComponent {
    fun addressLayoutRunner(): AddressLayoutRunner
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The count comes first so createFromParcel knows how many locations to read back.
    parcel.writeInt(cities.size)
    cities.forEach { parcel.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CityPickerScreen> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): CityPickerScreen {
        return CityPickerScreen(
            (0 until parcel.readInt()).map {
              parcel.readParcelable<PostalLocation>(CityPickerScreen::class.java.classLoader)
            }.toMutableList() as MutableList<PostalLocation>
        )
      }

      override fun newArray(size: Int): Array<CityPickerScreen?> {
        return arrayOfNulls(size)
      }
    }
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val parent = Components.componentInParent(context, ParentComponent::class.java)
      // The dialog reads cities from the screen key bound to this context, so tap indexes line up
      // with that same list.
      val key = RegisterTreeKey.get<CityPickerScreen>(context)
      // The last option lets the user pick a city that is not listed.
      val options = key.cities.map(PostalLocation::city) + context.getString(R.string.postal_other)
      return ThemedAlertDialog.Builder(context)
          .setItems(options.toTypedArray()) { _, index ->
            if (index == options.lastIndex) {
              parent.addressLayoutRunner()
                  .onPickOtherCity()
            } else {
              parent.addressLayoutRunner()
                  .onPickCity(key.cities[index])
            }
          }
          .create()
          .let { Single.just(it) }
    }
  }
}
