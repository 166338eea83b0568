/*
 * Each constant fixes one glyph and two string resource ids, exposed as Java fields so Java
 * callers read them without getters. Several constants share a glyph and title and differ only by
 * message, so callers pick a toast by its constant, not by its title.
 */
package com.squareup.ui.cardreader

import androidx.annotation.StringRes
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.sdk.reader.api.R

/**
 * The heads-up toasts that card reader events show: a glyph, a title and a message (0 for none).
 * Shown through HudToaster.toastShortHud(HudToasts).
 */
enum class HudToasts(
  @JvmField val glyph: Glyph,
  @JvmField @StringRes val titleId: Int,
  @JvmField @StringRes val messageId: Int
) {
  /**
   * This constant and ACTIVITY_SEARCH_REQUEST_TAP are the only ones whose messageId is 0.
   */
  MUST_REMOVE_CARD(Glyph.CARD_CHIP, R.string.please_remove_card_title, 0),
  /**
   * Shares its glyph and title with ACTIVITY_SEARCH_MUST_REINSERT_CARD; only the message differs.
   */
  MUST_REINSERT_CARD_FOR_CHARGE(
      Glyph.CARD_CHIP, R.string.sqrsdk2_reinsert_card_title,
      R.string.sqrsdk2_card_left_in_reader_request_insert_subtitle
  ),
  TRY_INSERTING_AGAIN(Glyph.CARD_CHIP, R.string.emv_card_removed_title, R.string.emv_card_removed_msg),
  /**
   * The two swipe-failed constants differ only in their message.
   */
  SWIPE_FAILED_SWIPE_STRAIGHT(
      Glyph.CIRCLE_SWIPE_ERROR, R.string.sqrsdk2_swipe_failed_title, R.string.swipe_failed_swipe_straight
  ),
  SWIPE_FAILED_TRY_AGAIN(
      Glyph.CIRCLE_SWIPE_ERROR, R.string.sqrsdk2_swipe_failed_title, R.string.please_try_again
  ),
  ACTIVITY_SEARCH_MUST_REINSERT_CARD(
      Glyph.CARD_CHIP, R.string.sqrsdk2_reinsert_card_title, R.string.activity_search_reinsert_card
  ),
  ACTIVITY_SEARCH_REQUEST_SWIPE(Glyph.HUD_SWIPE, R.string.sqrsdk2_request_swipe, R.string.emv_tech_fallback_msg),
  ACTIVITY_SEARCH_REQUEST_TAP(Glyph.CIRCLE_CONTACTLESS, R.string.activity_search_request_tap, 0),
  /**
   * The two tap-again constants share a glyph and title and differ only in their message.
   */
  ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN(
      Glyph.CIRCLE_CONTACTLESS, R.string.contactless_tap_again_title, R.string.contactless_tap_again_message
  ),
  ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME(
      Glyph.CIRCLE_CONTACTLESS, R.string.contactless_tap_again_title,
      R.string.contactless_tap_one_more_time_message
  ),
  /**
   * The only constant drawn with the chip-card-not-usable glyph.
   */
  ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE(
      Glyph.HUD_CHIP_CARD_NOT_USABLE, R.string.payment_prompt_swipe_and_insert,
      R.string.contactless_interface_unavailable_message
  ),
  ACTIVITY_SEARCH_NFC_COLLISION(
      Glyph.CIRCLE_CONTACTLESS, R.string.activity_search_nfc_collision_title,
      R.string.activity_search_nfc_collision_message
  ),
  ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE(
      Glyph.CIRCLE_CONTACTLESS, R.string.contactless_unlock_phone_to_pay_title,
      R.string.contactless_unlock_phone_and_try_again_message
  ),
}
