/*
 * Drives the customer signup settings screen through three states: loading, editing, and a
 * server-error dialog. In Loading, render runs a worker that pairs the merchant and settings load
 * results, then moves to Editing when both succeed or to ServerErrorWhileLoading otherwise.
 * Retrying from the dialog returns to Loading, carrying any result that already succeeded and
 * asking the merchant loader to refresh. State is parceled into the snapshot and read back in
 * initialState, and back from any screen emits WorkflowComplete.
 */
package com.squareup.crm.settings.customersignup

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.models.customersignup.CustomerSignupFields
import com.squareup.crm.settings.customersignup.errors.ServerErrorDialogScreen
import com.squareup.crm.settings.customersignup.persistence.CustomerSignUpSettingsLoader
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

internal class RealCustomerSignupWorkflow @Inject constructor(
  private val merchantLoader: RolodexMerchantLoader,
  private val settingsLoader: CustomerSignUpSettingsLoader
) :
  StatefulWorkflow<Unit, CustomerSignupState, CustomerSignupOutput, Map<PosLayering, Screen<*, *>>>(),
  CustomerSignupWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CustomerSignupState {
    // Restores the parceled state from a non-empty snapshot, otherwise starts loading.
    val restoredState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // unmarshall leaves the read position at the end of the data, so it is reset to zero
        // before reading the state back.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // Uses the same Parcelable form that snapshotState writes; the non-null assertion throws
        // if the parcel holds null.
        val result = parcel.readParcelable<CustomerSignupState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        result
      }
    return restoredState ?: CustomerSignupState.Loading()
  }

  override fun render(
    props: Unit,
    state: CustomerSignupState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The same back handler is shared by every screen and by the error dialog's cancel button.
    val onBack = { context.actionSink.send(exitAction) }

    return when (state) {
      is CustomerSignupState.Loading -> {
        declareConfigurationLoadingWorker(context, state)

        CustomerSignupScreen(showSpinner = true, onBack = onBack)
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }

      is CustomerSignupState.Editing -> {
        CustomerSignupScreen(
          isSignupEnabled = state.settings.is_sign_up_enabled,
          orderedFields = state.fields.customerSignupFieldsInOrder,
          onBack = onBack
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }

      is CustomerSignupState.ServerErrorWhileLoading -> {
        val errorDialog = ServerErrorDialogScreen(
          titleId = R.string.customer_signup_config_initial_load_server_error_title,
          messageId = if (state.isRetryable) {
            R.string.customer_signup_config_initial_load_server_error_message_retryable
          } else {
            R.string.customer_signup_config_initial_load_server_error_message
          },
          isUpdateRetryable = state.isRetryable,
          onCancel = onBack,
          onRetry = context.eventHandler {
            // Passes along whichever result already succeeded and sets the refresh flag, so the
            // next Loading render also triggers a merchant loader refresh.
            this.state = CustomerSignupState.Loading(
              alreadyLoadedMerchant = state.successfullyLoadedMerchant,
              alreadyLoadedSettings = state.succesfullyLoadedSettings,
              shouldRefreshMerchantLoader = true
            )
          }
        )
          .asLegacyScreen()

        // The error dialog is layered over a body without a spinner, so no loading indicator shows
        // behind it.
        PosLayering.dialogStack(
          body = CustomerSignupScreen(showSpinner = false, onBack = onBack).asLegacyScreen(),
          dialog = errorDialog
        )
      }
    }
  }

  private fun declareConfigurationLoadingWorker(
    context: RenderContext,
    state: CustomerSignupState.Loading
  ) {
    // The refresh flag is set only by the retry handler, so the first load does not trigger a
    // refresh.
    if (state.shouldRefreshMerchantLoader) {
      context.runningWorker(Worker.createSideEffect { merchantLoader.refresh() })
    }

    val loadingWorker = CustomerSignupLoadingWorker(
      defaultMerchantLoader = merchantLoader,
      alreadyLoadedMerchant = state.alreadyLoadedMerchant,
      defaultSettingsLoader = settingsLoader,
      alreadyLoadedSettings = state.alreadyLoadedSettings
    )
    // The handler receives the merchant and settings results as one pair and builds a single state
    // change from both.
    context.runningWorker(loadingWorker.runPublisher().asFlow().asWorker()) { (merchantResult, settingsResult) ->
      if (merchantResult is SuccessOrFailure.HandleSuccess &&
        settingsResult is SuccessOrFailure.HandleSuccess
      ) {
        // Both non-null assertions throw if a successful merchant response has no body or no
        // attribute schema.
        val attributeSchema = merchantResult.response!!.attribute_schema!!
        val newSettings = settingsResult.response
        val newCustomerSignupFields =
          CustomerSignupFields.fromSettingsAndMerchantSchema(newSettings, attributeSchema)

        action {
          this.state = CustomerSignupState.Editing(newSettings, newCustomerSignupFields)
        }
      } else {
        action {
          this.state = CustomerSignupState.ServerErrorWhileLoading(
            (merchantResult as? SuccessOrFailure.HandleSuccess)?.response,
            (settingsResult as? SuccessOrFailure.HandleSuccess)?.response,
            merchantResult.isRetryable && settingsResult.isRetryable
          )
        }
      }
    }
  }

  private val exitAction = action {
    setOutput(CustomerSignupOutput.WorkflowComplete)
  }

  /**
   * Anything that is neither a success nor a ShowFailure makes the cast throw.
   */
  private val SuccessOrFailure<*>.isRetryable: Boolean
    get() = (this is SuccessOrFailure.HandleSuccess) || (this as SuccessOrFailure.ShowFailure).retryable

  /**
   * Casting to Parcelable requires every state to be parcelable, matching how initialState reads
   * the snapshot back.
   */
  override fun snapshotState(state: CustomerSignupState): Snapshot? =
    (state as Parcelable).toSnapshot()
}
