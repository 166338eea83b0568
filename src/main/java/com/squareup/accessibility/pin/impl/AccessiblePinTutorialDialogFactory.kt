/*
 * Builds a non-cancelable alert dialog from the first screen that is emitted. The dialog asks the
 * user whether to skip or resume the tutorial. The positive button sends SkipTutorial and the
 * negative button sends ResumeTutorial, both through that screen's onEvent callback. Visible text
 * and content descriptions both come from the buyer's resources, and the descriptions are
 * lowercased in the buyer's locale.
 */
package com.squareup.accessibility.pin.impl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.ResumeTutorial
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.SkipTutorial
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Displays a dialog that lets a user exit the accessible pin tutorial.
 */
internal class AccessiblePinTutorialDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
) : DialogFactory {

  /**
   * Only the first emission is used, so later screens never change a dialog that already exists.
   * If the stream completes without emitting, firstOrError makes the Single fail with
   * NoSuchElementException.
   */
  override fun create(context: Context): Single<out Dialog> {
    return screens
      .firstOrError()
      .map {
        // If the first screen's layer rendering is any other type, the cast throws
        // ClassCastException and the Single fails.
        val dialogScreen = it.unwrapLayerRendering as AccessiblePinTutorialDialogScreen
        // Strings are shown in the buyer's language.
        val res = buyerLocaleOverride.buyerRes
        // setCancelable(false) means the back key cannot dismiss this dialog, so the user has to
        // choose Skip or Go back.
        ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(R.string.exit_tutorial_dialog_title))
          .setTitleContentDescription(R.string.exit_tutorial_dialog_title.textForAccessibility())
          .setMessage(res.getString(R.string.exit_tutorial_dialog_message))
          .setMessageContentDescription(R.string.exit_tutorial_dialog_message.textForAccessibility())
          .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
          .setPositiveButton(res.getString(R.string.skip)) { _, _ ->
            dialogScreen.onEvent(SkipTutorial)
          }
          .setNegativeButton(res.getString(R.string.go_back)) { _, _ ->
            dialogScreen.onEvent(ResumeTutorial)
          }
          .setCancelable(false)
          .create()
      }
  }

  /**
   * Looks up the string resource that this Int names, then lowercases the text with the buyer's
   * locale rather than the device default, so casing follows the language on screen.
   */
  @SuppressLint("DefaultLocale")
  private fun Int.textForAccessibility(): String {
    return buyerLocaleOverride.buyerRes.getString(this).lowercase(buyerLocaleOverride.buyerLocale)
  }

  /**
   * Injectable factory; `screens` is supplied by the caller.
   */
  internal class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
  ) {
    /**
     * Pairs the screen stream supplied by the caller with the injected locale override.
     */
    fun create(
      screens: Observable<Screen<*, *>>
    ) = AccessiblePinTutorialDialogFactory(screens, buyerLocaleOverride)
  }
}
