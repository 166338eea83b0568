/*
 * Re-exports view ids from the reader SDK's resources as top-level values, which Java code reaches
 * through the CheckoutViewIds class that the file annotation names.
 */
@file:JvmName("CheckoutViewIds")

package com.squareup.checkout

import com.squareup.sdk.reader.api.R

/** The views that the checkout screens share across their layouts. */
val PAYMENT_PROCESSING_BUYER_ACTION_BAR_ID: Int = R.id.buyer_action_bar
val PAYMENT_PROCESSING_PRIMARY_BUTTON_ID: Int = R.id.payment_processing_primary_button

/**
 * The ids from here down belong to the buyer input screen's views, apart from the payment
 * processing ids above.
 */
val BUYER_INPUT_INPUT_FIELD_ID: Int = R.id.input_field
val BUYER_INPUT_CONFIRM_BUTTON_ID: Int = R.id.confirm_button
val BUYER_INPUT_PERCENTAGE_HINT_ID: Int = R.id.percentage_hint
val BUYER_INPUT_BOTTOM_DISCLAIMER_TEXT_ID: Int = R.id.bottom_disclaimer_text
