/*
 * Drives a contact picker that first runs the system-permissions child workflow for contacts, then
 * shows a searchable contact list, and ends by emitting either the chosen contact or a
 * cancellation. State starts at CheckingPermission and moves to ShowingList only when permission
 * is granted. While listing, each render asks the worker factory for a worker built from the
 * current query, and that worker's results replace the contact list in state. State survives
 * process death by being parceled into a snapshot and unmarshalled on restore.
 */
package com.squareup.ui.crm.edit.contactbook

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.sdk.reader.api.R
import com.squareup.systempermissions.SystemPermission
import com.squareup.systempermissions.workflow.SystemPermissionsOutput
import com.squareup.systempermissions.workflow.SystemPermissionsProps
import com.squareup.systempermissions.workflow.SystemPermissionsWorkflow
import com.squareup.ui.crm.edit.contactbook.ContactBookOutput.ContactBookCanceled
import com.squareup.ui.crm.edit.contactbook.ContactBookOutput.ContactBookSelected
import com.squareup.ui.crm.edit.contactbook.ContactBookRenderingContent.Contacts
import com.squareup.ui.crm.edit.contactbook.ContactBookRenderingContent.NoContacts
import com.squareup.ui.crm.edit.contactbook.ContactBookState.CheckingPermission
import com.squareup.ui.crm.edit.contactbook.ContactBookState.ShowingList
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ContactBookWorkflow @Inject constructor(
  private val systemPermissionsWorkflow: SystemPermissionsWorkflow,
  private val workerFactory: ContactBookWorker.Factory
) : StatefulWorkflow<Unit, ContactBookState, ContactBookOutput, Map<PosLayering, Screen<*, *>>>() {
  // Restores the parceled state, or starts by checking the contacts permission.
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ContactBookState =
      snapshot?.bytes?.takeIf { it.size > 0 }?.let {
        // Rebuilds a Parcel from the snapshot bytes. Position must be reset to 0 after unmarshall
        // before reading, or the read would start past the data. A zero-length snapshot skips this
        // and falls back to CheckingPermission.
        val parcel = Parcel.obtain()
        val bytes = it.toByteArray()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        // The !! throws if nothing was parceled, and the later cast throws if the restored
        // Parcelable is not a ContactBookState.
        val snapshot = parcel.readParcelable<Parcelable>(Snapshot::class
            .java.classLoader)!!
        parcel.recycle()
        snapshot
      }
          as ContactBookState? ?: CheckingPermission

  /**
   * The cast requires every ContactBookState subtype to be Parcelable, or snapshotting throws
   * ClassCastException.
   */
  override fun snapshotState(state: ContactBookState): Snapshot = (state as Parcelable).toSnapshot()

  override fun render(
    props: Unit,
    state: ContactBookState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      CheckingPermission -> {
        // Granted moves to the list, while denied and user-declined both emit ContactBookCanceled.
        // If the child has no rendering, an empty layer map is returned, so nothing is shown.
        context.renderChild(
            systemPermissionsWorkflow,
            SystemPermissionsProps(SystemPermission.CONTACTS),
            SYSTEM_PERMISSION_WORKFLOW_KEY
        ) { output: SystemPermissionsOutput ->
          when (output) {
            is SystemPermissionsOutput.PermissionDenied -> closeAction
            is SystemPermissionsOutput.PermissionGranted -> showContentAction
            is SystemPermissionsOutput.UserDeclined -> closeAction
          }
        }
            ?.asLegacyScreen()
            ?.toPosLayer(DIALOG)
            ?: mapOf()
      }
      is ShowingList -> {
        val showingListState = state
        // Built from the current query on every render and run under a fixed key; its emitted list
        // goes through updateContactsAction.
        var worker = workerFactory.newWorker(showingListState.query)
        context.runningWorker(
            worker,
            CONTACT_BOOK_WORKER_KEY
        ) {
          updateContactsAction(it)
        }
        // A blank query, including whitespace only such as "  ", with no contacts shows the empty
        // card with just a close button. This also applies right after permission is granted,
        // before the worker delivers results.
        if (showingListState.query.isBlank() && showingListState.contacts
            .isEmpty()
        ) {
          ContactBookRendering(
              title = ResourceString(R.string.crm_contact_book_no_contacts_title),
              content = NoContacts,
              onClose = { context.actionSink.send(closeAction) }
          )
              .asLegacyScreen()
              .toPosLayer(CARD_OVER_SHEET)
        } else {
          // The query bar is bound to state.query, and each edit is routed through
          // updateQueryAction, which changes the query the next worker is built from.
          ContactBookRendering(title = ResourceString(R.string.crm_contact_book_choose_contact),
              content = Contacts(
                  queryBar = context.renderEditText1(
                      showingListState.query,
                      CONTACT_BOOK_TEXT_QUERY_KEY,
                      ::updateQueryAction
                  ),
                  contacts = showingListState.contacts,
                  onSelectContact = { context.actionSink.send(selectAction(it)) }
              ),
              onClose = { context.actionSink.send(closeAction) }
          )
              .asLegacyScreen()
              .toPosLayer(CARD_OVER_SHEET)
        }
      }
    }
  }

  /**
   * Starts the list with ShowingList's default query and contacts.
   */
  private val showContentAction = action { state = ShowingList() }
  internal val closeAction = action { setOutput(ContactBookCanceled) }

  private fun updateQueryAction(query: String) = action {
    // Assumes the action only fires while in ShowingList; in any other state the cast throws.
    state = (state as ShowingList).copy(query = query)
  }

  private fun updateContactsAction(contacts: List<ContactData>) = action {
    state = (state as ShowingList).copy(contacts = contacts)
  }

  /**
   * Emits the chosen contact as output without changing state.
   */
  internal fun selectAction(contactData: ContactData) = action { setOutput(ContactBookSelected(contactData)) }
  companion object {
    const val SYSTEM_PERMISSION_WORKFLOW_KEY = "system permission workflow key"
    const val CONTACT_BOOK_TEXT_QUERY_KEY = "contact book worker key"
    const val CONTACT_BOOK_WORKER_KEY = "contact book worker key"
  }
}
