/*
 * Runs the create-or-edit customer screen as a state machine over EditCustomerState.phase. The
 * initial state either checks a permission or loads the merchant's attribute schema. The schema
 * and contact are then turned into an ordered map of attributes, each rendered as an edit row
 * whose changes update both that map and the contact. render() runs workers for schema loading,
 * group loading and saving, and renders child workflows for permission, pickers, address, phone
 * and contact book, layering their screens by phase. Alongside this it streams editor events to
 * analytics through a relay, holds the passcode timer disabled, and tracks buyer-display
 * availability in x2State. The workflow emits output only on a successful save or on close.
 */
package com.squareup.ui.crm.edit

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.address.workflow.ChooseCityDialogScreen
import com.squareup.address.workflow.ChooseCountryDialogScreen
import com.squareup.address.workflow.ChooseStateDialogScreen
import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.crm.RolodexGroupLoader
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.groups.choose.ChooseGroupsOutput
import com.squareup.crm.groups.choose.ChooseGroupsProps
import com.squareup.crm.groups.choose.ChooseGroupsWorkflow
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.AddressAttribute
import com.squareup.crm.models.customer.ContactAttribute.BirthdayAttribute
import com.squareup.crm.models.customer.ContactAttribute.CompanyAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomAddressAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomBooleanAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomDateAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomEmailAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomEnumAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomNumberAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomPhoneAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomTextAttribute
import com.squareup.crm.models.customer.ContactAttribute.EmailAttribute
import com.squareup.crm.models.customer.ContactAttribute.GroupsAttribute
import com.squareup.crm.models.customer.ContactAttribute.NameAttribute
import com.squareup.crm.models.customer.ContactAttribute.PhoneAttribute
import com.squareup.crm.models.customer.ContactAttribute.ReferenceAttribute
import com.squareup.crm.models.customer.CustomerInfoWithState
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.models.util.RolodexProtoHelper
import com.squareup.crm.models.util.withContactAttribute
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.crm.workflow.ErrorDialogScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.listpicker.ListPickerOutput
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogProps
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.permissions.Permission.CUSTOMER_GROUP_READ
import com.squareup.permissionworkflow.PermissionRequestInput.ImplicitAccess
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow1
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.Emails
import com.squareup.text.LongForm
import com.squareup.text.LongFormNoYear
import com.squareup.text.PhoneNumber
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.MaybeContactAddressBookEnabled
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.ACTIVE
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.DISABLED
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.INACTIVE
import com.squareup.ui.crm.edit.EditCustomerState.Phase.CheckingPermission
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingBirthday
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingDate
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingEnum
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingGroups
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingGroups
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingSchema
import com.squareup.ui.crm.edit.EditCustomerState.Phase.Saving
import com.squareup.ui.crm.edit.EditCustomerState.Phase.ShowingContactBook
import com.squareup.ui.crm.edit.EditCustomerState.Phase.ShowingList
import com.squareup.ui.crm.edit.EditCustomerState.Phase.ShowingNetworkError
import com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD
import com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
import com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_FIRST_LAST_EMAIL
import com.squareup.ui.crm.edit.UpdateCustomerFlow.Type.CREATE
import com.squareup.ui.crm.edit.UpdateCustomerFlow.Type.EDIT
import com.squareup.ui.crm.edit.contactbook.ContactBookOutput.ContactBookCanceled
import com.squareup.ui.crm.edit.contactbook.ContactBookOutput.ContactBookSelected
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow
import com.squareup.ui.crm.edit.contactbook.ContactData
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.Times
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import java.text.DateFormat
import javax.inject.Inject
import org.threeten.bp.LocalDate
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * One instance exists per ActivityScope, bound as the EditCustomerWorkflow implementation. The
 * injected child workflows draw the sub-editors, the loaders and service helper fetch the schema
 * and groups and perform the save, and the two date formats produce the text for date rows.
 */
@SingleIn(ActivityScope::class)
@ContributesBinding(scope = ActivityScope::class, boundType = EditCustomerWorkflow::class)
class RealEditCustomerWorkflow @Inject constructor(
  private val listPickerWorkflow: ListPickerWorkflow,
  private val chooseGroupsWorkflow: ChooseGroupsWorkflow,
  private val addressWorkflow: AddressWorkflow,
  private val datePickerWorkflow: NohoDatePickerDialogWorkflow,
  private val phoneWorkflow: EditCustomerPhoneWorkflow,
  private val contactBookWorkflow: ContactBookWorkflow,
  private val permissionWorkflow: PermissionWorkflow1,
  private val groupLoader: RolodexGroupLoader,
  private val merchantLoader: RolodexMerchantLoader,
  private val rolodex: RolodexServiceHelper,
  internal val x2Runner: MaybeX2SellerScreenRunner,
  internal val analytics: Analytics,
  internal val res: Res,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val nowDate: LocalDate,
  @LongFormNoYear private val longFormNoYear: DateFormat,
  @LongForm private val longForm: DateFormat,
  internal val phoneNumberHelper: PhoneNumberHelper,
  private val contactBookEnabled: MaybeContactAddressBookEnabled,
  private val permissionChecker: DirectoryPermissionChecker,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val features: Features,
) : EditCustomerWorkflow, StatefulWorkflow<EditCustomerProps, EditCustomerState,
  EditCustomerOutput, Map<PosLayering, Screen<*, *>>>() {

  // Editor events to be logged to the analytics stream, consumed by a Worker in render().
  private val analyticsRelay = PublishRelay.create<String>()

  /**
   * Sets refreshMerchant so that render triggers merchantLoader.refresh() before listening for the
   * merchant again, unlike permissionGrantedAction, which uses LoadingSchema's default flag.
   */
  internal val refreshSchemaAction = action {
    state = state.copy(phase = LoadingSchema(refreshMerchant = true))
  }
  /**
   * Returns to the plain list, and is used when the enum, groups or contact book editors are
   * dismissed without a result.
   */
  internal val showListAction = action { state = state.copy(phase = ShowingList) }
  internal val showContactBookAction = action { state = state.copy(phase = ShowingContactBook) }
  /**
   * Leaves state unchanged; it only asks the x2 runner to show the contact being edited to the
   * buyer.
   */
  internal val showDetailsToBuyer = action { x2Runner.displayCustomerDetails(state.contact) }
  /**
   * Entering Saving is what makes render start the upsert worker, so the save call belongs to the
   * phase and not to the button handler.
   */
  internal val saveAction = action { state = state.copy(phase = Saving) }
  private val permissionGrantedAction = action { state = state.copy(phase = LoadingSchema()) }

  /**
   * Read from the provider on every access. It sets the default phone country, the address country
   * and the order of the name fields.
   */
  internal val merchantCountryCode: CountryCode
    get() = merchantCountryCodeProvider.countryCode

  /**
   * A restored snapshot wins over props; otherwise the starting phase is derived from props and
   * the permissions feature flag.
   */
  override fun initialState(
    props: EditCustomerProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<EditCustomerState>() ?: computeInitialState(props)

  override fun snapshotState(state: EditCustomerState) = state.toSnapshot()

  override fun render(
    props: EditCustomerProps,
    state: EditCustomerState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // distinctUntilChanged drops repeats of the same event in a row. Typing five characters into
    // the first-name field logs "First Name" once, until another field's event comes between. Each
    // event is logged with the current props, and the handler never changes state.
    context.runningWorker(analyticsRelay.distinctUntilChanged().asWorker(), ANALYTICS_WORKER_KEY) {
      logContactEvent(analytics, props, it)
      WorkflowAction.noAction()
    }

    // Keeps the passcode timer disabled while this workflow is running.
    context.runningWorker(PasscodeWorker(passcodeEmployeeManagement), PASSCODE_WORKER_KEY)

    // Start B.R.A.N. for the customer editing flow, if requested
    if (props.shouldShowBuyerEditor) {
      // The fixed key keeps this side effect running once across renders for as long as
      // shouldShowBuyerEditor stays true. It tells the x2 runner whether the seller is creating or
      // editing, based on props.type.
      context.runningSideEffect(X2_EDITOR_WORKER_KEY) {
        x2Runner.onCreateOrEditCustomer(
            MainActivityScope,
            props.contact,
            if (props.type == CREATE) {
              CustomerInfoWithState.State.CREATING
            } else {
              CustomerInfoWithState.State.EDITING
            })
      }
    }

    // Check if Bran is enabled and available and update state
    context.runningWorker(x2Runner.branReady().asWorker(), X2_BRAN_WORKER_KEY) { isAvailable ->
      updateBranAvailability(isAvailable)
    }

    // Check if buyer can view details if Bran is available
    context.runningWorker(
        x2Runner
            .onCanDisplayDetailsToBuyer()
            .startWith(false)
            .distinctUntilChanged()
            .asWorker(),
        X2_BUYER_VISIBILITY_WORKER_KEY
    ) { isDisplayed -> updateBuyerVisibility(isDisplayed) }

    // The contact book entry appears only when creating a customer, the feature is enabled, and
    // contact-info read is either bypassed by props or granted by the checker.
    val showRetrieveFromContactBook =
      (props.type == CREATE &&
        contactBookEnabled.isEnabled &&
        hasPermission(props.bypassPermissionsCheck, CUSTOMER_CONTACT_INFO_READ))
    val fromAddressBookRow =
      if (showRetrieveFromContactBook) {
        // Gets a synthetic key that does not come from the schema. Tapping it switches the phase
        // to ShowingContactBook.
        val contactBookRow = EditCustomerRow.ContactBookRow(
            CONTACT_BOOK_ROW_KEY,
            res.getString(R.string.crm_add_from_address_book)
        ) {
          context.actionSink.send(showContactBookAction)
        }
        // Rows are paired with an optional overlay screen; this row has none.
        contactBookRow to null
      } else {
        SKIP_ROW
      }

    // Each pair holds a row, which is null when skipped, and an optional overlay from an address
    // or phone child. Rows follow state.data's insertion order, with the contact book row first.
    val dataRows = buildList {
      add(fromAddressBookRow)
      addAll(state.data.map { (_, attr) ->
        val bypassForNewContact =
          props.type == CREATE && attr.isPiiAttribute
        val editPermissionGranted = props.bypassPermissionsCheck || bypassForNewContact
        attr.toEditRow(context, editPermissionGranted)
      })
    }
    // Drops SKIP_ROW entries and any other null rows, so hidden attributes leave no gap in the
    // list.
    val rows: List<EditCustomerRow> = dataRows.mapNotNull { it.first }
    val screen = EditCustomerScreen(
        title = getTitle(props),
        data = rows,
        displayDetailsToBuyerMode = when {
          // Bran unavailable gives DISABLED whatever canDisplayDetailsToBuyer says. Available and
          // displayable gives ACTIVE; available but not displayable gives INACTIVE.
          !state.x2State.isBranAvailable -> DISABLED
          state.x2State.canDisplayDetailsToBuyer -> ACTIVE
          else -> INACTIVE
        },
        onShowDetails = { context.actionSink.send(showDetailsToBuyer) },
        onClose = {
          context.actionSink.send(
              closeAction(props)
          )
        },
    )

    // Each branch both renders and starts the workers that phase needs. Workers and children run
    // only in the renders that declare them, so leaving a phase stops its work.
    val screens: Map<PosLayering, Screen<*, *>> = when (val phase = state.phase) {
      is CheckingPermission -> checkForNeededPermission(
          phase.permissionToCheck,
          props,
          context
      )

      is LoadingSchema -> {
        // A merchant refresh is triggered only when refreshMerchant is set, alongside the
        // subscription to merchantLoader.merchant() below.
        if (phase.refreshMerchant) {
          context.runningWorker(Worker.createSideEffect { merchantLoader.refresh() })
        }
        context.runningWorker(
            merchantLoader.merchant()
                .asWorker(),
        ) { result ->
          val retryState = state.copy(phase = LoadingSchema(refreshMerchant = true))
          // A success with no response or no attribute_schema is treated as an error that can be
          // retried. A failure offers retry only when result.retryable is true. Retry re-enters
          // LoadingSchema with refresh, and with no cancelState, cancelling the dialog closes the
          // workflow.
          when (result) {
            is SuccessOrFailure.HandleSuccess ->
              result.response?.attribute_schema?.let { updateSchemaAction(it) }
                  ?: showNetworkErrorAction(ResourceString(R.string.error_default), retryState = retryState)

            is SuccessOrFailure.ShowFailure -> showNetworkErrorAction(
                ResourceString(R.string.error_default),
                retryState = if (result.retryable) retryState else null
            )
          }
        }
        // While loading, only the base screen with a spinner is shown. Its rows come from
        // state.data, which may still be empty.
        screen.copy(showSpinner = true).asLegacyScreen().toPosLayer(CARD_OVER_SHEET)
      }

      is Saving -> {
        // Uses state.contact, which updateAttributeAction keeps in step with the rows. A retry
        // from the error dialog restores this Saving state and starts a fresh upsert with the same
        // props.requestUuid.
        val saveCall: Single<SuccessOrFailure<UpsertContactResponse>> =
          rolodex.upsertContact(state.contact, props.requestUuid)
        context.runningWorker(
            saveCall.asWorker(),
        ) { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> {
              // On success the workflow emits the contact returned by the server; state is not
              // changed.
              saveSuccessfulAction(props, result.response.contact!!)
            }

            is SuccessOrFailure.ShowFailure -> {
              // Retry reinstates Saving and so repeats the upsert. Cancel returns to the list with
              // the edits kept.
              val retryState = if (result.retryable) state else null
              showNetworkErrorAction(
                  ResourceString(R.string.crm_contact_saving_error),
                  state.copy(phase = ShowingList),
                  retryState
              )
            }
          }
        }
        screen.copy(showSpinner = true).asLegacyScreen().toPosLayer(CARD_OVER_SHEET)
      }

      is ShowingNetworkError -> {
        // Cancel goes to cancelState when one is set and otherwise closes the workflow. The retry
        // button shows only when a retryState exists, and pressing it restores that state exactly.
        val errorDialogScreen = ErrorDialogScreen(
            title = ResourceString(R.string.error_default),
            message = phase.errorMessage,
            showRetry = phase.retryState != null,
            onCancel = {
              context.actionSink.send(
                  phase.cancelState?.let { setStateAction(it) } ?: closeAction(props)
              )
            },
            onRetry = {
              phase.retryState?.let { context.actionSink.send(setStateAction(it)) }
            }
        ).asLegacyScreen()
        // The dialog layer sits over the unchanged content card, which shows no spinner and no
        // save handler here.
        mapOf(
            CARD_OVER_SHEET to screen.asLegacyScreen(),
            DIALOG to errorDialogScreen
        )
      }

      else -> {
        // Save enablement is recomputed on every render from the current contact and attributes.
        // The spinner shows only while groups load.
        val contentRendering = screen.copy(
            showSpinner = phase is LoadingGroups,
            saveEnabled = isSaveEnabled(props, state),
            onSave = { context.actionSink.send(saveAction) }
        ).asLegacyScreen().toPosLayer(CARD_OVER_SHEET)

        // Only the first overlay among the rows is shown. Address city, state and country choosers
        // go to the DIALOG layer; any other overlay, such as a phone dialog, goes to
        // CARD_OVER_SHEET.
        val editorScreen: Map<PosLayering, Screen<*, *>> =
          dataRows.mapNotNull { it.second }.firstOrNull()?.let { editor ->
            when (editor.data) {
              is ChooseCityDialogScreen,
              is ChooseStateDialogScreen,
              is ChooseCountryDialogScreen -> editor.toPosLayer(DIALOG)

              else -> editor.toPosLayer(CARD_OVER_SHEET)
            }
          } ?: emptyMap()
        // With Map plus, an overlay at CARD_OVER_SHEET replaces the content card under that key,
        // while a DIALOG overlay is added beside it.
        val contentScreens = contentRendering + editorScreen

        when (phase) {
          is EditingEnum -> {
            // A null enum value counts as nothing selected.
            val selected = (phase.selectedEnum.value ?: emptyList()).toSet()
            // The list picker fully replaces the content card. Its output is handled against the
            // state captured in this render.
            context.renderChild(
                listPickerWorkflow,
                EnumListPickerModelProvider(state, selected),
                handler = ListPickerOutputHandler(state, this)
            ).toPosLayer(CARD_OVER_SHEET)
          }

          is LoadingGroups -> {
            // loadGroupsAction always sets refreshGroups, so opening the groups editor, or
            // retrying, triggers a group reload.
            if (phase.refreshGroups) {
              context.runningWorker(Worker.createSideEffect { groupLoader.refresh() })
            }
            // The first success emission moves to EditingGroups with the loaded groups.
            context.runningWorker(groupLoader.success().asWorker()) { groups: List<Group> ->
              showGroupsEditorAction(phase.attribute, groups)
            }
            // Only true failure values raise the error. Cancel returns to the list, and retry
            // reloads with refresh.
            context.runningWorker(groupLoader.failure().filter { it }.asWorker()) {
              showNetworkErrorAction(
                  ResourceString(R.string.error_default),
                  state.copy(phase = ShowingList),
                  state.copy(phase = LoadingGroups(phase.attribute, refreshGroups = true))
              )
            }
            contentScreens
          }

          is EditingGroups -> {
            // A null group list counts as no groups selected.
            val selectedGroupTokens =
              (phase.attribute.groups ?: emptyList()).map { it.group_token!! }.toSet()
            // GroupsChosen writes the chosen groups into the attribute and returns to the list in
            // one action. Any other output returns to the list unchanged.
            context.renderChild(
                chooseGroupsWorkflow,
                ChooseGroupsProps(phase.allGroups, selectedGroupTokens)
            ) { output ->
              when (output) {
                is ChooseGroupsOutput.GroupsChosen -> updateAttributeAction(
                    phase.attribute.copy(groups = output.groups),
                    shouldShowList = true
                )

                else -> showListAction
              }
            }
          }

          is EditingBirthday -> {
            // With today's year Y, the picker opens at today minus DEFAULT_AGE years, so Y-20 when
            // no birthday is stored.
            val defaultDate = nowDate.minusYears(DEFAULT_AGE)
            val fieldDate = phase.attribute.date
            // A year-less birthday keeps its month and day but takes year Y-20, because the picker
            // needs a full date. It is then shown with the year hidden, since shouldShowYear
            // follows includeYear.
            val initialDate = when {
              fieldDate == null -> defaultDate
              phase.attribute.includeYear -> fieldDate
              else -> fieldDate.withYear(defaultDate.year)
            }
            // The latest pickable birthday is today minus MIN_AGE years. Clearing is offered only
            // when a date already exists, and the dialog sits over the content card.
            context.renderChild(
                datePickerWorkflow,
                NohoDatePickerDialogProps(
                    currentDate = initialDate,
                    maxDate = nowDate.minusYears(MIN_AGE),
                    allowClear = fieldDate != null,
                    allowNoYear = true,
                    shouldShowYear = phase.attribute.includeYear
                ),
                handler = BirthdayPickedAction(state, this)
            ).asLegacyScreen().toPosLayer(DIALOG) + contentRendering
          }

          is EditingDate -> {
            // Custom dates open at the stored value or today, require a year, and allow clearing
            // only when set.
            val value = phase.attribute.value
            context.renderChild(
                datePickerWorkflow,
                NohoDatePickerDialogProps(
                    currentDate = value ?: nowDate,
                    allowClear = value != null,
                    allowNoYear = false
                ),
                handler = CustomDatePickedAction(state, this)
            ).asLegacyScreen().toPosLayer(DIALOG) + contentRendering
          }

          is ShowingContactBook ->
            context.renderChild(contactBookWorkflow, Unit) { output ->
              when (output) {
                // Cancelling the contact book returns to the list; a selection is merged into the
                // contact by updateContactDataAction.
                ContactBookCanceled -> showListAction
                is ContactBookSelected -> updateContactDataAction(output.contactData)
              }
            }

          else -> contentScreens
        }
      }
    }
    return screens
  }

  /**
   * With the granular permissions feature on, the flow starts at LoadingSchema when props bypass
   * checks, and otherwise at a check of the permission its type requires. With the feature off,
   * only the contact is given and the phase is left to EditCustomerState's default.
   */
  private fun computeInitialState(props: EditCustomerProps) = if (features.isEnabled(
        Features.Feature.CRM_GRANULAR_PERMISSIONS_V1
    )
  ) {
    EditCustomerState(
        contact = props.contact,
        phase = if (props.bypassPermissionsCheck) {
          LoadingSchema()
        } else {
          CheckingPermission(props.type.requiredPermission)
        },
    )
  } else {
    EditCustomerState(contact = props.contact)
  }

  /**
   * The child's rendering is discarded and an empty screen map returned. Success moves on to
   * LoadingSchema; cancel closes without logging "Cancel".
   */
  private fun checkForNeededPermission(
    permission: Permission,
    props: EditCustomerProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    context.renderChild(
        permissionWorkflow,
        ImplicitAccess(permission),
        CHECKING_PERMISSION_WORKFLOW_KEY
    ) { output ->
      when (output) {
        is PermissionRequestOutput.Success -> permissionGrantedAction
        PermissionRequestOutput.Cancelled -> closeAction(props, logCloseEvent = false)
      }
    }
    return emptyMap()
  }

  /**
   * EDIT uses the full name from props.contact, not the edited state.contact, so typing in the
   * name fields does not change the title.
   */
  private fun getTitle(
    props: EditCustomerProps
  ): TextModel<String> {
    return when (props.type) {
      CREATE -> ResourceString(R.string.crm_create_new_customer_title)
      EDIT -> {
        FixedText(RolodexContactHelper.getFullName(props.contact, res))
      }
    }
  }

  /**
   * A null profile always disables save. Empty email fields and empty raw phones pass the
   * attribute checks; only filled-in invalid values fail them.
   */
  private fun isSaveEnabled(
    props: EditCustomerProps,
    state: EditCustomerState
  ): Boolean {
    val customerProfile = state.contact.profile ?: return false
    val hasName = !customerProfile.given_name.isNullOrBlank()
    val hasLast = !customerProfile.surname.isNullOrBlank()
    val hasEmail = Emails.isValid(customerProfile.email_address)
    val hasPhone = phoneNumberHelper.isValid(customerProfile.phone_number)

    // Every filled-in email and phone field has to be valid.
    val attributes = state.data.values
    val emailsValid = attributes.filterIsInstance<EmailAttribute>()
        .all { it.email.isNullOrEmpty() || Emails.isValid(it.email) }
    val phonesValid = attributes.filterIsInstance<PhoneAttribute>()
        .map { it.phone }
        .all { it == null || it.rawPhone.isEmpty() || phoneNumberHelper.isValid(it) }
    val customEmailsValid = attributes.filterIsInstance<CustomEmailAttribute>()
        .all { it.value.isNullOrEmpty() || Emails.isValid(it.value) }
    val customPhonesValid = attributes.filterIsInstance<CustomPhoneAttribute>()
        .map { it.value }
        .all { it == null || it.rawPhone.isEmpty() || phoneNumberHelper.isValid(it) }
    val attributesValid = emailsValid && phonesValid && customEmailsValid && customPhonesValid

    // Example: under REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE, a given name, a surname, no email and
    // a valid phone enable save. Adding an extra email attribute containing invalid text makes
    // attributesValid false and disables save under every validation type.
    return when (props.contactValidationType) {
      REQUIRE_FIRST_LAST_EMAIL -> attributesValid && hasName && hasLast && hasEmail
      REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE ->
        attributesValid && hasName && hasLast && (hasEmail || hasPhone)
      REQUIRE_AT_LEAST_ONE_FIELD -> attributesValid && (hasName || hasLast || hasEmail || hasPhone)
    }
  }

  /**
   * Here bypassPermissionsCheck carries the combined editPermissionGranted from render. Email,
   * address and phone rows, and groups with their own permission, are skipped when not allowed.
   * The remaining rows have no check here, and unknown attribute types are skipped.
   */
  private fun ContactAttribute.toEditRow(
    context: RenderContext,
    bypassPermissionsCheck: Boolean,
  ): Pair<EditCustomerRow?, Screen<*, *>?> = when (this) {
    is CustomBooleanAttribute -> {
      // A null value is shown as off. Each toggle sends the update at once, without waiting for
      // save.
      EditCustomerRow.BooleanRow(key, name, value ?: false) { newValue ->
        context.actionSink.send(updateAttributeAction(copy(value = newValue)))
      } to null
    }

    is EmailAttribute -> {
      if (hasPermission(bypassPermissionsCheck, CUSTOMER_CONTACT_INFO_READ)) {
        // Each edit text key combines a type prefix with the attribute key, so two fields of
        // different types never share text state.
        EditCustomerRow.EmailRow(key, res.getString(R.string.crm_edit_customer_email_address),
            context.renderEditText1(email ?: "", "email:$key") {
              updateAttributeAction(copy(email = it))
            }) to null
      } else {
        SKIP_ROW
      }
    }

    is CustomEmailAttribute -> {
      if (hasPermission(bypassPermissionsCheck, CUSTOMER_CONTACT_INFO_READ)) {
        EditCustomerRow.EmailRow(key, name,
            context.renderEditText1(value ?: "", "custom_email:$key") {
              updateAttributeAction(copy(value = it))
            }) to null
      } else {
        SKIP_ROW
      }
    }

    is CompanyAttribute -> EditCustomerRow.TextRow(
        key, res.getString(R.string.crm_edit_customer_company),
        res.getInteger(R.integer.crm_company_max_length),
        context.renderEditText1(companyName ?: "", "company:$key") {
          updateAttributeAction(copy(companyName = it))
        }
    ) to null

    is ReferenceAttribute -> EditCustomerRow.TextRow(
        key, res.getString(R.string.crm_edit_customer_reference_id),
        res.getInteger(R.integer.crm_reference_id_max_length),
        context.renderEditText1(referenceId ?: "", "reference:$key") {
          updateAttributeAction(copy(referenceId = it))
        }
    ) to null

    is CustomTextAttribute -> EditCustomerRow.CustomTextRow(
        key, name, res.getInteger(R.integer.crm_custom_text_max_length),
        context.renderEditText1(value ?: "", "custom_text:$key") {
          updateAttributeAction(copy(value = it))
        }
    ) to null

    is CustomNumberAttribute -> EditCustomerRow.NumberRow(
        key, name,
        context.renderEditText1(value ?: "", "custom_number:$key") {
          updateAttributeAction(copy(value = it))
        }
    ) to null

    is CustomEnumAttribute -> {
      val title = name
      // Tapping opens the enum list picker phase. The row itself only displays the current
      // selections.
      EditCustomerRow.EnumRow(key, title, value ?: emptyList()) {
        context.actionSink.send(showEnumEditorAction(this))
      } to null
    }

    is NameAttribute -> {
      val firstNameHint = res.getString(R.string.first_name)
      val lastNameHint = res.getString(R.string.last_name)
      val firstNameEdit = context.renderEditText1(
          firstName ?: "",
          "first_name:$key"
      ) { newFirstName ->
        logEditorEvent("First Name")
        // Blank input is stored as null, so clearing the field removes the first name instead of
        // keeping whitespace.
        val newName = copy(firstName = newFirstName.ifBlank { null })
        updateAttributeAction(newName)
      }

      val lastNameEdit = context.renderEditText1(
          lastName ?: "",
          "last_name:$key"
      ) { newLastName ->
        logEditorEvent("Last Name")
        val newName = copy(lastName = newLastName.ifBlank { null })
        updateAttributeAction(newName)
      }

      // For JP merchants the last name field comes first; every other country gets first name
      // first.
      when (merchantCountryCode) {
        CountryCode.JP -> EditCustomerRow.NameRow(key, lastNameHint, lastNameEdit, firstNameHint, firstNameEdit)
        else -> EditCustomerRow.NameRow(key, firstNameHint, firstNameEdit, lastNameHint, lastNameEdit)
      } to null
    }

    is GroupsAttribute -> checkPermissionAndBuildEditRow(
        bypassPermissionsCheck,
        CUSTOMER_GROUP_READ
    ) {
      // Groups check CUSTOMER_GROUP_READ instead of the contact-info default. Groups without a
      // display_name are left out of the row text, and tapping starts a group load.
      EditCustomerRow.GroupsRow(
          key, res.getString(R.string.crm_edit_customer_groups),
          groups.orEmpty().mapNotNull { it.display_name }
      ) {
        context.actionSink.send(loadGroupsAction(this))
      } to null
    }

    is AddressAttribute -> checkPermissionAndBuildEditRow(bypassPermissionsCheck) {
      // The address child returns a body, drawn inside the row, and an optional dialog that
      // becomes the overlay. A missing address starts from an all-null Address.
      val addressScreen = context.renderChild(
          addressWorkflow,
          AddressProps(
              address ?: Address(null, null, null, null, null, null),
              merchantCountryCode
          ),
          "address:$key"
      ) { newAddress -> updateAttributeAction(copy(address = newAddress)) }
      EditCustomerRow.AddressRow(
          key, res.getString(R.string.crm_edit_customer_address), addressScreen.body
      ) to addressScreen.dialog?.asLegacyScreen()
    }

    is CustomAddressAttribute -> checkPermissionAndBuildEditRow(bypassPermissionsCheck) {
      // The stored value is converted to Address for the child, and each change is converted back
      // with toGlobalAddress before storing.
      val addressScreen = context.renderChild(
          addressWorkflow,
          AddressProps(
              value?.let { RolodexProtoHelper.toAddress(it) }
                  ?: Address(null, null, null, null, null, null),
              merchantCountryCode
          ),
          "custom_address:$key"
      ) { newAddress ->
        updateAttributeAction(copy(value = RolodexProtoHelper.toGlobalAddress(newAddress)))
      }
      EditCustomerRow.AddressRow(key, name, addressScreen.body) to
          addressScreen.dialog?.asLegacyScreen()
    }

    is BirthdayAttribute -> EditCustomerRow.DateRow(
        key, res.getString(R.string.crm_edit_customer_birthday),
        formatDate(date, includeYear) ?: ""
    ) {
      context.actionSink.send(showBirthdayEditorAction(this))
    } to null

    is CustomDateAttribute -> EditCustomerRow.DateRow(key, name, formatDate(value) ?: "") {
      context.actionSink.send(showDateEditorAction(this))
    } to null

    is PhoneAttribute -> checkPermissionAndBuildEditRow(bypassPermissionsCheck) {
      // A missing phone starts as an empty number in the merchant's country. The child's dialog,
      // if any, becomes the overlay.
      val phoneRendering = context.renderChild(
          phoneWorkflow,
          phone ?: PhoneNumber(merchantCountryCode, ""),
          "phone:$key"
      ) { newPhone -> updateAttributeAction(copy(phone = newPhone)) }
      EditCustomerRow.PhoneRow(
          key, res.getString(R.string.crm_edit_customer_phone), phoneRendering.body
      ) to phoneRendering.dialog
    }

    is CustomPhoneAttribute -> checkPermissionAndBuildEditRow(bypassPermissionsCheck) {
      val phoneRendering = context.renderChild(
          phoneWorkflow,
          value ?: PhoneNumber(merchantCountryCode, ""),
          "custom_phone:$key"
      ) { newPhone -> updateAttributeAction(copy(value = newPhone)) }
      EditCustomerRow.PhoneRow(key, name, phoneRendering.body) to phoneRendering.dialog
    }

    else -> SKIP_ROW
  }

  /**
   * The month is made zero-based for Times.asDate; for example March gives 2. A year-less date is
   * formatted with the fixed year shown and the no-year format. An IllegalArgumentException yields
   * null, which callers render as "".
   */
  private fun formatDate(
    date: LocalDate?,
    includeYear: Boolean = true
  ): String? {
    return if (date != null) {
      try {
        if (includeYear) {
          longForm.format(Times.asDate(date.year, date.monthValue - 1, date.dayOfMonth))
        } else {
          longFormNoYear.format(Times.asDate(2000, date.monthValue - 1, date.dayOfMonth))
        }
      } catch (_: IllegalArgumentException) {
        null
      }
    } else {
      null
    }
  }

  /**
   * Name changes return without logging here, because the name fields log "First Name" or "Last
   * Name" themselves. A custom field logs "Custom Field:" plus the analytics name of its original
   * type, then "-" and the attribute name.
   */
  internal fun logAttributeChanged(attribute: ContactAttribute) {
    val analyticsName = when (attribute) {
      is NameAttribute -> return
      is PhoneAttribute -> "Phone"
      is EmailAttribute -> "Email"
      is AddressAttribute -> "Address"
      is GroupsAttribute -> "Group"
      is BirthdayAttribute -> "Birthday"
      is CompanyAttribute -> "Company"
      is ReferenceAttribute -> "Reference Id"
      is CustomAttribute<*> -> {
        val typeAnalyticsName = RolodexContactHelper.getAnalyticsName(attribute.original.type!!)
        "Custom Field:$typeAnalyticsName-${attribute.name}"
      }
    }
    logEditorEvent(analyticsName)
  }

  /**
   * The event is only queued. It reaches analytics through the worker started in render, after
   * distinctUntilChanged.
   */
  private fun logEditorEvent(event: String) {
    analyticsRelay.accept(event)
  }

  /**
   * Tags each event with the props' CRM scope type and flow type.
   */
  internal fun logContactEvent(
    analytics: Analytics,
    props: EditCustomerProps,
    event: String
  ) {
    analytics.logEvent(
        UpdateCustomerAnalytics.createEditContactEvent(
            props.maybeCrmScopeType,
            props.type,
            event
        )
    )
  }

  /**
   * associateByTo a LinkedHashMap keeps the helper's order for the rows. If two attributes share a
   * key, the later one wins. The schema is stored for later rebuilds by updateContactDataAction.
   */
  internal fun updateSchemaAction(
    schema: AttributeSchema
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    val data = RolodexContactHelper.getOrderedAttributes(state.contact, schema, phoneNumberHelper)
        .associateByTo(LinkedHashMap<String, ContactAttribute>()) { it.key }
    state = state.copy(data = data, schema = schema, phase = ShowingList)
  }

  /**
   * Restores a whole state, including its phase. The error dialog uses it for both cancel and
   * retry.
   */
  internal fun setStateAction(
    newState: EditCustomerState
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    state = newState
  }

  /**
   * The name is merged only when non-blank. The phone is parsed, re-serialized and merged only if
   * the result is non-blank. The email is merged only when valid. The rows are then rebuilt from
   * the updated contact with the stored schema so they show the merged values.
   */
  private fun updateContactDataAction(
    contactData: ContactData
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    var contact = state.contact
    if (contactData.name.isNotBlank()) {
      contact = RolodexContactHelper.withName(contact, contactData.name)
    }
    val phone = phoneNumberHelper.formatNumberForSerialization(
        phoneNumberHelper.parseNumber(contactData.phone)
    )
    if (!phone.isNullOrBlank()) {
      contact = RolodexContactHelper.withPhone(contact, phone)
    }
    val email = contactData.email
    if (email.isNotBlank() && Emails.isValid(email)) {
      contact = RolodexContactHelper.withEmail(contact, email)
    }
    val data = RolodexContactHelper.getOrderedAttributes(contact, state.schema, phoneNumberHelper)
        .associateByTo(LinkedHashMap<String, ContactAttribute>()) { it.key }
    state = state.copy(contact = contact, data = data, phase = ShowingList)
  }

  /**
   * Logs the change first, then updates both the row map and the contact so that save sends what
   * the rows show. The map is copied so the previous state is not touched. put on an existing key
   * keeps that row's position.
   */
  internal fun updateAttributeAction(
    attribute: ContactAttribute,
    shouldShowList: Boolean = false
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    logAttributeChanged(attribute)
    val data = LinkedHashMap(state.data).apply { put(attribute.key, attribute) }
    state = state.copy(
        contact = withContactAttribute(state.contact, attribute, phoneNumberHelper),
        data = data,
        phase = if (shouldShowList) ShowingList else state.phase
    )
  }

  /**
   * Each editor-opening action tells the x2 runner the seller is creating a customer before
   * switching phase.
   */
  internal fun showEnumEditorAction(
    enumAttribute: CustomEnumAttribute
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    x2Runner.sellerCreatingCustomer()
    state = state.copy(phase = EditingEnum(enumAttribute))
  }

  internal fun loadGroupsAction(
    groupsAttribute: GroupsAttribute
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    // refreshGroups = true makes every groups editor opening reload groups.
    state = state.copy(phase = LoadingGroups(groupsAttribute, refreshGroups = true))
  }

  internal fun showGroupsEditorAction(
    groupsAttribute: GroupsAttribute,
    groups: List<Group>
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    x2Runner.sellerCreatingCustomer()
    state = state.copy(phase = EditingGroups(groupsAttribute, groups))
  }

  internal fun showBirthdayEditorAction(
    birthdayAttribute: BirthdayAttribute
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    x2Runner.sellerCreatingCustomer()
    state = state.copy(phase = EditingBirthday(birthdayAttribute))
  }

  internal fun showDateEditorAction(
    dateAttribute: CustomDateAttribute
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    x2Runner.sellerCreatingCustomer()
    state = state.copy(phase = EditingDate(dateAttribute))
  }

  private fun updateBranAvailability(
    branAvailable: Boolean
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    // Only the x2 sub-state changes, leaving phase and data as they are.
    state = state.copy(x2State = state.x2State.copy(isBranAvailable = branAvailable))
  }

  private fun updateBuyerVisibility(
    canDisplayDetailsToBuyer: Boolean
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    state = state.copy(
        x2State = state.x2State.copy(canDisplayDetailsToBuyer = canDisplayDetailsToBuyer)
    )
  }

  /**
   * Emits the saved contact with the flow type and result key, leaving state as it was.
   */
  private fun saveSuccessfulAction(
    props: EditCustomerProps,
    contact: Contact
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    setOutput(EditCustomerOutput.EditCustomerSaved(props.type, props.updateCustomerResultKey, contact))
  }

  /**
   * A null cancelState makes cancel close the workflow. A null retryState hides the retry button.
   */
  internal fun showNetworkErrorAction(
    errorMessage: TextModel<CharSequence>,
    cancelState: EditCustomerState? = null,
    retryState: EditCustomerState? = null
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    state = state.copy(phase = ShowingNetworkError(errorMessage, cancelState, retryState))
  }

  /**
   * Logs "Cancel" unless told not to, as when the permission request is cancelled.
   */
  internal fun closeAction(
    props: EditCustomerProps,
    logCloseEvent: Boolean = true
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = action {
    if (logCloseEvent) {
      logContactEvent(analytics, props, "Cancel")
    }
    setOutput(EditCustomerOutput.EditCustomerCanceled(props.type, props.updateCustomerResultKey))
  }

  /**
   * The row lambda runs only when permission holds, so the address and phone children are not
   * rendered at all for skipped rows.
   */
  private fun checkPermissionAndBuildEditRow(
    bypassPermissionsCheck: Boolean,
    permissionToCheck: Permission = CUSTOMER_CONTACT_INFO_READ,
    editRowCreator: () -> Pair<EditCustomerRow?, Screen<*, *>?>
  ): Pair<EditCustomerRow?, Screen<*, *>?> {
    return if (hasPermission(bypassPermissionsCheck, permissionToCheck)) {
      editRowCreator()
    } else {
      SKIP_ROW
    }
  }

  /**
   * A true bypass skips the checker entirely.
   */
  private fun hasPermission(
    bypass: Boolean,
    permission: Permission
  ): Boolean = bypass || permissionChecker.isExperimentalPermissionGranted(permission)

  // Keeps the passcode timer disabled while this workflow is running.
  private class PasscodeWorker(
    private val passcodeEmployeeManagement: PasscodeEmployeeManagement
  ) : LifecycleWorker() {
    // Handed to disableTimer when the worker starts, and completed only when the worker stops,
    // which marks the end of this workflow's run.
    private val workflowCompleted = CompletableSubject.create()

    override fun onStarted() {
      passcodeEmployeeManagement.disableTimer(workflowCompleted)
    }

    override fun onStopped() {
      workflowCompleted.onComplete()
    }
  }

  companion object {
    /**
     * Years subtracted from today to pick the birthday picker's starting date when no birthday is
     * stored.
     */
    const val DEFAULT_AGE = 20L
    /**
     * Years subtracted from today to set the latest selectable birthday.
     */
    const val MIN_AGE = 13L

    /**
     * Key for the contact book row, kept apart from the schema-derived attribute keys.
     */
    const val CONTACT_BOOK_ROW_KEY = "fake:contact-book"
    const val X2_EDITOR_WORKER_KEY = "x2 editor"
    const val X2_BRAN_WORKER_KEY = "x2 bran"
    const val X2_BUYER_VISIBILITY_WORKER_KEY = "x2 buyer visibility"
    const val CHECKING_PERMISSION_WORKFLOW_KEY = "checking permission"
    const val ANALYTICS_WORKER_KEY = "analytics"
    const val PASSCODE_WORKER_KEY = "passcode"

    /**
     * A null row with no overlay. render's mapNotNull drops it from the list, and the overlay
     * search ignores it.
     */
    val SKIP_ROW: Pair<EditCustomerRow?, Screen<*, *>?> = null to null
  }
}
