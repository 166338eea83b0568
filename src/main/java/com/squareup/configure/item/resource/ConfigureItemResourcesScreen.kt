/*
 * Defines the card screen key for picking a resource while configuring an item. It carries the
 * appointment configuration, the item's position and itemization id, the service duration in
 * milliseconds and an optional preselected resource. doWriteToParcel and CREATOR must agree on
 * field order so the key survives being saved and restored.
 */
package com.squareup.configure.item.resource

import android.os.Parcel
import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.configure.item.InConfigureItemScope
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

@WithComponent(ConfigureItemResourcesScreen.Component::class)
@CardScreen
class ConfigureItemResourcesScreen(
  parent: ConfigureItemScope,
  val appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
  val itemIndex: Int,
  val itemizationId: String,
  /** [org.threeten.bp.Duration.toMillis] */
  val serviceDuration: Long,
  val selectedResource: String?
) : InConfigureItemScope(parent), LayoutScreen {

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Parcel values carry no names, so the fields below must be read back by CREATOR in exactly
    // this order: parent, configuration info, index, id, duration, selection.
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(parentKey, flags)
    dest.writeParcelable(appointmentItemConfigurationInfo, flags)
    dest.writeInt(itemIndex)
    dest.writeString(itemizationId)
    dest.writeLong(serviceDuration)
    // selectedResource may be null; readString in CREATOR hands that null back, while
    // itemizationId is force-unwrapped on read.
    dest.writeString(selectedResource)
  }

  override fun screenLayout(): Int = R.layout.configure_item_resources_view

  // True when the item index points into the appointment cart's itemizations.
  val isConfiguringItemFromAppointment: Boolean
    get() {
      val itemizations = appointmentItemConfigurationInfo.cart.line_items.itemization
      // Example: with three itemizations, index 2 gives true, while 3 or -1 gives false.
      return itemIndex > -1 && itemIndex < itemizations.size
    }

  /**
   * Subcomponent scoped to this screen that inherits everything ResourceSelectionView.Component
   * needs for injection.
   */
  @Subcomponent
  @SingleIn(ConfigureItemResourcesScreen::class)
  interface Component : ResourceSelectionView.Component {
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android's Parcelable machinery
     * looks for it by name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ConfigureItemResourcesScreen> = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      ConfigureItemResourcesScreen(
          parent = parcel.readParcelable(ConfigureItemScope::class.java.classLoader)!!,
          appointmentItemConfigurationInfo = parcel.readParcelable(
              AppointmentItemConfigurationInfo::class.java.classLoader)!!,
          itemIndex = parcel.readInt(),
          itemizationId = parcel.readString()!!,
          serviceDuration = parcel.readLong(),
          selectedResource = parcel.readString()
      )
    }
  }
}
