/*
 * Builds the alert dialog for a MiryoCancelScreen from the first screen on the given stream, and
 * wires its buttons to that screen's discard and keep callbacks. Discarding first asks the
 * permission enforcer for explicit cancel-buyer-flow access. If access is denied, the result is
 * keep, which is also what the keep button and cancelling the dialog report. Factory supplies the
 * injected enforcer, so callers pass only the screen stream.
 */
package com.squareup.checkoutflow.emoney.miryo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.EmployeePermissionEnforcer.When
import com.squareup.permissions.Permission
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class MiryoCancelDialogFactory(
  private val screens: Observable<Screen<*, *>>,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used, and singleOrError fails the Single if the stream completes
    // without one. The cast below throws if that screen's data is not a MiryoCancelScreen.
    return screens.take(1).singleOrError().map {
      val data = it.data as MiryoCancelScreen

      // Positive = discard (requires permission), Negative = keep.
      ThemedAlertDialog.Builder(context)
          .setPrimaryButton(BUTTON_POSITIVE)
          .setPositiveButton(R.string.emoney_miryo_cancel_dialog_discard) { _, _ ->
            employeePermissionEnforcer.runWhenAccessExplicitlyGranted(
                Permission.CANCEL_BUYER_FLOW,
                object : When() {
                  override fun success() {
                    data.onDiscard(Unit)
                  }

                  // Denied access resolves the same way as the keep button.
                  override fun failure() {
                    data.onKeep(Unit)
                  }
                })
          }
          .setNegativeButton(R.string.emoney_miryo_cancel_dialog_keep) { _, _ ->
            data.onKeep(Unit)
          }
          .setMessage(R.string.emoney_miryo_cancel_dialog_subtitle)
          .setTitle(R.string.emoney_miryo_cancel_dialog_title)
          .setCancelable(true)
          .setOnCancelListener { data.onKeep(Unit) }
          .create() as Dialog
    }
  }

  class Factory @Inject constructor(
    private val employeePermissionEnforcer: EmployeePermissionEnforcer
  ) {
    fun create(screens: Observable<Screen<*, *>>): MiryoCancelDialogFactory {
      return MiryoCancelDialogFactory(screens, employeePermissionEnforcer)
    }
  }
}
