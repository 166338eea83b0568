/*
 * Builds a non-cancelable, secure PIN pad dialog once the screen stream first emits, then pushes
 * later screens into the inflated SoftwarePinView. The pinView field is shared: createDialog sets
 * it and updateUi writes to it, so create must produce a dialog before any update arrives.
 */
package com.squareup.pinpad.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class PinPadDialogFactory(private val screens: Observable<Screen<*, *>>) : DialogFactory {
  private lateinit var pinView: SoftwarePinView

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError fails the Single if screens completes without emitting. The first screen only
    // gates creation, and its fields are not applied here.
    return screens.firstOrError()
        .map { screen ->
          createDialog(context)
        }
        .doOnSuccess { dialog ->
          screens.subscribeWith(MortarScope.getScope(dialog.context)) {
            updateUi(it.unwrapLayerRendering<PinPadDialogScreen>())
          }
        }
  }

  private fun createDialog(context: Context): AlertDialog {
      // Each create call overwrites this field, so updates from any subscription reach the most
      // recently inflated view.
      pinView = View.inflate(context, R.layout.software_pin_pad, null) as SoftwarePinView

      val builder = ThemedAlertDialog.Builder(context)
          .setTitle(null)
          .setCancelable(false)

      return builder.setView(pinView)
          .clearWindowBackground()
          .create()
          .apply {
            // FLAG_SECURE keeps the PIN pad window out of screenshots.
            window!!.addFlags(FLAG_SECURE)
          }
  }

  internal fun updateUi(screen: PinPadDialogScreen) {
    pinView.run {
      setTitle(screen.title)
      setMessage(screen.message)
      setCardInfo(screen.cardInfo)
      setStarsInfo(screen.starInfo)
      setDigitsEnabled(screen.enableDigits)
      setAllButtonsEnabled(screen.allButtonsEnabled)
      setPinPadLeftButtonState(screen.leftButtonState)
      setPinPadRightButtonState(screen.rightButtonState)
      updateRes(screen.buyerRes)
      // A new listener per screen sends presses to the callbacks of the latest screen.
      listener = UpdateUiListener(screen)
    }
  }

  /**
   * Registers this factory for PinPadDialogScreen by delegating to bindDialog with the constructor
   * reference.
   */
  companion object : AbstractPosViewBuilder.DialogBinding<PinPadDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      PinPadDialogScreen::class, ::PinPadDialogFactory
  )
}

/** Hands the presses on the PIN view to the callbacks of [screen]. */
private class UpdateUiListener(private val screen: PinPadDialogScreen) : SoftwarePinView.Listener {
  override fun pinDigitEntered(digit: Int) = screen.onDigit(digit)

  override fun onSubmit() = screen.onSubmit()

  override fun pinSkipClicked() = screen.onSkip()

  override fun pinCancelClicked() = screen.onCancel()

  override fun pinClearClicked() = screen.onClear()

  override fun windowFocusLost() = screen.onWindowFocusLost()
}
