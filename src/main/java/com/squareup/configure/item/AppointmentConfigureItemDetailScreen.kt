package com.squareup.configure.item

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.RegisterViewName
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinActionBarModule
import com.squareup.marin.widgets.MarinActionBarView
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent

/**
 * A variant of [ConfigureItemDetailScreen] for Item Staff Assignment.
 *
 * There should be three ways to show the screen:
 * (1). Ordering a catalog item
 * (2). Ordering a custom amount
 * (3). Editing a cart item
 */
@CardScreen @WithComponent(AppointmentConfigureItemDetailScreen.Component::class)
class AppointmentConfigureItemDetailScreen : InConfigureItemScope, LayoutScreen, HasSpot, MaybePersistent {
  /**
   * Null for custom amounts, since forCustomAmount passes null, and possibly for catalog items.
   */
  val appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo?
  val multiStaffEnabled: Boolean

  /**
   * Use this for custom amount or a cart item.
   */
  private constructor(
    parentPath: RegisterTreeKey,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo?,
    indexToEdit: Int,
    multiStaffEnabled: Boolean
  ) : super(ConfigureItemScope(parentPath, indexToEdit)) {
    // Property initializers run before a secondary constructor body, so this value is not reset to
    // the -1 default.
    itemIndex = indexToEdit
    this.appointmentItemConfigurationInfo = appointmentItemConfigurationInfo
    this.multiStaffEnabled = multiStaffEnabled
  }

  /**
   * Use this for catalog item.
   */
  private constructor(
    parentPath: RegisterTreeKey,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo?,
    workingItem: WorkingItem,
    multiStaffEnabled: Boolean
  ) : super(ConfigureItemScope(parentPath, workingItem)) {
    // itemIndex keeps its -1 default here, so a catalog item is never treated as configured from
    // an appointment.
    this.appointmentItemConfigurationInfo = appointmentItemConfigurationInfo
    this.multiStaffEnabled = multiStaffEnabled
  }

  /**
   * Not persistent, so this screen is not kept across restoration.
   */
  override fun isPersistent() = false

  override fun screenLayout() = R.layout.configure_item_detail_view
  override fun getAnalyticsName() = RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL
  override fun getSpot(context: Context): Spot = Spots.BELOW
  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The reading side must consume values in this same order: parent fields, configureItemPath,
    // then the configuration info.
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(configureItemPath, flags)
    parcel.writeParcelable(appointmentItemConfigurationInfo, flags)
  }

  // If isConfiguringItemFromAppointment() is true, we have the editing index (itemIndex) and
  // existing cart items (appointmentItemConfigurationInfo) to edit in the Cart.
  // Else, we are managing an empty Cart or adding an item to the existing Cart.
  fun isConfiguringItemFromAppointment(): Boolean {
    // Custom amounts and catalog items without configuration info always fall through to the empty
    // or add-to-cart path.
    if (appointmentItemConfigurationInfo == null) {
      return false
    }
    val itemList =
      appointmentItemConfigurationInfo.cart.line_items.itemization
    // Index must fall inside the itemizations; with 3 itemizations only 0, 1 or 2 pass, and the -1
    // default never does.
    return itemIndex > -1 && itemIndex < itemList.size
  }

  /**
   * The selected item index in cart in multi-staff Cart, applicable for editing use case / custom amount.
   */
  var itemIndex: Int = -1

  /**
   * Pick the factory by use case; each one selects the constructor that sets either itemIndex or
   * the working item.
   */
  companion object {
    /** Use this for adding a catalog item to the cart.  */
    fun forCatalogItem(
      parent: RegisterTreeKey,
      workingItem: WorkingItem,
      appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo?,
      multiStaffEnabled: Boolean
    ): AppointmentConfigureItemDetailScreen {
      return AppointmentConfigureItemDetailScreen(
        parent, appointmentItemConfigurationInfo, workingItem, multiStaffEnabled
      )
    }

    /**
     *  Use this for adding a custom amount item.  */
    fun forCustomAmount(
      parent: RegisterTreeKey,
      itemIndex: Int,
      multiStaffEnabled: Boolean
    ): AppointmentConfigureItemDetailScreen {
      // Passing null info means isConfiguringItemFromAppointment is always false for a custom
      // amount, even with a valid index.
      return AppointmentConfigureItemDetailScreen(
        parent, null, itemIndex, multiStaffEnabled
      )
    }

    /**
     * Use this for editing an item in the cart.
     *
     * @param parent The parent of this screen.
     * @param appointmentItemConfigurationInfo Details about the appointment configuration which made the Cart.
     * @param itemIndex The index of the item in the Cart which we want to modify.
     */
    fun forCartItem(
      parent: RegisterTreeKey,
      appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
      itemIndex: Int,
      multiStaffEnabled: Boolean
    ): AppointmentConfigureItemDetailScreen {
      return AppointmentConfigureItemDetailScreen(
        parent,
        appointmentItemConfigurationInfo,
        itemIndex,
        multiStaffEnabled
      )
    }
  }

  /**
   * Reuses the detail screen's shared presenter scope and its greater-than-zero amount validation.
   */
  @ConfigureItemDetailScreen.Presenter.SharedScope
  @Subcomponent(
      modules =
        [ConfigureItemDetailScreen.GreaterThanZeroAmountValidationModule::class,
          MarinActionBarModule::class]) @SingleIn(AppointmentConfigureItemDetailScreen::class) @MarinActionBarModule.SharedScope
  interface Component : MarinActionBarView.Component, ConfigureItemDetailView.Component {
  }
}
