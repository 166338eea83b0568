/*
 * Builds the buyer-facing dialog that offers the accessible keypad. create takes the first screen
 * emitted, unwraps it to an EnableAccessibleKeypadDialogScreen and builds an alert whose texts
 * come from the buyer's locale. The positive and negative buttons forward EnableAccessibleKeypad
 * or HideDialog to the screen's onEvent, leaving the outcome to whoever handles those events. The
 * injected Factory supplies the locale override, so callers provide only the screen stream.
 */
package com.squareup.securetouch

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class EnableAccessibleKeypadDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : DialogFactory {

  /**
   * Only the first emission is used. An empty stream makes the Single fail, and a screen of
   * another type throws ClassCastException inside map, which also surfaces as an error.
   */
  override fun create(context: Context): Single<out Dialog> = screens
      .firstOrError()
      .map {
        createDialog(context, it.unwrapLayerRendering as EnableAccessibleKeypadDialogScreen)
      }

  private fun createDialog(
    context: Context,
    screen: EnableAccessibleKeypadDialogScreen
  ): AlertDialog {
    val buyerRes = buyerLocaleOverride.buyerRes
    // Content descriptions reuse the same strings lowercased. The dialog is built non-cancelable,
    // so the two buttons are the only way the screen receives an event from it.
    return ThemedAlertDialog.Builder(context)
        .setTitle(buyerRes.getString(R.string.start_accessibility_dialog_title))
        .setTitleContentDescription(
            textForAccessibility(R.string.start_accessibility_dialog_title)
        )
        .setMessage(buyerRes.getString(R.string.start_accessibility_dialog_message))
        .setMessageContentDescription(
            textForAccessibility(R.string.start_accessibility_dialog_message)
        )
        .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
        .setPositiveButton(buyerRes.getString(R.string.start_accessibility_dialog_enable)) { _, _ ->
          screen.onEvent(
            EnableAccessibleKeypadDialogScreen.EnableAccessibleKeypadDialogEvent.EnableAccessibleKeypad
          )
        }
        .setNegativeButton(buyerRes.getString(R.string.cancel)) { _, _ ->
          screen.onEvent(
            EnableAccessibleKeypadDialogScreen.EnableAccessibleKeypadDialogEvent.HideDialog
          )
        }
        .setCancelable(false)
        .create()
  }

  /**
   * Returns the buyer-localized string, lowercased in the buyer's locale, for use as a
   * content description.
   */
  private fun textForAccessibility(stringId: Int) =
    buyerLocaleOverride.buyerRes.getString(stringId)
        .lowercase(buyerLocaleOverride.buyerLocale)

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(screens: Observable<Screen<*, *>>): EnableAccessibleKeypadDialogFactory {
      return EnableAccessibleKeypadDialogFactory(
          screens, buyerLocaleOverride
      )
    }
  }
}
