/*
 * Maps each placeholder type to its title string resource and its icon drawable resource, which
 * LibraryPlaceholder's init stores.
 */
@file:JvmName("LibraryPlaceholderKt")

package com.squareup.checkout.v2.data.libraryitems.model.placeholders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R

/**
 * The when is an expression over the enum with no else branch, so adding a LibraryPlaceholderType
 * constant fails compilation until it gets a title here.
 */
@StringRes internal fun getTitleRes(type: LibraryPlaceholderType): Int {
    return when (type) {
        LibraryPlaceholderType.AllItems -> R.string.placeholder_items
        LibraryPlaceholderType.Discounts -> R.string.placeholder_discounts
        LibraryPlaceholderType.ServiceCharges -> R.string.placeholder_service_charges
        LibraryPlaceholderType.Services -> R.string.placeholder_services
        LibraryPlaceholderType.GiftCardsFlow -> R.string.placeholder_gift_cards
        LibraryPlaceholderType.RewardsFlow -> R.string.placeholder_rewards
    }
}

/**
 * This mapping is exhaustive in the same way as getTitleRes, so keep both mappings in step when
 * constants change.
 */
@DrawableRes internal fun getIconRes(type: LibraryPlaceholderType): Int {
    return when (type) {
        LibraryPlaceholderType.AllItems -> R.drawable.placeholder_items
        LibraryPlaceholderType.Discounts -> R.drawable.placeholder_discounts
        LibraryPlaceholderType.ServiceCharges -> R.drawable.placeholder_service_charges
        LibraryPlaceholderType.Services -> R.drawable.placeholder_services
        LibraryPlaceholderType.GiftCardsFlow -> R.drawable.placeholder_gift_cards
        LibraryPlaceholderType.RewardsFlow -> R.drawable.placeholder_rewards
    }
}
