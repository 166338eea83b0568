package com.squareup.librarylist

import com.f2prateek.rx.preferences2.Preference
import com.squareup.util.Device
import javax.inject.Inject

/**
 * Handles saving and loading of [CheckoutLibraryListState].
 */
class CheckoutLibraryListStateSaver @Inject constructor(
  @LastLibraryFilter private val holderSetting: Preference<CheckoutLibraryListState>,
  private val device: Device
) : LibraryListStateSaver {
  override fun load(): CheckoutLibraryListState {
    var holder = holderSetting.get()

    // Rx-preferences get() returns the preference's default when nothing is stored, so deleting
    // the entry makes the next get() return a fresh default holder.
    if (holder.filter == null) {
      // A stored holder without a filter is broken.
      // Delete and regenerate the holder.
      holderSetting.delete()
      holder = holderSetting.get()
    }

    // If ALL_GIFT_CARDS is stored, use the default value for the current device.
    if (LibraryListState.Filter.ALL_GIFT_CARDS.name == holder.filter.name) {
      // A stored gift-card filter is never restored. The device default is returned, and the
      // stored value stays as it was.
      return CheckoutLibraryListState.getDefaultHolder(device)
    }

    return holder
  }

  override fun save(holder: CheckoutLibraryListState) {
    holderSetting.set(holder)
  }
}
