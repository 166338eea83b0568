/*
 * Keeps the current checkout library-list state in a BehaviorRelay seeded from stateSaver.load().
 * Every change goes through updateHolder, which saves the state before emitting it. Filter changes
 * come from setLibraryFilter, setModeToSingleCategory, placeholderClicked and goBack.
 * onCatalogUpdate falls back to the device default when a single-category view may have lost its
 * category. The build*Placeholders methods choose placeholder rows from the configuration, account
 * settings, a feature flag and the device shape, and on narrow tablets rewards and gift cards move
 * from the all-items rows to the category rows.
 */
package com.squareup.librarylist

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.giftcardactivation.GiftCardActivationFlow
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_DISCOUNTS
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_GIFT_CARDS
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_SERVICES
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW
import com.squareup.librarylist.RealLibraryListManager.FilterEvent
import com.squareup.redeemrewardsapi.RedeemRewardsFlow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Device
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import shadow.flow.Flow

internal class RealLibraryListStateManager(
  private val features: Features,
  private val analytics: Analytics,
  private val device: Device,
  private val settings: AccountStatusSettings,
  private val redeemRewardsFlow: RedeemRewardsFlow,
  private val giftCardActivationFlow: GiftCardActivationFlow,
  private val libraryListConfiguration: LegacyLibraryListConfiguration,
  private val stateSaver: LibraryListStateSaver,
  @param:Main private val threadEnforcer: ThreadEnforcer
) : LibraryListStateManager {
  /**
   * Seeding with the saved state means requireValue always finds a value, and a new subscriber
   * receives the current state at once.
   */
  private val holder: BehaviorRelay<CheckoutLibraryListState> =
    BehaviorRelay.createDefault(stateSaver.load())

  @get:Deprecated("Use {@link #holder()} instead. ")
  override val libraryFilter: LibraryListState.Filter
    get() = holder.requireValue().filter

  override fun setLibraryFilter(filter: LibraryListState.Filter) {
    // A single-category state needs the category id, name, abbreviation and color, and only
    // setModeToSingleCategory supplies them, from a LibraryEntry.
    if (filter == LibraryListState.Filter.SINGLE_CATEGORY) {
      throw IllegalArgumentException("Call setModeToSingleCategory() instead.")
    }
    updateHolder(CheckoutLibraryListState(filter))
    analytics.logEvent(FilterEvent(filter))
  }

  @Deprecated("Use [#topLevel] instead.")
  override val isTopLevel: Boolean
    get() = if (device.isLandscapeLongTablet) {
      libraryFilter != LibraryListState.Filter.SINGLE_CATEGORY
    } else {
      libraryFilter == LibraryListState.Filter.ALL_CATEGORIES
    }

  @get:Deprecated("Use {@link #holder()} instead.")
  override val currentCategoryId: String?
    get() = holder.requireValue().currentCategoryId

  @get:Deprecated("Use {@link #holder()} instead.")
  override val currentCategoryName: String?
    get() = holder.requireValue().currentCategoryName

  /**
   * A tablet that is not landscape-long; this decides which list holds the rewards and gift card
   * rows.
   */
  private fun isNarrowTablet(): Boolean {
    return device.isTablet && !device.isLandscapeLongTablet
  }

  override fun goBack(): Boolean {
    // Returns true when it handled back by resetting to ALL_CATEGORIES, which also logs a
    // FilterEvent. Returns false at top level so the caller can handle back instead.
    if (!isTopLevel) {
      setLibraryFilter(LibraryListState.Filter.ALL_CATEGORIES)
      return true
    }
    return false
  }

  override fun holder(): Observable<CheckoutLibraryListState> {
    return holder
  }

  override fun onCatalogUpdate(event: CatalogUpdateEvent) {
    // Confines this call to the main thread, where the holder is read and replaced.
    threadEnforcer.confine()
    // Only a single-category state depends on one particular category still existing.
    if (holder.requireValue().filter != LibraryListState.Filter.SINGLE_CATEGORY) {
      return
    }
    // Multi-batch updates are not inspected individually; the state simply resets to the device
    // default.
    if (event.hasMultipleUpdateBatches) {
      updateHolder(CheckoutLibraryListState.getDefaultHolder(device))
      return
    }
    if (event.hasOneOf(CATEGORY)) {
      // Resets only when a deleted object is a CATEGORY whose id matches the category currently
      // shown.
      for (modelObject in event.deleted) {
        if (modelObject.getModelObjectType() == CATEGORY &&
          modelObject.getId() == holder.requireValue().currentCategoryId
        ) {
          updateHolder(CheckoutLibraryListState.getDefaultHolder(device))
          return
        }
      }
    }
  }

  override fun setModeToSingleCategory(entry: LibraryEntry) {
    updateHolder(
        CheckoutLibraryListState(
            LibraryListState.Filter.SINGLE_CATEGORY,
            entry.objectId,
            entry.name,
            entry.abbreviation,
            entry.color
        )
    )
    analytics.logEvent(FilterEvent(LibraryListState.Filter.SINGLE_CATEGORY, entry.name))
  }

  override fun buildCategoryPlaceholders(): List<Placeholder> {
    val topLevelPlaceholders = libraryListConfiguration.topLevelPlaceholders
    val placeholders = mutableListOf<Placeholder>()
    // Rewards and gift cards join the category rows only on narrow tablets;
    // buildAllItemsPlaceholders adds them only on other devices, so each row lands in at most one
    // list. The output order is fixed: rewards, gift cards, items, services, custom amount,
    // discounts.
    if (isNarrowTablet()) {
      if (topLevelPlaceholders.contains(REWARDS_FLOW) && settings.canUseRewards()) {
        placeholders.add(REWARDS_FLOW)
      }
      if (topLevelPlaceholders.contains(ALL_GIFT_CARDS) && settings.giftCardSettings.canUseGiftCards()) {
        placeholders.add(ALL_GIFT_CARDS)
      }
    }
    if (topLevelPlaceholders.contains(ALL_ITEMS)) {
      placeholders.add(ALL_ITEMS)
    }
    // Services need both the configuration entry and the LIBRARY_LIST_SHOW_SERVICES feature flag.
    if (topLevelPlaceholders.contains(ALL_SERVICES) &&
      features.isEnabled(Feature.LIBRARY_LIST_SHOW_SERVICES)
    ) {
      placeholders.add(ALL_SERVICES)
    }
    if (topLevelPlaceholders.contains(CUSTOM_AMOUNT)) {
      placeholders.add(CUSTOM_AMOUNT)
    }
    if (topLevelPlaceholders.contains(ALL_DISCOUNTS)) {
      placeholders.add(ALL_DISCOUNTS)
    }
    return placeholders
  }

  override fun buildAllItemsPlaceholders(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder> {
    val placeholders = mutableListOf<Placeholder>()
    // Mirrors the narrow-tablet check in buildCategoryPlaceholders; shouldHideRewardsAndGiftCards
    // suppresses both rows here.
    if (!isNarrowTablet()) {
      if (libraryListConfiguration.topLevelPlaceholders.contains(REWARDS_FLOW) && settings.canUseRewards() && !shouldHideRewardsAndGiftCards) {
        placeholders.add(REWARDS_FLOW)
      }
      if (libraryListConfiguration.topLevelPlaceholders.contains(ALL_GIFT_CARDS) && settings.giftCardSettings.canUseGiftCards() && !shouldHideRewardsAndGiftCards) {
        placeholders.add(ALL_GIFT_CARDS)
      }
    }
    return placeholders
  }

  override fun buildGiftCardPlaceholder(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder> {
    // Ignores configuration and account settings; only the hide flag decides.
    return if (!shouldHideRewardsAndGiftCards) listOf(ALL_GIFT_CARDS) else emptyList()
  }

  override fun placeholderClicked(placeholder: Placeholder, flow: Flow) {
    when (placeholder) {
      ALL_ITEMS -> setLibraryFilter(LibraryListState.Filter.ALL_ITEMS)
      ALL_SERVICES -> setLibraryFilter(LibraryListState.Filter.ALL_SERVICES)
      ALL_DISCOUNTS -> setLibraryFilter(LibraryListState.Filter.ALL_DISCOUNTS)
      // Gift cards and rewards navigate to another screen instead of changing the filter.
      ALL_GIFT_CARDS -> flow.set(giftCardActivationFlow.activationScreen())
      REWARDS_FLOW -> flow.set(redeemRewardsFlow.getFirstScreen())
      // CUSTOM_AMOUNT throws here, and any placeholder not listed is ignored.
      CUSTOM_AMOUNT -> throw IllegalStateException("Caller must handle CUSTOM_AMOUNT!")
      else -> {
      }
    }
  }

  private fun updateHolder(value: CheckoutLibraryListState) {
    // The state is saved before it is emitted, so the stored copy already matches when subscribers
    // react.
    stateSaver.save(value)
    holder.accept(value)
  }
}
