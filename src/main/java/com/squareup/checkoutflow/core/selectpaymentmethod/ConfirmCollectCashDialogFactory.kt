/*
 * Builds a non-cancelable alert dialog from one collect-cash confirmation screen. The screen comes
 * from the given screen stream or, when that is null, from a parent component looked up through
 * the context. The positive button sends the workflow a confirm event with the screen's tendered
 * amount, and the negative button sends a dismiss event.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmCollectCashDialog.Event.ConfirmCollectCash
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmCollectCashDialog.Event.DismissCollectCash
import com.squareup.dagger.Components
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shows a [android.app.Dialog] drawing its contents from a [ConfirmCollectCashDialog] screen.
 */
internal class ConfirmCollectCashDialogFactory constructor(
  private val screens:
      Observable<Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event>>? = null
) : DialogFactory {

  interface ParentComponent {
    fun dialogWorkflowScreen(
    ): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event>
  }

  /**
   * Only the first screen is read: an empty stream fails the Single with a NoSuchElementException,
   * and later emissions never change a dialog already created.
   */
  override fun create(context: Context): Single<Dialog> =
    (
        screens ?: Observable.just(
          Components.component(context, ParentComponent::class.java).dialogWorkflowScreen()
        )
        )
        .firstOrError()
        .map { screen ->
          createDialog(context, screen)
        }

  /**
   * Because cancel is disabled, the two buttons are the only way for the user to close the dialog.
   */
  private fun createDialog(
    context: Context,
    screen: Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event>
  ): Dialog = ThemedAlertDialog.Builder(context)
      .setPositiveButton(
          screen.data.positiveButton
      ) { _, _ ->
        screen.workflow.sendEvent(ConfirmCollectCash(screen.data.tenderedAmount))
      }
      .setNegativeButton(
          screen.data.negativeButton
      ) { _, _ ->
        screen.workflow.sendEvent(DismissCollectCash)
      }
      .setMessage(screen.data.message)
      .setTitle(screen.data.title)
      .setCancelable(false)
      .create()
}
