/*
 * Binds a customer profile screen to a Runner that supplies the contact, its loading state, the
 * title and every navigation call the screen makes. When the buyer-profile-disabled flag is on,
 * attach hides the profile container, sets back handling and an untitled action bar, and stops
 * there. Otherwise it looks up the views and subscribes to the loading state, which switches
 * between the spinner, the content and an error-bar message. It then derives a canTakeAction
 * stream that enables or disables the drop-down items, the exposed actions and the footer buttons.
 * Each profile section subscribes separately to the same contact observable, and every
 * subscription is registered through Rx2Views.disposeOnDetach against the root view. The exposed
 * actions depend on the path type, and they appear either as an action-bar button or as drop-down
 * rows, depending on device size.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.DropDownContainer;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.profile.fieldhelp.FieldHelpDialogProps;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoButtonType;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.edit.UpdateCustomerEventLogger;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerFlowAction;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState;
import com.squareup.ui.crm.flow.CrmScopeType;
import com.squareup.ui.crm.flow.CrmScopeTypeKt;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.AppointmentsSectionView;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionRunner;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionView;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.InvoicesSectionRunner;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.NotesSectionView;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.crm.v2.profile.SimpleSectionView;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.ShortTimes;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.threeten.bp.Instant;

import shadow.com.squareup.coordinators.Coordinator;

import static com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_CREATE;
import static com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_DELETE;
import static com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_READ;
import static com.squareup.permissions.Permission.CUSTOMER_DELETE;
import static com.squareup.permissions.Permission.CUSTOMER_MERGE;
import static com.squareup.settings.server.Features.Feature.CRM_DISABLE_BUYER_PROFILE;
import static com.squareup.settings.server.Features.Feature.CRM_MERGE_CONTACTS;
import static com.squareup.settings.server.Features.Feature.CRM_NOTES;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
import static com.squareup.util.Views.findById;
import static com.squareup.util.rx2.Rx2Views.debouncedOnClicked;

/**
 * The section and button fields are assigned in bindViews, so every attach helper below depends on
 * bindViews having run first in attach. In the disabled-profile path only actionBar and
 * profileContainer are ever set.
 */
public class ViewCustomerCoordinator extends Coordinator {

    /**
     * The error bar uses one tag for both adding and removing this message, so a later VALID state
     * clears the message that an earlier ERROR state added.
     */
    private static final String ERROR_TAG_LOAD_FAILED = "Load";

    /**
     * The only source of contact data, loading state, title and path type. Every button and
     * section click on this screen ends in one of its methods.
     */
    final Runner runner;

    private final Device device;
    private final CustomerManagementSettings customerManagementSettings;
    private final Res res;
    private final Features features;
    private final Clock clock;
    private final LoyaltySettings loyaltySettings;
    private final Analytics analytics;
    private final ErrorsBarPresenter errorBarPresenter;
    private final PersonalInformationViewDataRenderer personalInformationViewDataRenderer;
    private final CardOnFileViewDataRenderer cardOnFileViewDataRenderer;
    private final NotesSectionDataRenderer notesSectionDataRenderer;
    private final ViewCustomerConfiguration viewCustomerConfiguration;
    private final BuyerSummaryDataRenderer buyerSummaryDataRenderer;
    private final InvoicesSectionDataRenderer invoicesSectionDataRenderer;
    private final FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer;
    private final ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier;
    /**
     * Used two ways: to decide whether the card-on-file section is shown, and to gate the card and
     * menu actions behind a permission check when they are tapped.
     */
    private DirectoryPermissionChecker directoryPermissionChecker;
    /**
     * Consulted by canMessageContact. When its enabled() returns true, messaging is allowed
     * whatever the contact's email subscriptions say.
     */
    private MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility;

    private SimpleSectionView personalInfoSection;
    private CardOnFileSectionView cardOnFileSection;
    private NotesSectionView notesSection;
    private AppointmentsSectionView upcomingAppointmentsSection;
    private AppointmentsSectionView pastAppointmentsSection;
    private ProfileAttachmentsSectionView profileAttachmentsSection;
    private SimpleSectionView invoicesSection;
    private LoyaltySectionView loyaltySection;
    private RewardsSectionView rewardsSection;
    private SimpleSectionView buyerSummarySection;
    private ActivityListSectionView activityListSection;
    private SimpleSectionView additionalInfoSection;
    private FrequentItemsSectionView frequentItemsSection;
    private DropDownContainer dropDownContainer;
    private MarinActionBar actionBar;

    /**
     * These two are toggled by the loading-state subscription in attach. Both are hidden on ERROR,
     * so at that point only the error bar explains the empty screen.
     */
    private View progressBar;
    private View contentContainer;
    private View footerButtonContainer;
    private ViewGroup profileContainer;
    /**
     * Configured only on the retail home applet path. On every other path the footer container
     * that holds these buttons is set to GONE.
     */
    private NohoButton messageFooterButton;
    private NohoButton addToSaleFooterButton;

    // Exposed Actions that can be the pinned action or trigger by the drop down (other, overflow)
    public enum ExposedAction {
        /**
         * Each constant carries four things: a long title for drop-down rows, a short title for
         * the action-bar secondary button, an analytics action name, and the flow action passed to
         * the wrapper workflow notifier.
         */
        NewSale(
                R.string.new_sale_with_customer,
                R.string.new_sale_with_customer_shortened,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_NEW_SALE,
                ViewCustomerFlowAction.NewSaleAction),
        NewAppointment(
                R.string.book_new_appointment_with_customer,
                R.string.book_new_appointment_with_customer_shortened,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT,
                ViewCustomerFlowAction.NewAppointmentAction),
        AddToSale(
                R.string.crm_add_customer_title,
                R.string.crm_add_to_sale,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_TO_SALE,
                ViewCustomerFlowAction.AddToSaleAction),
        /**
         * The three remove constants share RemoveCustomerAction for the notifier, and
         * getExposedActionAction maps all three to runner.removeThisCustomer. Only their titles
         * and analytics names tell them apart.
         */
        RemoveFromSale(
                R.string.crm_remove_customer_from_sale,
                R.string.crm_remove_customer_from_sale_shortened,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_SALE,
                ViewCustomerFlowAction.RemoveCustomerAction),
        RemoveFromInvoice(
                R.string.crm_remove_customer_from_invoice,
                R.string.crm_remove_customer_from_invoice_shortened,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_INVOICE,
                ViewCustomerFlowAction.RemoveCustomerAction),
        RemoveFromEstimate(
                R.string.crm_remove_customer_from_estimate,
                R.string.crm_remove_customer_from_estimate_shortened,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_ESTIMATE,
                ViewCustomerFlowAction.RemoveCustomerAction),
        TransferLoyalty(
                R.string.crm_loyalty_transfer_account,
                R.string.crm_loyalty_transfer_account_short,
                RegisterActionName.CRM_V2_VIEW_PROFILE_TRANSFER_LOYALTY,
                ViewCustomerFlowAction.TransferLoyaltyAction);

        /**
         * Both title fields are string resource ids. bindExposedActions passes longTitle to
         * TextView.setText for drop-down rows, and resolves shortTitle through res for the
         * action-bar button.
         */
        public int longTitle;
        public int shortTitle;
        public RegisterActionName registerActionName;
        public ViewCustomerFlowAction actionForWrapperWorkflowEvent;

        ExposedAction(
                int longTitleResId,
                int shortTitleResId,
                RegisterActionName registerActionName,
                ViewCustomerFlowAction actionForWrapperWorkflowEvent) {
            longTitle = longTitleResId;
            shortTitle = shortTitleResId;
            this.registerActionName = registerActionName;
            this.actionForWrapperWorkflowEvent = actionForWrapperWorkflowEvent;
        }
    }

    /**
     * All collaborators arrive by injection. Nothing touches the view here, because the views only
     * exist once attach is called.
     */
    @Inject
    public ViewCustomerCoordinator(
            Runner runner,
            Device device,
            CustomerManagementSettings customerManagementSettings,
            Res res,
            Features features,
            Clock clock,
            LoyaltySettings loyaltySettings,
            Analytics analytics,
            ErrorsBarPresenter errorBarPresenter,
            PersonalInformationViewDataRenderer personalInformationViewDataRenderer,
            CardOnFileViewDataRenderer cardOnFileViewDataRenderer,
            NotesSectionDataRenderer notesSectionDataRenderer,
            ViewCustomerConfiguration viewCustomerConfiguration,
            InvoicesSectionDataRenderer invoicesSectionDataRenderer,
            BuyerSummaryDataRenderer buyerSummaryDataRenderer,
            FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer,
            ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
            DirectoryPermissionChecker directoryPermissionChecker,
            MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility) {
        this.runner = runner;
        this.device = device;
        this.customerManagementSettings = customerManagementSettings;
        this.res = res;
        this.features = features;
        this.clock = clock;
        this.loyaltySettings = loyaltySettings;
        this.analytics = analytics;
        this.errorBarPresenter = errorBarPresenter;
        this.personalInformationViewDataRenderer = personalInformationViewDataRenderer;
        this.cardOnFileViewDataRenderer = cardOnFileViewDataRenderer;
        this.notesSectionDataRenderer = notesSectionDataRenderer;
        this.viewCustomerConfiguration = viewCustomerConfiguration;
        this.buyerSummaryDataRenderer = buyerSummaryDataRenderer;
        this.invoicesSectionDataRenderer = invoicesSectionDataRenderer;
        this.frequentItemsSectionDataRenderer = frequentItemsSectionDataRenderer;
        // Caps the error bar at one message, so the load-failure text under ERROR_TAG_LOAD_FAILED
        // is shown alone.
        this.errorBarPresenter.setMaxMessages(1);
        this.viewCustomerEventNotifier = viewCustomerEventNotifier;
        this.directoryPermissionChecker = directoryPermissionChecker;
        this.messagesDashboardLauncherVisibility = messagesDashboardLauncherVisibility;
    }

    /**
     * Order matters in this method. Views are bound first, then loading state and action
     * availability are wired, then the drop-down items, and finally each profile section and the
     * footer, all fed from the same contact observable.
     */
    @Override public void attach(final View view) {
        // With this flag on, the method returns before bindViews. No section, drop-down or footer
        // subscription is created, and only the back handling and an untitled action bar are set
        // up.
        if (features.isEnabled(CRM_DISABLE_BUYER_PROFILE)) {
            hideProfile(view);
            return;
        }

        // This must come before everything below, because the attach helpers and
        // bindDropDownAction read the section and container fields it assigns.
        bindViews(view);

        HandlesBack.Helper.setBackHandler(view, runner::goBackFromViewCustomer);
        // Sets up the up button before any title arrives. The title() subscription below later
        // calls the same method again with real text.
        updateActionBar(null);

        // UNINITIALIZED and LOADING show only the spinner. VALID clears any earlier load error and
        // shows the content. ERROR adds the error message and hides both the spinner and the
        // content.
        Rx2Views.disposeOnDetach(view, () -> runner.contactLoadingState().subscribe(
                loadingState -> {
                    switch (loadingState) {
                        case UNINITIALIZED:
                        case LOADING:
                            Views.setVisibleOrGone(progressBar, true);
                            Views.setVisibleOrGone(contentContainer, false);
                            break;
                        case VALID:
                            errorBarPresenter.removeError(ERROR_TAG_LOAD_FAILED);
                            Views.setVisibleOrGone(progressBar, false);
                            Views.setVisibleOrGone(contentContainer, true);
                            break;
                        case ERROR:
                            errorBarPresenter.addError(ERROR_TAG_LOAD_FAILED,
                                    res.getString(R.string.crm_contact_loading_error));
                            Views.setVisibleOrGone(progressBar, false);
                            Views.setVisibleOrGone(contentContainer, false);
                            break;
                        default:
                            break;
                    }
                }));

        // Actions are enabled only once the contact has loaded and the profile is editable.
        final Observable<Contact> contactObservable = runner.contactForViewCustomerScreen();
        // An action is allowed only when the contact state is VALID and the screen is not
        // read-only. distinctUntilChanged keeps repeated states from re-emitting the same boolean.
        Observable<Boolean> canTakeAction = runner.contactLoadingState()
                .map(state -> state == ContactLoadingState.VALID)
                .map(isValid -> isValid && !runner.isViewCustomerReadOnly())
                .distinctUntilChanged();

        // Only in loyalty-transfer mode is the contact itself taken into account, so the transfer
        // action can be refused for a contact that already has a loyalty account.
        if (runner.isForTransferringLoyalty()) {
            // withLatestFrom drops any canTakeAction emission that arrives before
            // contactObservable has emitted at least once. That is why startWith below supplies an
            // initial value.
            canTakeAction = canTakeAction
                    .withLatestFrom(contactObservable, Pair::new)
                    // For loyalty transfer, the action is not allowed if the contact already
                    // has a loyalty account.
                    .map(tuple -> {
                        boolean canDoAction = tuple.getFirst();
                        Contact contact = tuple.getSecond();
                        // For example, take a VALID state on a screen that is not read-only, with
                        // a contact whose loyalty token is non-empty: the result is true && false,
                        // so the action is disabled.
                        return canDoAction &&
                                RolodexContactHelper.getLoyaltyTokenForContact(contact).isEmpty();
                    })
                    .startWith(false)
                    .distinctUntilChanged();
        }

        // Each emitted title rebuilds the up button, text and glyph through updateActionBar.
        Rx2Views.disposeOnDetach(view, () ->
                runner.title().subscribe(this::updateActionBar)
        );

        // May hide the overflow custom view and the secondary button that bindViews configured. It
        // also binds the exposed drop-down rows to the same canTakeAction stream as the items
        // below.
        bindExposedActions(view, canTakeAction);

        View editAction = findById(view, R.id.crm_profile_action_edit);
        // Uses the overload that neither closes the drop-down nor checks a permission. The
        // analytics call is made inside the logger callback that is handed to
        // showUpdateCustomerV2.
        bindDropDownAction(view, editAction, true, canTakeAction,
                () -> runner.showUpdateCustomerV2(analytics ->
                        analytics.logAction(
                                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_EDIT)));

        View addCardOnFileAction = findById(view, R.id.crm_profile_action_add_card_on_file);
        // Shown only when card on file is enabled in customer management settings. This overload
        // passes a null permission through to runWhenExperimentalPermissionGranted.
        bindDropDownAction(view, addCardOnFileAction, customerManagementSettings
                .isCardOnFileEnabled(), canTakeAction,
                runner::showSaveCardToCustomerScreenV2,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_CARD);

        View addNoteAction = findById(view, R.id.crm_profile_action_add_note);
        bindDropDownAction(view, addNoteAction, features.isEnabled(CRM_NOTES),
                canTakeAction, runner::showCreateNoteScreen,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_ADD_NOTE);

        View uploadFileAction = findById(view, R.id.crm_profile_action_upload_file);
        // Visibility follows the same runner flag that decides whether the attachments section is
        // shown.
        bindDropDownAction(view, uploadFileAction, runner.showProfileAttachmentsSection(), canTakeAction,
                runner::showUploadFileBottomSheet,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_UPLOAD_FILE);

        View sendMessageAction = findById(view, R.id.crm_profile_action_send_message);
        // Always visible. It is enabled only when actions are allowed and canMessageContact
        // accepts the current contact. combineLatest needs both sources to emit, so
        // startWith(false) keeps the item disabled until then.
        bindDropDownAction(view, sendMessageAction, true,
                Observable.combineLatest(canTakeAction, contactObservable, (canDoAction, contact)
                                 -> (canDoAction && canMessageContact(contact)))
                        .startWith(false),
                runner::showSendMessage,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE
        );

        View mergeCustomerAction = findById(view, R.id.crm_profile_action_merge_customer);
        // Merge needs the feature flag, and the screen must be opened from the customers applet or
        // the retail home applet.
        boolean shouldShowMergeAction = features.isEnabled(CRM_MERGE_CONTACTS) &&
                (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET ||
                        runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET);
        // After the click, the action runs only once the CUSTOMER_MERGE permission check passes.
        bindDropDownAction(view, mergeCustomerAction, shouldShowMergeAction,
                canTakeAction, runner::showMergeContacts,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_MERGE_PROFILE, CUSTOMER_MERGE);

        View deleteCustomerAction = findById(view, R.id.crm_profile_action_delete_customer);
        // From here the same local holds the delete item's visibility. The rule is the same applet
        // or retail home path test, without the merge feature flag.
        shouldShowMergeAction =
                runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET ||
                        runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
        // Delete is gated at tap time by the CUSTOMER_DELETE permission.
        bindDropDownAction(view, deleteCustomerAction, shouldShowMergeAction,
                canTakeAction, runner::showDeleteSingleCustomerScreen,
                RegisterActionName.CRM_V2_VIEW_PROFILE_MENU_DELETE_CUSTOMER, CUSTOMER_DELETE);

        // Each helper subscribes to contactObservable on its own, so every new contact emission
        // refreshes every section.
        attachPersonalInformationSection(view, contactObservable);
        attachCardOnFile(view, contactObservable);
        attachNoteSection(view, contactObservable);
        attachAppointmentsSections(view, contactObservable);
        attachProfileAttachmentsSection(view, contactObservable);
        attachInvoicesSection(view, contactObservable);
        attachLoyaltySection(view, contactObservable);
        attachRewardsSection(view, contactObservable);
        attachBuyerSummary(view, contactObservable);
        attachActivityList(view, contactObservable);
        attachAdditionalInfo(view, contactObservable);
        attachFrequentItemsSection(view, contactObservable);
        // startWith(false) lets the footer render, disabled, as soon as a contact arrives, even if
        // canTakeAction has not emitted yet.
        attachFooterButton(view, contactObservable, canTakeAction.startWith(false));
    }

    /**
     * Fills the personal information section and routes its edit button and field help requests to
     * the runner.
     */
    private void attachPersonalInformationSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        // switchMap drops view data still pending for an older contact when a newer one arrives.
        // The second argument makes the rows editable only when the screen is not read-only.
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .switchMap(contact -> personalInformationViewDataRenderer
                        .toViewData(contact, !runner.isViewCustomerReadOnly()))
                .subscribe(personalInfoSection::setViewData));

        // Opens the same update screen as the drop-down edit item, but logs the personal-section
        // analytics name instead.
        Rx2Views.disposeOnDetach(view, () -> personalInfoSection.onEditButtonClicked()
                .subscribe(__ -> {
                    runner.showUpdateCustomerV2(
                            analytics -> analytics.logAction(
                                    RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_PERSONAL));
                }));

        // Each help request emitted by the section opens a dialog built from the props it carries.
        Rx2Views.disposeOnDetach(view, () -> personalInfoSection.getFieldHelpDialogPropsRelay()
                .subscribe(fieldHelpDialogProps -> {
                    runner.showFieldHelpDialog(fieldHelpDialogProps);
                }));
    }

    /**
     * The section is shown only when card on file is enabled and the read permission is granted.
     * In every other case it is hidden, and no subscription is made.
     */
    private void attachCardOnFile(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        if (customerManagementSettings.isCardOnFileEnabled()
                                    && directoryPermissionChecker.isExperimentalPermissionGranted
                                    (CUSTOMER_CARDONFILE_READ)) {
            Rx2Views.disposeOnDetach(view, () -> contactObservable
                    .map(contact -> cardOnFileViewDataRenderer
                            .viewData(contact, !runner.isViewCustomerReadOnly()))
                    .subscribe(cardOnFileSection::setViewData));

            // Adding and unlinking are checked again at tap time against the create and delete
            // permissions. Logging and navigation happen only inside the granted callback.
            Rx2Views.disposeOnDetach(view, () -> cardOnFileSection.addCardClicked()
                    .subscribe(__ -> {
                        directoryPermissionChecker.runWhenExperimentalPermissionGranted
                                (CUSTOMER_CARDONFILE_CREATE, () -> {
                            analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_CARD);
                            runner.showSaveCardToCustomerScreenV2();
                        });
                    })
            );

            Rx2Views.disposeOnDetach(view, () -> cardOnFileSection.unlinkInstrumentClicked()
                    .subscribe(instrument -> {
                        directoryPermissionChecker.runWhenExperimentalPermissionGranted
                                (CUSTOMER_CARDONFILE_DELETE, () -> {
                            analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_REMOVE_CARD);
                            runner.showConfirmUnlinkInstrumentDialog(instrument);
                        });
                    })
            );
            // Made visible only after all three subscriptions are registered in this branch.
            cardOnFileSection.setVisibility(View.VISIBLE);
        } else {
            cardOnFileSection.setVisibility(View.GONE);
        }
    }

    private void attachNoteSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        // With the notes feature off, the section is hidden and none of its click streams are
        // subscribed.
        if (features.isEnabled(CRM_NOTES)) {
            // map rather than switchMap, because generateViewData returns view data directly for
            // each contact.
            Rx2Views.disposeOnDetach(view, () -> contactObservable
                    .map(notesSectionDataRenderer::generateViewData)
                    .subscribe(notesSection::setViewData));

            // Tapping a single note opens that note, and this is logged under the edit-note
            // analytics name.
            Rx2Views.disposeOnDetach(view, () -> notesSection.onNoteClicked()
                    .subscribe(note -> {
                        analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_NOTE);
                        runner.showViewNoteScreen(note);
                    }));

            Rx2Views.disposeOnDetach(
                    view, () -> notesSection.onAllNotesClicked().subscribe(__ ->
                            runner.showAllNotesScreen()
                    ));

            Rx2Views.disposeOnDetach(
                    view, () -> notesSection.onAddNoteClicked().subscribe(__ -> {
                        analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_NOTE);
                        runner.showCreateNoteScreen();
                    }));

        } else {
            notesSection.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds both the upcoming and past appointment sections from one summary request per contact
     * token. Their clicks are routed to the runner.
     */
    private void attachAppointmentsSections(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        // switchMap drops a pending summary for an older token when the contact changes. The path
        // type is read again on each emission, and both sections receive it.
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .map(contact -> contact.contact_token)
                .switchMap(viewCustomerConfiguration
                        .getCrmAppointmentsDataRenderer()::getAppointmentSummaryData)
                .subscribe(appointmentSummaryData -> {
                    final CrmScopeType pathType = runner.getPathType();
                    upcomingAppointmentsSection.setViewData(
                            appointmentSummaryData.upcomingAppointments, pathType);
                    pastAppointmentsSection.setViewData(
                            appointmentSummaryData.pastAppointments, pathType);
                })
        );

        // The upcoming section's header action starts a new appointment. The past section's header
        // is not subscribed here.
        Rx2Views.disposeOnDetach(view, () -> upcomingAppointmentsSection
                .getSectionHeaderActionClicked()
                .subscribe(__ -> runner.showCreateAppointment()));

        // Clicks from both sections are merged into one handler, which opens the detail screen for
        // the appointment id and occurrence start.
        Rx2Views.disposeOnDetach(view, () -> Observable.merge(
                upcomingAppointmentsSection.getAppointmentClicked(),
                pastAppointmentsSection.getAppointmentClicked())
                .subscribe(appointmentItemViewModel -> runner
                        .showAppointmentDetail(appointmentItemViewModel.appointmentId,
                                appointmentItemViewModel.occurrenceStart)));

        Rx2Views.disposeOnDetach(view, () ->
                upcomingAppointmentsSection.getOnViewAllClicked()
                        .subscribe(__ -> runner.showAllUpcomingAppointmentsScreen())
        );

        Rx2Views.disposeOnDetach(view, () ->
                pastAppointmentsSection.getOnViewAllClicked()
                        .subscribe(__ -> runner.showAllPastAppointmentsScreen())
        );
    }

    /**
     * Renders frequent items for each contact. Its view-all click is logged before it opens the
     * full list.
     */
    private void attachFrequentItemsSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .map(frequentItemsSectionDataRenderer::generateViewData)
                .subscribe(frequentItemsSection::setViewData));

        Rx2Views.disposeOnDetach(view,
                () -> frequentItemsSection.onViewAllClicked().subscribe(__ -> {
                    analytics.logAction(
                            RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_FREQUENT_ITEMS);
                    runner.showAllFrequentItemsScreen();
                })
        );
    }

    /**
     * Depends on the same runner flag as the upload-file drop-down item, so the section and the
     * menu entry appear or disappear together.
     */
    private void attachProfileAttachmentsSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        if (runner.showProfileAttachmentsSection()) {
            // The section receives the whole contact, not view data, and builds its own contents
            // from it.
            Rx2Views.disposeOnDetach(view, () ->
                    contactObservable.subscribe(contact -> profileAttachmentsSection
                            .setContact(contact))
            );

            Rx2Views.disposeOnDetach(view, () ->
                    profileAttachmentsSection.getOnUploadFilesClicked()
                            .subscribe(__ -> {
                                analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_ADD_FILES);
                                runner.showUploadFileBottomSheet();
                            }));

            Rx2Views.disposeOnDetach(view, () ->
                    profileAttachmentsSection.getOnViewAllClicked()
                            .subscribe(__ -> {
                                analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_FILES);
                                runner.showProfileAttachmentsScreen();
                            }));
        } else {
            profileAttachmentsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Loads invoice metrics per contact and renders them. The CUSTOMER_INVOICE_LINKING flag both
     * switches on the mini card and drives the invoice loader token.
     */
    private void attachInvoicesSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        boolean showMiniCard = features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING);

        // switchMapSingle discards a pending metrics request when a new contact arrives. The
        // result is a success-or-failure value. map transforms only the success side into view
        // data, and handle either sets that data or logs the failure, leaving the section as it
        // was.
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .switchMapSingle(runner::getInvoiceMetrics)
                .map(failure -> failure.map(
                        goodResponse -> invoicesSectionDataRenderer
                                .generateViewData(goodResponse, showMiniCard)
                ))
                .subscribe(failure -> failure.handle(invoicesSection::setViewData, failure1 -> {
                    SuccessOrFailureLogger.logFailure(failure1, "Attach Invoices Section");
                })));

        // The call-to-action button always opens the customer invoice screen, whatever the metrics
        // result was.
        Rx2Views.disposeOnDetach(view, () -> invoicesSection.getCtaButtonClicked()
                .subscribe(__ -> {
                    runner.showCustomerInvoiceScreen();
                }));

        // With linking on, the invoice loader is pointed at each new contact token.
        if (showMiniCard) {
            Rx2Views.disposeOnDetach(view, () -> contactObservable
                    .map(contact -> contact.contact_token)
                    .subscribe(runner::setInvoiceLoaderToken));

        }
    }

    /**
     * Makes no subscriptions. It only hides the section when there is no loyalty program or when
     * the path is an invoice path; otherwise the layout's own visibility is kept.
     */
    private void attachLoyaltySection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        if (!loyaltySettings.hasLoyaltyProgram() || CrmScopeTypeKt.isInvoicePath(runner.getPathType())) {
            loyaltySection.setVisibility(View.GONE);
        }
    }

    /**
     * The rewards section receives the raw contact, and its manage and view-all clicks each open
     * their own screen.
     */
    private void attachRewardsSection(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .subscribe(rewardsSection::setContact));

        Rx2Views.disposeOnDetach(view, () -> rewardsSection.manageClicked()
                .subscribe(__ -> runner.showManageCouponsAndRewardsScreen()));

        // Only view-all is logged to analytics. The manage click navigates without logging.
        Rx2Views.disposeOnDetach(view, () -> rewardsSection.onViewAllClicked()
                .subscribe(__ -> {
                    analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_COUPONS);
                    runner.showAllCouponsAndRewardsScreen();
                })
        );
    }

    private void attachBuyerSummary(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        // Buyer summary view data is regenerated from each contact emission.
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .map(buyerSummaryDataRenderer::generateViewData)
                .subscribe(buyerSummarySection::setViewData));
    }

    /**
     * The activity list receives the raw contact. Its conversation, payment and view-all clicks
     * each open a separate screen.
     */
    private void attachActivityList(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        Rx2Views.disposeOnDetach(view, () ->
                contactObservable.subscribe(activityListSection::setContact)
        );
        Rx2Views.disposeOnDetach(view, () ->
                activityListSection.onConversationClicked()
                        .subscribe(runner::showConversationScreen)
        );
        // A payment click carries the title, transaction token and unit token that the bill
        // history screen needs.
        Rx2Views.disposeOnDetach(view, () ->
                activityListSection.onPaymentClicked().subscribe(details ->
                                runner.showBillHistoryScreen(
                                        details.title,
                                        details.token,
                                        details.unitToken
                                )
                )
        );
        Rx2Views.disposeOnDetach(view, () ->
                activityListSection.onViewAllClicked()
                        .subscribe(__ -> {
                            analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_VIEW_ALL_ACTIVITY);
                            runner.showCustomerActivityScreen();
                        })
        );
    }

    /**
     * Builds the additional info rows directly from each contact, without a separate renderer.
     */
    private void attachAdditionalInfo(
            final View view,
            final Observable<Contact> contactObservable
    ) {
        Rx2Views.disposeOnDetach(view, () -> contactObservable
                .subscribe(contact -> {
                    List<ProfileLineRow.ViewData> rows = new ArrayList<>();

                    // The created row is added only when a creation time exists. If created_at_ms
                    // is null, the section shows just the creation source row.
                    if (contact.created_at_ms != null) {
                        // Formats the time since creation, from the current clock time, with units
                        // capped at days.
                        String createdAtFormatted = ShortTimes.shortTimeSince(res,
                                clock.getCurrentTimeMillis(), contact.created_at_ms, true,
                                ShortTimes.MaxUnit.DAY, true);

                        rows.add(new ProfileLineRow.ViewData(
                                res.getString(R.string.crm_created), createdAtFormatted,
                                ProfileLineRow.ViewData.Type.TEXT));
                    }

                    // When creation_source is null, an unknown-source string is shown in its
                    // place, so this row is always present.
                    String creationSource = (contact.creation_source != null) ?
                            contact.creation_source :
                            res.getString(R.string.crm_creation_source_unknown);
                    rows.add(new ProfileLineRow.ViewData(
                            res.getString(R.string.crm_creation_source_title),
                            creationSource, ProfileLineRow.ViewData.Type.TEXT));

                    // The header has no action button, so this section is display only.
                    additionalInfoSection.setViewData(
                            new SimpleSectionView.ViewData(
                                    res.getString(R.string.crm_additional_info_title), null,
                                    ProfileSectionHeader.ActionButtonState.GONE, rows, null));
                }));
    }

    /**
     * Footer buttons exist only on the retail home applet path. On every other path the container
     * is hidden, and neither stream is subscribed.
     */
    private void attachFooterButton(
            final View view,
            final Observable<Contact> contactObservable,
            final Observable<Boolean> canTakeAction
    ) {
        if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
            // Each combined emission sets the visibility, enabled state, edges, text, style and
            // click listeners again from scratch. The buttons always reflect the latest contact
            // and permission state.
            Rx2Views.disposeOnDetach(view, () ->
                    Observable.combineLatest(contactObservable, canTakeAction,
                            (Contact contact, Boolean canDoActions) -> new Pair<>(contact,
                                    canDoActions))
                            .subscribe(Rx2Tuples.expandPair((contact, canDoActions) -> {
                                footerButtonContainer.setVisibility(View.VISIBLE);
                                // The message button uses the same rule as the send-message
                                // drop-down item: actions allowed and canMessageContact true.
                                messageFooterButton.setEnabled(canDoActions && canMessageContact(
                                        contact));

                                messageFooterButton.configureEdges(edgePainter -> {
                                    edgePainter.setEdges(2);
                                    return Unit.INSTANCE;
                                });

                                messageFooterButton.setOnClickListener(new DebouncedOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        runner.showSendMessage();
                                    }
                                });

                                // The added state is read from the runner at emission time. After
                                // an add or a remove, the button only changes when
                                // contactObservable or canTakeAction emits again.
                                if (runner.isCustomerAddedToSale(contact.contact_token)) {
                                    addToSaleFooterButton.setText(
                                            R.string.crm_remove_customer_from_sale);
                                    // Once the customer has been added, the button becomes a
                                    // tertiary remove action with its own edge setting.
                                    addToSaleFooterButton.apply(NohoButtonType.TERTIARY);
                                    addToSaleFooterButton.configureEdges(edgePainter -> {
                                        edgePainter.setEdges(3);
                                        return Unit.INSTANCE;
                                    });
                                    addToSaleFooterButton.setOnClickListener(
                                            new DebouncedOnClickListener() {
                                                @Override
                                                public void doClick(View v) {
                                                    runner.removeThisCustomer();
                                                }
                                            });
                                } else {
                                    addToSaleFooterButton.setText(R.string.crm_add_customer_title);
                                    // When the customer is not yet in the sale, the button becomes
                                    // a primary add action with a different edge setting.
                                    addToSaleFooterButton.apply(NohoButtonType.PRIMARY);
                                    addToSaleFooterButton.configureEdges(edgePainter -> {
                                        edgePainter.setEdges(0);
                                        return Unit.INSTANCE;
                                    });
                                    addToSaleFooterButton.setOnClickListener(
                                            new DebouncedOnClickListener() {
                                                @Override
                                                public void doClick(View v) {
                                                    runner.addThisCustomerToSale();
                                                }
                                            });
                                }
                            })));
        } else {
            footerButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the messages dashboard launcher is enabled, or native messaging is on, or
     * the contact's subscriptions explicitly allow direct messaging. For example, with both
     * switches off and email_subscriptions null, the result is false. If
     * can_receive_direct_messaging is null, that clause is false as well.
     */
    private boolean canMessageContact(Contact contact) {
        return messagesDashboardLauncherVisibility.enabled()
                || features.isEnabled(Features.Feature.USE_NATIVE_MESSAGING)
                || (contact.email_subscriptions != null
                    && contact.email_subscriptions.can_receive_direct_messaging != null
                    && contact.email_subscriptions.can_receive_direct_messaging);
    }

    @Override public void detach(View view) {
        super.detach(view);
    }

    /**
     * Looks up every section and container, then rebuilds the action-bar config so that a newly
     * created overflow icon toggles the drop-down container.
     */
    private void bindViews(View view) {

        actionBar = ActionBarView.findIn(view);

        progressBar = findById(view, R.id.crm_progress_bar);
        contentContainer = findById(view, R.id.crm_content_container);

        personalInfoSection = findById(view, R.id.crm_personal_information_section);
        cardOnFileSection = findById(view, R.id.crm_section_card_on_file);
        notesSection = findById(view, R.id.crm_section_notes);
        upcomingAppointmentsSection = findById(view, R.id.crm_upcoming_appointments_section);
        pastAppointmentsSection = findById(view, R.id.crm_past_appointments_section);
        profileAttachmentsSection = findById(view, R.id.crm_section_files);
        invoicesSection = findById(view, R.id.crm_invoices_summary_section);
        loyaltySection = findById(view, R.id.crm_section_loyalty);
        rewardsSection = findById(view, R.id.crm_section_rewards);
        buyerSummarySection = findById(view, R.id.crm_buyer_summary_section);
        activityListSection = findById(view, R.id.crm_activity_list_section);
        additionalInfoSection = findById(view, R.id.crm_additional_info_section);
        frequentItemsSection = findById(view, R.id.crm_section_frequent_items);
        dropDownContainer = findById(view, R.id.crm_drop_down_container);

        footerButtonContainer = findById(view, R.id.crm_profile_footer_button_container);
        messageFooterButton = findById(view, R.id.crm_profile_footer_message_button);
        addToSaleFooterButton = findById(view, R.id.crm_profile_footer_add_or_remove_button);

        ImageView overflowIcon = new ImageView(view.getContext(), null);
        overflowIcon.setImageResource(R.drawable.crm_action_overflow);
        overflowIcon.setScaleType(ImageView.ScaleType.CENTER);

        // The custom view gets a content description from the open-menu string. Tapping it calls
        // toggleDropDown, which opens or closes the same container that the drop-down items close
        // on click.
        MarinActionBar.Config.Builder actionBarBuilder = actionBar.getConfig()
                .buildUpon()
                .setCustomView(
                        __ -> overflowIcon,
                        res.getString(R.string.crm_open_menu))
                .showCustomView(dropDownContainer::toggleDropDown);

        // The retail home applet path gets its own action-bar background. Every other path keeps
        // the existing one.
        if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
            actionBarBuilder.setBackground(R.drawable.marin_white_border_bottom_light_gray_1px);
        }

        actionBar.setConfig(actionBarBuilder.build());
    }

    /**
     * The only setup used when the profile is disabled by feature flag. It hides the content and
     * keeps back navigation working through the runner.
     */
    private void hideProfile(View view) {
        profileContainer = findById(view, R.id.crm_profile_container);
        profileContainer.setVisibility(View.GONE);

        HandlesBack.Helper.setBackHandler(view, runner::goBackFromViewCustomer);
        actionBar = ActionBarView.findIn(view);
        updateActionBar(null);
    }

    /**
     * The bare overload used by the edit item. Unlike the others, it neither closes the drop-down
     * nor checks a permission nor logs analytics on click.
     */
    private void bindDropDownAction(
            final View view,
            final View dropDownActionView,
            boolean visible,
            final Observable<Boolean> enabled,
            final Runnable action) {

        // A hidden item gets no subscriptions, so its enabled state and clicks are never wired.
        Views.setVisibleOrGone(dropDownActionView, visible);
        if (!visible) return;

        Rx2Views.disposeOnDetach(view, () -> enabled
                .distinctUntilChanged()
                .subscribe(dropDownActionView::setEnabled)
        );

        Rx2Views.disposeOnDetach(view, () -> debouncedOnClicked(dropDownActionView)
                .subscribe(__ -> action.run())
        );
    }

    /**
     * Delegates to the permission-aware overload with a null permission. The outcome of a null
     * permission depends on DirectoryPermissionChecker.
     */
    private void bindDropDownAction(
            final View view,
            final View dropDownActionView,
            boolean visible,
            final Observable<Boolean> enabled,
            final Runnable action,
            final RegisterActionName registerActionName) {

        bindDropDownAction(view, dropDownActionView, visible, enabled, action,
                registerActionName, null);
    }

    /**
     * On click it closes the drop-down first. It then runs the analytics log and the action only
     * inside the permission-granted callback.
     */
    private void bindDropDownAction(
            final View view,
            final View dropDownActionView,
            boolean visible,
            final Observable<Boolean> enabled,
            final Runnable action,
            final RegisterActionName registerActionName,
            final Permission permission) {

        Views.setVisibleOrGone(dropDownActionView, visible);
        if (!visible) return;

        Rx2Views.disposeOnDetach(view, () -> enabled
                .distinctUntilChanged()
                .subscribe(dropDownActionView::setEnabled)
        );

        Rx2Views.disposeOnDetach(view, () -> debouncedOnClicked(dropDownActionView)
                .subscribe(__ -> {
                    dropDownContainer.closeDropDown();
                    directoryPermissionChecker.runWhenExperimentalPermissionGranted(
                            permission, () -> {
                        analytics.logAction(registerActionName);
                        action.run();
                    });
                })
        );
    }

    /**
     * The overload for exposed actions shown as drop-down rows. It closes the drop-down, logs,
     * notifies the wrapper workflow, and resolves the runner method through
     * getExposedActionAction, with no permission check.
     */
    private void bindDropDownAction(
            final View view,
            final View dropDownActionView,
            boolean visible,
            final Observable<Boolean> enabled,
            final ExposedAction exposedAction) {

        Views.setVisibleOrGone(dropDownActionView, visible);
        if (!visible) return;

        Rx2Views.disposeOnDetach(view, () -> enabled
                .distinctUntilChanged()
                .subscribe(dropDownActionView::setEnabled)
        );

        Rx2Views.disposeOnDetach(view, () -> debouncedOnClicked(dropDownActionView)
                .subscribe(__ -> {
                    dropDownContainer.closeDropDown();
                    analytics.logAction(exposedAction.registerActionName);
                    viewCustomerEventNotifier
                            .notifyExposedActionTapped(exposedAction.actionForWrapperWorkflowEvent);

                    Runnable exposedActionAction = getExposedActionAction(exposedAction);
                    exposedActionAction.run();
                })
        );
    }

    /**
     * The glyph is chosen by usesXGlyphUpButton. For example, on a tablet in the customers applet
     * hasBackButton is false, so the title is shown with no glyph and the up button is hidden.
     */
    private void updateActionBar(String titleText) {

        if (hasBackButton()) {
            if (usesXGlyphUpButton()) {

                actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, titleText);
            } else {
                actionBar.setUpButtonTextBackArrow(titleText);
            }
            actionBar.setUpButtonEnabled(true);
            actionBar.showUpButton(runner::goBackFromViewCustomer);
        } else {
            actionBar.setUpButtonGlyphAndText(null, titleText);
            actionBar.hideUpButton();
        }
    }

    /**
     * Decides where the exposed actions appear. On a read-only screen it hides the overflow and
     * every exposed action. It also hides them when the path has none. Otherwise it splits them
     * between the action bar and the drop-down rows, depending on screen size.
     */
    private void bindExposedActions(View view, Observable<Boolean> canTakeAction) {
        TextView secondaryAction = findById(view, R.id.crm_profile_action_exposed_action);
        TextView thirdaryAction = findById(view, R.id.crm_profile_action_new_sale);

        if (!showsOverflow()) {
            // Removing the custom view removes the overflow icon, so the drop-down cannot be
            // opened on read-only screens.
            actionBar.setConfig(actionBar.getConfig().buildUpon().hideCustomView().build());
            actionBar.hideSecondaryButton();
            secondaryAction.setVisibility(View.GONE);
            thirdaryAction.setVisibility(View.GONE);
            return;
        }

        List<ExposedAction> exposedActions = getExposedActions();
        if (exposedActions == null || exposedActions.isEmpty()) {
            actionBar.hideSecondaryButton();
            secondaryAction.setVisibility(View.GONE);
            thirdaryAction.setVisibility(View.GONE);
            return;
        }

        // On larger screens the first action becomes the action-bar secondary button, using its
        // short title. A second action, if there is one, goes to the lower drop-down row.
        if (enoughRoomForExposedAction()) {
            final ExposedAction firstAction = exposedActions.get(0);
            actionBar.setSecondaryButtonTextNoGlyph(res.getString(firstAction.shortTitle));
            // This button path logs and notifies just like the drop-down overload. There is no
            // drop-down to close here, and no permission is checked.
            actionBar.showSecondaryButton(() -> {
                analytics.logAction(firstAction.registerActionName);
                viewCustomerEventNotifier
                        .notifyExposedActionTapped(firstAction.actionForWrapperWorkflowEvent);
                getExposedActionAction(firstAction).run();
            });

            Rx2Views.disposeOnDetach(view, () -> canTakeAction
                    .distinctUntilChanged()
                    .subscribe(actionBar::setSecondaryButtonEnabled));

            if (exposedActions.size() == 1) {
                secondaryAction.setVisibility(View.GONE);
                thirdaryAction.setVisibility(View.GONE);
            } else if (exposedActions.size() >= 2) {
                final ExposedAction secondAction = exposedActions.get(1);

                secondaryAction.setVisibility(View.GONE);

                thirdaryAction.setVisibility(View.VISIBLE);
                thirdaryAction.setText(secondAction.longTitle);
                // The upper drop-down row stays hidden here, because the first action already sits
                // in the action bar.
                bindDropDownAction(view, thirdaryAction, true, canTakeAction,
                        secondAction);
            }
        } else {
            // Not enough room in the action bar: show the actions in the drop down instead
            actionBar.hideSecondaryButton();

            if (exposedActions.size() >= 1) {
                final ExposedAction firstAction = exposedActions.get(0);
                secondaryAction.setText(firstAction.longTitle);
                bindDropDownAction(view, secondaryAction, true, canTakeAction, firstAction);
            }

            // The lower row is bound only when there are exactly two actions. With one action it
            // keeps whatever visibility the layout gave it.
            if (exposedActions.size() == 2) {
                final ExposedAction secondAction = exposedActions.get(1);
                thirdaryAction.setText(secondAction.longTitle);
                bindDropDownAction(view, thirdaryAction, true, canTakeAction, secondAction);
            }
        }
    }

    /**
     * The overflow menu and the exposed actions are offered only on screens that are not
     * read-only.
     */
    private boolean showsOverflow() {
        return !runner.isViewCustomerReadOnly();
    }

    /**
     * A back button appears on phones and on tablets under 10 inches in portrait, and on any path
     * other than the customers applet.
     */
    private boolean hasBackButton() {
        return device.isPhoneOrPortraitLessThan10Inches()
                || runner.getPathType() != VIEW_CUSTOMER_PROFILE_IN_APPLET;
    }

    /**
     * The X glyph is used for read-only screens, for card, order hub and retail home paths, and
     * for loyalty transfer. Every other case uses a back arrow.
     */
    private boolean usesXGlyphUpButton() {
        return runner.isViewCustomerReadOnly()
                || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
                || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB
                || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET
                || runner.isForTransferringLoyalty();
    }

    /**
     * The action-bar secondary button is used only where the device is neither a phone nor a
     * portrait tablet under 10 inches.
     */
    private boolean enoughRoomForExposedAction() {
        return !device.isPhoneOrPortraitLessThan10Inches();
    }

    /**
     * Loyalty transfer takes priority over the path type. A null or empty result makes
     * bindExposedActions hide every exposed action.
     */
    private List<ExposedAction> getExposedActions() {
        if (runner.isForTransferringLoyalty()) {
            return Collections.singletonList(ExposedAction.TransferLoyalty);
        }

        switch (runner.getPathType()) {
            case VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET:
                return null;

            case VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD:
            case VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB:
                return null;

            case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
            case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND:
            case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
            case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
            case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
            case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
                return Collections.singletonList(ExposedAction.AddToSale);

            case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION:
            case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND:
            case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET:
            case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
            case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
            case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
                return Collections.singletonList(ExposedAction.RemoveFromSale);

            case VIEW_CUSTOMER_ADDED_TO_APPOINTMENT:
                return null;

            case VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL:
                return null;

            case VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE:
                return Collections.singletonList(ExposedAction.RemoveFromInvoice);

            case VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE:
                return Collections.singletonList(ExposedAction.RemoveFromEstimate);

            case VIEW_CUSTOMER_PROFILE_IN_APPLET:
                // The list holds at most two entries, with NewAppointment first, so on large
                // screens the appointment action gets the action-bar button when both are present.
                ArrayList<ExposedAction> appletActions = new ArrayList<>();
                if (viewCustomerConfiguration.getDisplayAposOverflow()) {
                    appletActions.add(ExposedAction.NewAppointment);
                }
                if (runner.canStartNewSaleWithCustomerFromApplet()) {
                    appletActions.add(ExposedAction.NewSale);
                }
                return appletActions;

            // Any path type not listed above throws, so a new CrmScopeType that reaches this
            // screen needs its own case here.
            default:
                throw new IllegalArgumentException("Invalid path type");
        }
    }

    /**
     * Resolves each action to a runner method reference. Nothing is called until the returned
     * Runnable is run.
     */
    private Runnable getExposedActionAction(final ExposedAction action) {
        switch (action) {
            case NewSale:
                return runner::newSaleWithCustomerFromApplet;
            case NewAppointment:
                return runner::showCreateAppointment;
            case AddToSale:
                return runner::addThisCustomerToSale;
            case RemoveFromSale:
            case RemoveFromInvoice:
            case RemoveFromEstimate:
                return runner::removeThisCustomer;
            case TransferLoyalty:
                return runner::transferLoyaltyAccount;
            default:
                throw new IllegalArgumentException("Invalid ExposedAction: " + action);
        }
    }

    /**
     * Besides the members below, the runner also serves the card-on-file and invoices section
     * runner contracts, including the invoice metrics and loader token calls used above.
     */
    public interface Runner extends CardOnFileSectionRunner, InvoicesSectionRunner {

        Observable<ContactLoadingState> loyaltyLoadingState();

        Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();

        boolean showProfileAttachmentsSection();

        /**
         * Drives the spinner, content and error-bar switch, as well as the canTakeAction stream.
         */
        Observable<ContactLoadingState> contactLoadingState();

        /**
         * The single contact stream that every profile section, the footer and the send-message
         * item are built from.
         */
        Observable<Contact> contactForViewCustomerScreen();

        /**
         * Each emission becomes the action-bar title through updateActionBar.
         */
        Observable<String> title();

        /**
         * Read on demand, not observed. It controls the overflow, action availability, editable
         * rows and the up-button glyph.
         */
        boolean isViewCustomerReadOnly();

        void newSaleWithCustomerFromApplet();

        void showAllCouponsAndRewardsScreen();

        void seeAllRewardTiersClicked();

        void unredeemRewardTier(RewardTier rewardTier);

        void rewardTierClicked(RewardTier rewardTier);

        void showManageCouponsAndRewardsScreen();

        void showUpdateLoyaltyPhoneScreen();

        void showLoyaltySectionDropDown();

        /**
         * When true, the screen offers only the transfer action, and that action is refused for
         * contacts that already have a loyalty token.
         */
        boolean isForTransferringLoyalty();

        /**
         * Read many times during attach and again inside some subscriptions. It selects the
         * exposed actions, footer, merge and delete visibility, and the action-bar styling.
         */
        CrmScopeType getPathType();

        /**
         * Queried on each footer emission to choose between the add and remove button states.
         */
        boolean isCustomerAddedToSale(String contactToken);

        HoldsCoupons getHoldsCoupons();

        /**
         * The logger callback lets each caller log its own analytics name when the update screen
         * opens.
         */
        void showUpdateCustomerV2(UpdateCustomerEventLogger logger);

        void showAllNotesScreen();

        void showCreateNoteScreen();

        void showViewNoteScreen(Note note);

        void showAllUpcomingAppointmentsScreen();

        void showAllPastAppointmentsScreen();

        void showAppointmentDetail(String appointmentId, Instant occurrence);

        void showBillHistoryScreen(String transactionTitle, String transactionToken, String unitToken);

        void showConversationScreen(String contactToken);

        void showAllFrequentItemsScreen();

        void showCreateAppointment();

        void showSendMessage();

        void showUploadFileBottomSheet();

        void showProfileAttachmentsScreen();

        void showFieldHelpDialog(FieldHelpDialogProps fieldHelpDialogProps);

        void showOverflowBottomSheet(Contact contact, Attachment attachment);

        void showImagePreviewScreen(Contact contact, Attachment attachment);

        void showCustomerActivityScreen();

        void showMergeContacts();

        void showDeleteSingleCustomerScreen();

        void addThisCustomerToSale();

        void removeThisCustomer();

        /**
         * Only consulted on the customers applet path, where it decides whether NewSale is
         * offered.
         */
        boolean canStartNewSaleWithCustomerFromApplet();

        /**
         * Serves as both the hardware back handler and the up-button action, including on the
         * disabled-profile screen.
         */
        void goBackFromViewCustomer();

        /**
         * Invoked only through the TransferLoyalty exposed action, after it has been logged and
         * the wrapper workflow notified.
         */
        void transferLoyaltyAccount();
    }
}
