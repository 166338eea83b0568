/*
 * Builds the alert that asks whether to discard or keep an in-progress Emoney payment, taking its
 * callbacks from the first screen in the given stream. The keep button, a back-cancel and a denied
 * permission all call onKeep; only a granted permission after the positive button calls onDiscard.
 * The nested Factory injects the permission enforcer and takes the screen stream on each call.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class EmoneyPaymentProcessingCancelDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emitted screen is used; if the stream completes without one, singleOrError
    // makes the returned Single fail instead of building a dialog.
    return screens
        .take(1)
        .singleOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
              .setPositiveButton(R.string.emoney_miryo_cancel_dialog_discard) { _, _ ->
                employeePermissionEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
                    object : EmployeePermissionEnforcer.When() {
                      // Runs only once CANCEL_BUYER_FLOW is explicitly granted, so pressing the
                      // positive button alone never discards.
                      override fun success() {
                        (screen.data as EmoneyPaymentProcessingCancelScreen).onDiscard(Unit)
                      }

                      // A denied permission is treated as keep, so the flow still receives an
                      // answer.
                      override fun failure() {
                        (screen.data as EmoneyPaymentProcessingCancelScreen).onKeep(Unit)
                      }
                    })
              }
              .setNegativeButton(R.string.emoney_miryo_cancel_dialog_keep) { _, _ ->
                (screen.data as EmoneyPaymentProcessingCancelScreen).onKeep(Unit)
              }
              .setMessage(R.string.emoney_cancel_dialog_subtitle)
              .setTitle(R.string.emoney_miryo_cancel_dialog_title)
              .setCancelable(true)
              .setOnCancelListener {
                (screen.data as EmoneyPaymentProcessingCancelScreen).onKeep(Unit)
              }
              .create()
        }
  }

  class Factory @Inject constructor(
    private val employeePermissionEnforcer: EmployeePermissionEnforcer
  ) {
    /**
     * Pairs the caller's screen stream with the injected enforcer.
     */
    fun create(screens: Observable<Screen<*, *>>): EmoneyPaymentProcessingCancelDialogFactory {
      return EmoneyPaymentProcessingCancelDialogFactory(
          screens, employeePermissionEnforcer)
    }
  }
}
