@file:JvmName("EGiftCardConfigKt")

package com.squareup.egiftcard.activation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse

/**
 * Size in pixels of the eGift Card images.
 */
internal const val EGIFTCARD_IMAGE_WIDTH: Int = 640
internal const val EGIFTCARD_IMAGE_HEIGHT: Int = 400

/**
 * Generates an [EGiftCardConfig] from the service's [GetEGiftOrderConfigurationResponse].
 * This method asserts that the `enabled_theme_tokens` map to a list of [EGiftTheme] and
 * assumes all other response params are valid direct [EGiftCardConfig] params.
 */
internal fun generateEGiftCardConfig(response: GetEGiftOrderConfigurationResponse): EGiftCardConfig {
  return EGiftCardConfig(
      hostUnitToken = response.order_configuration.host_unit_token,
      enabledThemes = generateEGiftCardEnabledThemes(
          response.order_configuration.enabled_theme_tokens,
          response.all_egift_themes
      ),
      denominationAmounts = response.order_configuration.denomination_amounts,
      minLoadAmount = response.order_configuration.min_load_amount,
      maxLoadAmount = response.order_configuration.max_load_amount
  )
}

/**
 * Maps each enabled theme token to its [EGiftTheme]; throws if a token has no matching theme.
 */
internal fun generateEGiftCardEnabledThemes(
  enabled_theme_tokens: List<String>,
  all_egift_themes: List<EGiftTheme>
): List<EGiftTheme> {
  // Themes keep the token order, and a duplicated token gives a duplicated theme. first throws
  // NoSuchElementException when no theme has the token.
  return enabled_theme_tokens.map { themeToken ->
    all_egift_themes.first { it.read_only_token == themeToken }
  }
}

internal fun GetEGiftOrderConfigurationResponse.isEGiftCardVisible(): Boolean {
  return order_configuration.isEGiftCardVisible()
}

internal fun EGiftOrderConfiguration?.isEGiftCardVisible(): Boolean {
  val config = this ?: return false
  // A null disabled_in_store counts as enabled. The card is shown only with at least one theme
  // token and exactly four denomination amounts.
  return config.disabled_in_store != true &&
      !config.enabled_theme_tokens.isNullOrEmpty() &&
      config.denomination_amounts?.size == 4
}

/**
 * Creates a placeholder EGiftCard [BitmapDrawable] of the eGift Card image size,
 * filled with [color] (white by default).
 */
internal fun createEGiftCardPlaceholder(
  resource: Resources,
  color: Int = Color.WHITE
): BitmapDrawable {
  val width = EGIFTCARD_IMAGE_WIDTH
  val height = EGIFTCARD_IMAGE_HEIGHT
  // ARGB_8888 uses 4 bytes per pixel, so 640 x 400 takes 1,024,000 bytes.
  val bitmap = Bitmap.createBitmap(width, height, ARGB_8888)
  bitmap.eraseColor(color)

  return BitmapDrawable(resource, bitmap)
}
