/*
 * Serves a customer profile's screens and card screens, keeping the customer, its loading state,
 * its loyalty status and the open invoice in Rx relays that screens subscribe to. onEnterScope has
 * to run first: it reads the CrmScope key, the customer and coupon holders it carries, and the
 * pending-transactions store from the parent component. onExitScope disposes any load still
 * running. setBaseContact shows a given customer, then replaces it with the directory's copy,
 * whose arrival in turn loads the loyalty status. Most show and close methods push or pop a screen
 * keyed by the same scope.
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.appointmentsapi.AppointmentLinkingTarget;
import com.squareup.checkout.Discount;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.models.util.RolodexContactHelpers;
import com.squareup.crm.profile.fieldhelp.FieldHelpDialogProps;
import com.squareup.crm.profile.fieldhelp.FieldHelpDialogWorkflowRunner;
import com.squareup.loyalty.LoyaltyStatusResponse;
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.invoices.ui.CrmInvoiceListRunner;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.util.Optional;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse.ExpiringPointsDeadline;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.ui.crm.cards.AllAppointmentsScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.edit.UpdateCustomerEventLogger;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import io.reactivex.Single;
import com.squareup.ReaderSdkReleaseLoggedInComponent;
import com.squareup.dagger.Components;
import com.squareup.payment.pending.PendingTransactionsStore;
import org.threeten.bp.Instant;
import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsDataRenderer;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;

import static com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD;
import static com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.VIEW_CUSTOMER;

/**
 * The runner of a customer scope's profile screens: the profile's customer, loaded from the
 * directory, and what holds it (the sale, invoice or estimate). Subclasses decide where the
 * profile goes and what it does to the held customer.
 */
public abstract class AbstractCrmScopeRunner implements CrmScope.BaseRunner,
    DeleteSingleCustomerConfirmationScreen.Runner, FailedContactDeletionScreen.Runner,
    AddCouponScreen.Runner, AllFrequentItemsScreen.Runner, AllNotesScreen.Runner,
    ConversationCardScreen.Runner, CreateNoteScreen.Runner, CustomerActivityScreen.Runner,
    DeletingLoyaltyAccountScreen.Runner, ReminderScreen.Runner, RemovingCardOnFileScreen.Runner,
    SendMessageScreen.Runner, TransferringLoyaltyAccountScreen.Runner, ViewNoteScreen.Runner,
    ViewCustomerCoordinator.Runner, SeeAllRewardTiersScreen.Runner,
    AllCouponsAndRewardsScreen.Runner, LoyaltySectionBottomDialogScreen.Runner,
    DeleteLoyaltyAccountConfirmationScreen.Runner, ExpiringPointsScreen.Runner,
    CrmInvoiceListRunner, AllAppointmentsScreen.Runner, ConfirmSendLoyaltyStatusDialogScreen.Runner,
    UpdateLoyaltyPhoneScreen.Runner, UpdateLoyaltyPhoneConflictDialogScreen.Runner {

  /** Where loading the profile's customer stands. */
  public enum ContactLoadingState {
    /**
     * Loyalty loading starts at UNINITIALIZED and stays there when there is no program or no
     * token; customer loading starts at LOADING.
     */
    UNINITIALIZED,
    LOADING,
    VALID,
    ERROR
  }

  protected final RolodexServiceHelper rolodex;
  protected final LoyaltyServiceHelper loyalty;
  protected final Features features;
  protected final Analytics analytics;
  protected final Flow flow;
  protected final Res res;
  protected final PhoneNumberHelper phoneNumberHelper;
  protected final RetrofitQueue retrofitQueue;
  protected final EmployeeManagement employeeManagement;
  protected final EmployeePermissionEnforcer employeePermissionEnforcer;
  protected final DirectoryPermissionChecker directoryPermissionChecker;
  protected final BillHistoryFlow billHistoryFlow;
  protected final ClientInvoiceServiceHelper clientInvoiceServiceHelper;
  protected final ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow;
  protected final AddCardOnFileFlow addCardOnFileFlow;
  protected final MergeCustomersFlow mergeCustomersFlow;
  protected final AccountStatusSettings accountStatusSettings;
  protected final OnboardingDiverter onboardingDiverter;
  protected final ViewCustomerConfiguration viewCustomerConfiguration;
  protected final InvoicesCustomerLoader invoicesCustomerLoader;
  protected final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  protected final AppointmentLinkingHandler appointmentsLinker;
  protected final PosContainer posContainer;
  protected final UpdateCustomerFlow updateCustomerFlow;
  protected final AdjustPointsFlow adjustPointsFlow;
  protected final LoyaltySettings loyaltySettings;
  protected final ProfileAttachmentsVisibility profileAttachmentsVisibility;
  protected final CameraHelper cameraHelper;
  protected final ChooseCustomerFlow chooseCustomerFlow;
  protected final InvoicesCdpLogger invoicesCdpLogger;

  /**
   * Null until onEnterScope; getPathType, isViewCustomerReadOnly and the screens built from
   * crmPath all need the scope entered first.
   */
  protected CrmScope crmPath;
  protected HoldsCustomer holdsCustomer;
  protected HoldsCoupons holdsCoupons;
  /** The profile's customer: the scope's, then the directory's copy once loaded. */
  protected BehaviorRelay<Contact> contact = BehaviorRelay.create();
  /**
   * Starts at LOADING, so screens show progress until setBaseContact decides between VALID,
   * LOADING and ERROR.
   */
  private final BehaviorRelay<ContactLoadingState> contactLoadingState =
      BehaviorRelay.createDefault(ContactLoadingState.LOADING);
  /** The message typed on the send-message screen, kept while it is open. */
  protected String sendMessageScreenMessage;
  /** The profile customer's loyalty status, loaded with the customer when there is a program. */
  private final BehaviorRelay<GetLoyaltyStatusForContactResponse> loyaltyStatus =
      BehaviorRelay.create();
  /**
   * Tracks the loyalty load separately from the customer, so the profile can be VALID while
   * loyalty is still LOADING or has failed.
   */
  private final BehaviorRelay<ContactLoadingState> loyaltyLoadingState =
      BehaviorRelay.createDefault(ContactLoadingState.UNINITIALIZED);
  /**
   * The last loyalty response, kept for its phone token: redeeming and sending status need
   * HasLoyalty and otherwise do nothing, while updating the loyalty phone creates an account
   * instead.
   */
  private LoyaltyStatusResponse loyaltyStatusResponse;
  /**
   * Each load keeps its Disposable, so a new load of the same kind cancels the previous one and
   * onExitScope can cancel whatever is still running.
   */
  private Disposable loadLoyaltyDisposable;
  /** The invoice open on the read-only invoice screen, once loaded. */
  private final BehaviorRelay<Optional<InvoiceDisplayDetails>> currentInvoice =
      BehaviorRelay.createDefault(Optional.empty());
  private Disposable loadInvoiceDisposable;
  /** The note open on the view-note screen, and the reminder of the note being written. */
  private Note viewedNote;
  private Reminder createNoteReminder;
  /** The card the seller asked to unlink from the customer. */
  private InstrumentSummary instrumentToUnlink;
  /** The customer already holding the loyalty phone number the profile's customer asked for. */
  protected Contact conflictingLoyaltyContact;
  /**
   * Kept with conflictingLoyaltyContact for the conflict dialog to read back.
   */
  private String conflictingLoyaltyPhoneNumber;
  private Disposable loadContactDisposable;
  private Disposable loadBillDisposable;
  /**
   * Taken from the parent logged-in component in onEnterScope rather than passed to the
   * constructor.
   */
  private PendingTransactionsStore pendingTransactions;

  protected AbstractCrmScopeRunner(RolodexServiceHelper rolodex, LoyaltyServiceHelper loyalty,
      Features features, Analytics analytics, Flow flow, Res res,
      PhoneNumberHelper phoneNumberHelper, RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement, EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker, BillHistoryFlow billHistoryFlow,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow, AddCardOnFileFlow addCardOnFileFlow,
      MergeCustomersFlow mergeCustomersFlow, AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter, ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader, MaybeX2SellerScreenRunner x2SellerScreenRunner,
      AppointmentLinkingHandler appointmentsLinker, PosContainer posContainer,
      UpdateCustomerFlow updateCustomerFlow, AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings, ProfileAttachmentsVisibility profileAttachmentsVisibility,
      CameraHelper cameraHelper, ChooseCustomerFlow chooseCustomerFlow,
      InvoicesCdpLogger invoicesCdpLogger) {
    this.rolodex = rolodex;
    this.loyalty = loyalty;
    this.features = features;
    this.analytics = analytics;
    this.flow = flow;
    this.res = res;
    this.phoneNumberHelper = phoneNumberHelper;
    this.retrofitQueue = retrofitQueue;
    this.employeeManagement = employeeManagement;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.directoryPermissionChecker = directoryPermissionChecker;
    this.billHistoryFlow = billHistoryFlow;
    this.clientInvoiceServiceHelper = clientInvoiceServiceHelper;
    this.manageCouponsAndRewardsFlow = manageCouponsAndRewardsFlow;
    this.addCardOnFileFlow = addCardOnFileFlow;
    this.mergeCustomersFlow = mergeCustomersFlow;
    this.accountStatusSettings = accountStatusSettings;
    this.onboardingDiverter = onboardingDiverter;
    this.viewCustomerConfiguration = viewCustomerConfiguration;
    this.invoicesCustomerLoader = invoicesCustomerLoader;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.appointmentsLinker = appointmentsLinker;
    this.posContainer = posContainer;
    this.updateCustomerFlow = updateCustomerFlow;
    this.adjustPointsFlow = adjustPointsFlow;
    this.loyaltySettings = loyaltySettings;
    this.profileAttachmentsVisibility = profileAttachmentsVisibility;
    this.cameraHelper = cameraHelper;
    this.chooseCustomerFlow = chooseCustomerFlow;
    this.invoicesCdpLogger = invoicesCdpLogger;
  }

  /**
   * Reads the container key of the Mortar scope and takes its CrmScope element; the holders and
   * the scope type all come from that key.
   */
  @Override public void onEnterScope(MortarScope scope) {
    crmPath = ContainerTreeKey.<ContainerTreeKey>get(scope).elementOfType(CrmScope.class);
    holdsCustomer = crmPath.holdsCustomer;
    holdsCoupons = crmPath.holdsCoupons;
    pendingTransactions = Components.componentInParent(scope,
        ReaderSdkReleaseLoggedInComponent.class).pendingTransactionsStore();
  }

  /**
   * Disposing stops results from arriving after the scope is gone; the relays keep their last
   * values.
   */
  @Override public void onExitScope() {
    if (loadContactDisposable != null) {
      loadContactDisposable.dispose();
    }
    if (loadLoyaltyDisposable != null) {
      loadLoyaltyDisposable.dispose();
    }
    if (loadBillDisposable != null) loadBillDisposable.dispose();
    if (loadInvoiceDisposable != null) loadInvoiceDisposable.dispose();
  }

  public CrmScopeType getPathType() {
    return crmPath.type;
  }

  public HoldsCoupons getHoldsCoupons() {
    return holdsCoupons;
  }

  public boolean isViewCustomerReadOnly() {
    return crmPath.readOnly;
  }

  /**
   * A scope is for transferring loyalty exactly when its key carries a source customer.
   */
  public boolean isForTransferringLoyalty() {
    return crmPath.sourceContactToTransferFrom != null;
  }

  /**
   * Behavior relays replay their latest value, so a screen subscribing late still gets the current
   * state and customer at once.
   */
  public Observable<ContactLoadingState> contactLoadingState() {
    return contactLoadingState;
  }

  public Observable<Contact> contactForViewCustomerScreen() {
    return contact;
  }

  /**
   * Shows {@code base} at once, then the directory's copy of it; a customer without a token (not
   * saved yet) is shown as it is.
   */
  protected void setBaseContact(Contact base) {
    // The base goes out first, so the profile can render right away while the directory's copy
    // loads.
    contact.accept(base);
    // A customer without a token cannot be fetched, so it counts as VALID as it stands and no
    // loyalty load follows.
    if (base.contact_token == null) {
      contactLoadingState.accept(ContactLoadingState.VALID);
      return;
    }
    contactLoadingState.accept(ContactLoadingState.LOADING);
    // Disposing the previous fetch keeps a slower earlier response from overwriting the customer
    // of a newer call.
    if (loadContactDisposable != null) {
      loadContactDisposable.dispose();
    }
    // On success setLoadedContact publishes the fetched customer and starts its loyalty load; on
    // failure the base stays shown and the state becomes ERROR.
    loadContactDisposable = rolodex.getContact(base.contact_token)
        .subscribe(result -> result.handle(
            response -> setLoadedContact(response.contact),
            failure -> contactLoadingState.accept(ContactLoadingState.ERROR)));
  }

  /**
   * Also called after a card is unlinked, where the customer the service returned replaces the
   * shown one without another fetch.
   */
  protected void setLoadedContact(Contact loaded) {
    contact.accept(loaded);
    // VALID is published after the customer, so a subscriber reacting to the state finds the
    // loaded customer already in the relay.
    contactLoadingState.accept(ContactLoadingState.VALID);
    loadLoyaltyStatus(loaded);
  }

  /** Loads {@code customer}'s loyalty status, where the seller has a loyalty program. */
  private void loadLoyaltyStatus(Contact customer) {
    // Without a program or a token nothing is requested, and loyaltyLoadingState keeps its value,
    // UNINITIALIZED at first.
    if (!loyaltySettings.hasLoyaltyProgram() || customer.contact_token == null) return;
    if (loadLoyaltyDisposable != null) loadLoyaltyDisposable.dispose();
    // LOADING is published only after any earlier request is disposed, so that request cannot
    // publish a result over this one.
    loyaltyLoadingState.accept(ContactLoadingState.LOADING);
    loadLoyaltyDisposable = loyalty.getLoyaltyStatusForContact(customer).subscribe(response -> {
      loyaltyStatusResponse = response;
      // Three outcomes: HasLoyalty publishes the full status; any other GotStatus publishes a
      // status holding only its coupons; anything else is ERROR and leaves loyaltyStatus at its
      // previous value.
      if (response instanceof LoyaltyStatusResponse.GotStatus.HasLoyalty) {
        loyaltyStatus.accept(((LoyaltyStatusResponse.GotStatus.HasLoyalty) response).getResponse());
        loyaltyLoadingState.accept(ContactLoadingState.VALID);
      } else if (response instanceof LoyaltyStatusResponse.GotStatus) {
        loyaltyStatus.accept(new GetLoyaltyStatusForContactResponse.Builder()
            .coupon(((LoyaltyStatusResponse.GotStatus) response).getCoupons()).build());
        loyaltyLoadingState.accept(ContactLoadingState.VALID);
      } else {
        loyaltyLoadingState.accept(ContactLoadingState.ERROR);
      }
    });
  }

  @Override public Observable<ContactLoadingState> loyaltyLoadingState() {
    return loyaltyLoadingState;
  }

  @Override public Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus() {
    return loyaltyStatus;
  }

  @Override public Observable<String> title() {
    // Maps the customer relay, so the title changes when the directory's copy replaces the base.
    return contact.map(c -> RolodexContactHelpers.getNonEmptyDisplayName(c, " ", false));
  }

  @Override public int currentLoyaltyPoints() {
    GetLoyaltyStatusForContactResponse status = loyaltyStatus.getValue();
    // 0 until a loyalty status has arrived.
    return status == null ? 0 : LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(status);
  }

  @Override public void showAllCouponsAndRewardsScreen() {
    flow.set(new AllCouponsAndRewardsScreen(crmPath));
  }

  @Override public void closeAllCouponsAndRewardsScreen() {
    Flows.goBackFrom(flow, AllCouponsAndRewardsScreen.class);
  }

  @Override public void seeAllRewardTiersClicked() {
    flow.set(new SeeAllRewardTiersScreen(crmPath));
  }

  @Override public void cancelSeeAllRewardTiersScreen() {
    Flows.goBackFrom(flow, SeeAllRewardTiersScreen.class);
  }

  /** Spends the customer's points on {@code rewardTier}; the reward's coupon joins their coupons. */
  @Override public void rewardTierClicked(RewardTier rewardTier) {
    // Only a customer with a loyalty account has the phone token redemption needs; otherwise the
    // tap does nothing.
    if (!(loyaltyStatusResponse instanceof LoyaltyStatusResponse.GotStatus.HasLoyalty)) return;
    String phoneToken =
        ((LoyaltyStatusResponse.GotStatus.HasLoyalty) loyaltyStatusResponse).getPhoneToken();
    // The status is reloaded once the call reports back, whatever the result says, so the points
    // and coupons shown come from the server again.
    loyalty.redeemPoints(rewardTier.coupon_definition_token, phoneToken, null)
        .subscribe(result -> loadLoyaltyStatus(contact.getValue()));
  }

  /** Takes the last coupon of {@code rewardTier} off the cart, returning its points. */
  @Override public void unredeemRewardTier(RewardTier rewardTier) {
    // Coupons of one tier are taken off newest first: with three added, the third is removed; an
    // empty list means there is nothing to undo.
    List<Discount> added = holdsCoupons.getAllAddedCoupons(rewardTier.coupon_definition_token);
    if (added.isEmpty()) return;
    holdsCoupons.removeCoupon(added.get(added.size() - 1).getCouponToken(), true);
    loadLoyaltyStatus(contact.getValue());
  }

  @Override public void showManageCouponsAndRewardsScreen() {
    GetLoyaltyStatusForContactResponse status = loyaltyStatus.getValue();
    // With no status yet, the screen gets an empty coupon list.
    manageCouponsAndRewardsFlow.showManageCouponsAndRewardsScreen(crmPath,
        status == null ? new ArrayList<>() : status.coupon);
  }

  @Override public void showUpdateLoyaltyPhoneScreen() {
    flow.set(new UpdateLoyaltyPhoneScreen(crmPath));
  }

  /** The phone of the customer's loyalty account, if they have one. */
  @Override public String getLoyaltyPhoneNumber() {
    GetLoyaltyStatusForContactResponse status = loyaltyStatus.getValue();
    // Returns the raw id of the first phone mapping; null when there is no status, no loyalty
    // account or no phone mapping.
    if (status == null || status.loyalty_account == null) return null;
    for (LoyaltyAccountMapping mapping : status.loyalty_account.mappings) {
      if (mapping.type == LoyaltyAccountMapping.Type.TYPE_PHONE) return mapping.raw_id;
    }
    return null;
  }

  /**
   * Moves the customer's loyalty account to {@code phoneNumber}, or opens one there; a number
   * another customer holds shows the conflict instead. A failure leaves the screen to try again.
   */
  @Override public void updateLoyaltyPhone(String phoneNumber) {
    LoyaltyAccountMapping mapping = new LoyaltyAccountMapping.Builder()
        .raw_id(phoneNumber).type(LoyaltyAccountMapping.Type.TYPE_PHONE).build();
    // An existing account has its phone mapping updated through its phone token; without one, an
    // account is created for the customer's token. Both results are reduced to the list of
    // conflicting customers.
    Single<SuccessOrFailure<List<Contact>>> conflicts =
        loyaltyStatusResponse instanceof LoyaltyStatusResponse.GotStatus.HasLoyalty
            ? loyalty.updateLoyaltyAccountMappings(
                ((LoyaltyStatusResponse.GotStatus.HasLoyalty) loyaltyStatusResponse).getPhoneToken(),
                mapping).map(result -> result.map(response -> response.conflicting_contacts))
            : loyalty.createLoyaltyAccount(mapping, contact.getValue().contact_token)
                .map(result -> result.map(response -> response.conflicting_contacts));
    // No conflicts closes the screen and reloads the status; otherwise the first conflicting
    // customer and the number are kept for the conflict dialog.
    conflicts.subscribe(result -> result.handle(others -> {
      if (others.isEmpty()) {
        closeUpdateLoyaltyPhoneScreen();
        loadLoyaltyStatus(contact.getValue());
      } else {
        conflictingLoyaltyContact = others.get(0);
        conflictingLoyaltyPhoneNumber = phoneNumber;
        flow.set(new UpdateLoyaltyPhoneConflictDialogScreen(crmPath));
      }
    }, failure -> { }));
  }

  @Override public void closeUpdateLoyaltyPhoneScreen() {
    Flows.goBackFrom(flow, UpdateLoyaltyPhoneScreen.class);
  }

  @Override public String conflictingLoyaltyPhoneNumber() {
    return conflictingLoyaltyPhoneNumber;
  }

  @Override public Contact conflictingLoyaltyContact() {
    return conflictingLoyaltyContact;
  }

  @Override public void closeUpdateLoyaltyPhoneConflictDialog() {
    Flows.goBackFrom(flow, UpdateLoyaltyPhoneConflictDialogScreen.class);
  }

  @Override public void showLoyaltySectionDropDown() {
    flow.set(new LoyaltySectionBottomDialogScreen(crmPath));
  }

  @Override public void showAdjustPointsScreen() {
    GetLoyaltyStatusForContactResponse status = loyaltyStatus.getValue();
    // Points are adjusted against the first loyalty status entry only; with no status or an empty
    // list, nothing opens.
    if (status != null && !status.loyalty_status.isEmpty()) {
      adjustPointsFlow.showFirstScreen(crmPath, status.loyalty_status.get(0));
    }
  }

  @Override public void showExpiringPointsScreen() {
    flow.set(new ExpiringPointsScreen(crmPath));
  }

  @Override public Single<SuccessOrFailure<List<ExpiringPointsDeadline>>> getExpiringPoints() {
    // An empty loyalty token returns a successful empty list, so no request is made for a customer
    // without an account.
    String account = RolodexContactHelper.getLoyaltyTokenForContact(contact.getValue());
    if (account.isEmpty()) {
      return Single.just(new SuccessOrFailure.HandleSuccess<>(
          java.util.Collections.<ExpiringPointsDeadline>emptyList()));
    }
    // The response is reduced to its list of deadlines.
    return loyalty.getExpiringPoints(account)
        .map(result -> result.map(response -> response.deadlines));
  }

  @Override public void closeExpiringPointsScreen() {
    Flows.goBackFrom(flow, ExpiringPointsScreen.class);
  }

  @Override public void showConfirmSendLoyaltyStatusDialog() {
    flow.set(new ConfirmSendLoyaltyStatusDialogScreen(crmPath));
  }

  /** Queues the loyalty status to go to the customer's loyalty phone, then closes the dialog. */
  @Override public void sendLoyaltyStatus() {
    // Without a loyalty account nothing is queued, but the dialog still closes below.
    if (loyaltyStatusResponse instanceof LoyaltyStatusResponse.GotStatus.HasLoyalty) {
      retrofitQueue.add(new SendBuyerLoyaltyStatusTask(new AccumulateLoyaltyStatusRequest.Builder()
          .phone_number_token(
              ((LoyaltyStatusResponse.GotStatus.HasLoyalty) loyaltyStatusResponse).getPhoneToken())
          .enroll_intent(false)
          .build()));
    }
    closeConfirmSendLoyaltyStatusDialog();
  }

  @Override public void closeConfirmSendLoyaltyStatusDialog() {
    Flows.goBackFrom(flow, ConfirmSendLoyaltyStatusDialogScreen.class);
  }

  @Override public void showDeleteLoyaltyAccountConfirmation() {
    flow.set(new DeleteLoyaltyAccountConfirmationScreen(crmPath));
  }

  @Override public void closeLoyaltySectionDropDown() {
    Flows.goBackFrom(flow, LoyaltySectionBottomDialogScreen.class);
  }

  @Override public void deleteLoyaltyAccount() {
    flow.set(new DeletingLoyaltyAccountScreen(crmPath));
  }

  @Override public void cancelDeleteLoyaltyAccount() {
    Flows.goBackFrom(flow, DeleteLoyaltyAccountConfirmationScreen.class);
  }

  @Override public void showUpdateCustomerV2(UpdateCustomerEventLogger logger) {
    // Edits the shown customer under the rule that at least one field be filled, with
    // VIEW_CUSTOMER as the result key.
    updateCustomerFlow.showFirstScreen(crmPath, VIEW_CUSTOMER, UpdateCustomerFlow.Type.EDIT,
        REQUIRE_AT_LEAST_ONE_FIELD, crmPath.type, contact.getValue(), false, logger);
  }

  @Override public void showAllNotesScreen() {
    flow.set(new AllNotesScreen(crmPath));
  }

  @Override public void showCreateNoteScreen() {
    // A new note starts with no reminder; the reminder screen sets one and closing the note screen
    // clears it.
    createNoteReminder = null;
    flow.set(new CreateNoteScreen(crmPath));
  }

  @Override public void showAllUpcomingAppointmentsScreen() {
    flow.set(new AllAppointmentsScreen(crmPath, AllAppointmentsScreen.Type.UPCOMING));
  }

  @Override public void showAllPastAppointmentsScreen() {
    flow.set(new AllAppointmentsScreen(crmPath, AllAppointmentsScreen.Type.PAST));
  }

  /** The profile customer's appointments to come or past, as the profile's sections list them. */
  @Override public Observable<List<AllAppointmentsScreen.Appointment>> appointments(
      AllAppointmentsScreen.Type type) {
    // switchMap drops the previous customer's appointment stream whenever the relay emits, so the
    // lists follow the latest customer.
    return contact.switchMap(customer -> viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
        .getAppointmentSummaryData(customer.contact_token))
        .map(summary -> {
          List<AllAppointmentsScreen.Appointment> appointments = new ArrayList<>();
          // type picks whether the upcoming or the past list is copied; each item keeps its id,
          // start, title and subtitle.
          for (CrmAppointmentsDataRenderer.AppointmentItemViewModel item
              : type == AllAppointmentsScreen.Type.UPCOMING
                  ? summary.upcomingAppointments : summary.pastAppointments) {
            appointments.add(new AllAppointmentsScreen.Appointment(
                item.appointmentId, item.occurrenceStart, item.title, item.subtitle));
          }
          return appointments;
        });
  }

  @Override public void closeAllAppointmentsScreen() {
    Flows.goBackFrom(flow, AllAppointmentsScreen.class);
  }

  @Override public void showAppointmentDetail(String appointmentId, Instant occurrence) {
    appointmentsLinker.handle(
        new AppointmentLinkingTarget.ViewAppointmentTarget(appointmentId, occurrence));
  }

  @Override public void showCreateAppointment() {
    Contact customer = contact.getValue();
    // The customer's token and display name go with the request, so the new appointment is made
    // for this customer.
    appointmentsLinker.handle(new AppointmentLinkingTarget.CreateAppointmentForCustomerTarget(
        null, customer.contact_token, RolodexContactHelpers.getNonEmptyDisplayName(customer, " ", false)));
  }

  @Override public void showAllFrequentItemsScreen() {
    flow.set(new AllFrequentItemsScreen(crmPath));
  }

  @Override public void showFieldHelpDialog(FieldHelpDialogProps props) {
    flow.set(new FieldHelpDialogWorkflowRunner.BootstrapScreen(props));
  }

  @Override public void showCustomerActivityScreen() {
    flow.set(new CustomerActivityScreen(crmPath));
  }

  @Override public void transferLoyaltyAccount() {
    flow.set(new TransferringLoyaltyAccountScreen(crmPath));
  }

  @Override public void showSaveCardToCustomerScreenV2() {
    // The card flow starts from the scope key with the shown customer set through withContact.
    addCardOnFileFlow.showFirstScreen(crmPath.withContact(contact.getValue()));
  }

  @Override public Single<SuccessOrFailure<GetMetricsResponse>> getInvoiceMetrics(Contact customer) {
    // Metrics are fetched for the given customer's token, not necessarily the one shown.
    return clientInvoiceServiceHelper.getMetrics(customer.contact_token);
  }

  @Override public Observable<Optional<InvoiceDisplayDetails>> getCurrentInvoiceDisplayDetails() {
    return currentInvoice;
  }

  @Override public void setCurrentInvoiceId(String invoiceId) {
    // Only the latest requested invoice can arrive: an earlier load is disposed first.
    if (loadInvoiceDisposable != null) loadInvoiceDisposable.dispose();
    // A failure or a response without an invoice publishes empty, so a previous invoice is not
    // left showing.
    loadInvoiceDisposable = clientInvoiceServiceHelper.getInvoice(invoiceId)
        .subscribe(result -> result.handle(
            response -> currentInvoice.accept(Optional.ofNullable(response.invoice)),
            failure -> currentInvoice.accept(Optional.empty())));
  }

  /** The full invoice opens in the invoices applet; this scope keeps nothing of it. */
  @Override public void onViewFullInvoice() {
    clearCurrentInvoice();
  }

  @Override public void clearCurrentInvoice() {
    // Disposing first keeps a load still running from publishing an invoice after the clear.
    if (loadInvoiceDisposable != null) loadInvoiceDisposable.dispose();
    currentInvoice.accept(Optional.empty());
  }

  @Override public void showCustomerInvoiceScreen() {
    flow.set(new CustomerInvoiceScreen(crmPath));
  }

  @Override public void setInvoiceLoaderToken(String contactToken) {
    invoicesCustomerLoader.setContactToken(contactToken);
  }

  protected String contactToken() {
    // Null when no customer has been published yet.
    Contact current = contact == null ? null : contact.getValue();
    return current == null ? null : current.contact_token;
  }

  protected boolean isContactAddedToHoldsCustomer(Contact contact) {
    // True only when the holder has a customer whose id equals this customer's token; a customer
    // without a token never matches.
    return holdsCustomer.hasCustomer() && contact.contact_token != null
        && contact.contact_token.equals(holdsCustomer.getCustomerId());
  }

  /** Attachments show where the scope supports them and the seller has them. */
  public boolean showProfileAttachmentsSection() {
    return scopeSupportsProfileAttachments()
        && profileAttachmentsVisibility.showProfileAttachments();
  }

  @Override public String getContactDeletionErrorMessage() {
    return res.getString(R.string.crm_contact_deletion_error);
  }

  @Override public void confirmContactDeletionFailure() {
    // Goes back past both the failure screen and the delete confirmation under it.
    Flows.goBackPast(flow, FailedContactDeletionScreen.class,
        DeleteSingleCustomerConfirmationScreen.class);
  }

  /**
   * Package-private, so only subclasses in this package can say whether the scope supports
   * attachments.
   */
  abstract boolean scopeSupportsProfileAttachments();

  // The profile's card screens.

  @Override public void closeAddCouponScreen() {
    Flows.goBackFrom(flow, AddCouponScreen.class);
  }

  @Override public Contact getContactForAllFrequentItemsScreen() {
    return contact.getValue();
  }

  @Override public void closeAllFrequentItemsScreen() {
    Flows.goBackFrom(flow, AllFrequentItemsScreen.class);
  }

  @Override public Contact getContactForAllNotesScreen() {
    return contact.getValue();
  }

  @Override public void showViewNoteScreen(Note note) {
    // The note is held for the view-note screen to read through getNoteForViewNoteScreen; both
    // close methods clear it.
    viewedNote = note;
    flow.set(new ViewNoteScreen(crmPath));
  }

  @Override public void closeAllNotesScreen() {
    Flows.goBackFrom(flow, AllNotesScreen.class);
  }

  @Override public Contact getContactForConversationCardScreen() {
    return contact.getValue();
  }

  @Override public void closeConversationCardScreen() {
    Flows.goBackFrom(flow, ConversationCardScreen.class);
  }

  @Override public Contact getContactForCreateNoteScreen() {
    return contact.getValue();
  }

  @Override public Reminder getCreateNoteReminder() {
    return createNoteReminder;
  }

  @Override public void showReminderScreen(Reminder reminder) {
    // Kept so the create-note screen shows this reminder when the reminder screen returns.
    createNoteReminder = reminder;
    flow.set(new ReminderScreen(crmPath));
  }

  @Override public void closeCreateNoteScreen() {
    // Cancelling the note drops any reminder chosen for it.
    createNoteReminder = null;
    Flows.goBackFrom(flow, CreateNoteScreen.class);
  }

  @Override public void closeCreateNoteScreen(Note note) {
    createNoteReminder = null;
    // The note is merged into the shown customer before going back, so the profile lists it
    // without reloading.
    replaceNote(note);
    Flows.goBackFrom(flow, CreateNoteScreen.class);
  }

  @Override public Contact getContactForCustomerActivityScreen() {
    return contact.getValue();
  }

  /** Opens the bill history card of the payment {@code transactionToken}, once it is loaded. */
  /** The bill of {@code transactionToken}, as the payments kept on the device have it. */
  @Override public void showBillHistoryScreen(String transactionTitle, String transactionToken,
      String unitToken) {
    if (loadBillDisposable != null) loadBillDisposable.dispose();
    // Takes one snapshot of the pending transactions and picks the first bill whose server or
    // client id equals the token; an error or no match opens the bill screen with null.
    loadBillDisposable = pendingTransactions.allPendingTransactionsAsBillHistory().take(1)
        .flatMapIterable(bills -> bills)
        .filter(bill -> transactionToken.equals(bill.id.getId().server_id)
            || transactionToken.equals(bill.id.getId().client_id))
        .firstElement()
        .subscribe(bill -> billHistoryFlow.showBillScreen(crmPath, transactionTitle, bill),
            error -> billHistoryFlow.showBillScreen(crmPath, transactionTitle, null),
            () -> billHistoryFlow.showBillScreen(crmPath, transactionTitle, null));
  }

  @Override public void showConversationScreen(String conversationToken) {
    flow.set(new ConversationCardScreen(crmPath, conversationToken));
  }

  @Override public Contact getContactForDeletingLoyaltyAccount() {
    return contact.getValue();
  }

  @Override public void onLoyaltyAccountDeleted() {
    // After deletion the customer is fetched again through setBaseContact, which also reloads its
    // loyalty status.
    Flows.goBackPast(flow, DeletingLoyaltyAccountScreen.class);
    setBaseContact(contact.getValue());
  }

  @Override public void closeDeletingLoyaltyAccountScreen() {
    Flows.goBackFrom(flow, DeletingLoyaltyAccountScreen.class);
  }

  @Override public void closeReminderScreen(Reminder reminder) {
    // The reminder chosen is kept for the note being written; the no-argument close below leaves
    // the earlier one in place.
    createNoteReminder = reminder;
    Flows.goBackFrom(flow, ReminderScreen.class);
  }

  @Override public void closeReminderScreen() {
    Flows.goBackFrom(flow, ReminderScreen.class);
  }

  @Override public void showConfirmUnlinkInstrumentDialog(InstrumentSummary instrument) {
    instrumentToUnlink = instrument;
    // instrumentToUnlink is held until the unlink succeeds or the screen closes, and both clear
    // it.
    flow.set(new RemovingCardOnFileScreen(crmPath));
  }

  @Override public Contact getContactForUnlinkInstrumentDialog() {
    return contact.getValue();
  }

  @Override public InstrumentSummary getInstrumentForUnlinkInstrumentDialog() {
    return instrumentToUnlink;
  }

  @Override public void onUnlinkInstrumentSuccess(Contact contact) {
    // The customer the service returned is published directly, which also reloads its loyalty
    // status.
    instrumentToUnlink = null;
    setLoadedContact(contact);
    Flows.goBackFrom(flow, RemovingCardOnFileScreen.class);
  }

  @Override public void closeRemovingCardOnFileScreen() {
    // Closing without unlinking forgets the chosen card.
    instrumentToUnlink = null;
    Flows.goBackFrom(flow, RemovingCardOnFileScreen.class);
  }

  @Override public Contact getContactForSendMessageScreen() {
    return contact.getValue();
  }

  @Override public String getSendMessageScreenMessage() {
    return sendMessageScreenMessage;
  }

  @Override public void setSendMessageScreenMessage(String message) {
    sendMessageScreenMessage = message;
  }

  @Override public void showAddCouponScreen() {
    flow.set(new AddCouponScreen(crmPath));
  }

  @Override public Contact getSourceContactForTransferringLoyaltyAccount() {
    // The source comes from the scope key; the target is the customer shown.
    return crmPath.sourceContactToTransferFrom;
  }

  @Override public Contact getTargetContactForTransferringLoyaltyAccount() {
    return contact.getValue();
  }

  @Override public void onLoyaltyAccountTransferred() {
    Flows.goBackPast(flow, TransferringLoyaltyAccountScreen.class);
    // Fetched again, so the profile shows the customer with the account it received.
    setBaseContact(contact.getValue());
  }

  @Override public void closeTransferringLoyaltyAccountScreen() {
    Flows.goBackFrom(flow, TransferringLoyaltyAccountScreen.class);
  }

  @Override public Note getNoteForViewNoteScreen() {
    return viewedNote;
  }

  @Override public void closeViewNoteScreen() {
    viewedNote = null;
    Flows.goBackFrom(flow, ViewNoteScreen.class);
  }

  @Override public void closeViewNoteScreen(Note updatedNote) {
    viewedNote = null;
    replaceNote(updatedNote);
    Flows.goBackFrom(flow, ViewNoteScreen.class);
  }

  /** Puts {@code note} (new or edited) among the profile customer's notes. */
  private void replaceNote(Note note) {
    // Nothing changes while no customer is shown or no note is given.
    Contact current = contact.getValue();
    if (current == null || note == null) return;
    List<Note> notes = new ArrayList<>();
    for (Note existing : current.note) {
      // A note with a token replaces the note with the same token, and a note without a token is
      // simply added; the note ends up last, so notes A, B, C with B edited become A, C, B.
      if (note.note_token == null || !note.note_token.equals(existing.note_token)) {
        notes.add(existing);
      }
    }
    notes.add(note);
    // Publishing the rebuilt customer updates every subscriber of the relay; nothing is sent to
    // the directory here.
    contact.accept(current.newBuilder().note(notes).build());
  }

  /** Applies {@code coupon} to the cart and puts {@code contactValue} on the sale. */
  protected abstract void applyCouponToCartAndAddCustomer(Contact contactValue, Coupon coupon);

  public abstract void goBackFromViewCustomer();

  public abstract void addThisCustomerToSale();

  public abstract void removeThisCustomer();

  public abstract boolean isCustomerAddedToSale(String contactToken);

  public abstract void closeCustomerActivityScreen();

  public abstract void closeSendMessageScreen();

  public abstract void closeSendMessageScreen(Conversation conversation);

  public abstract void showSendMessage();

  public abstract void showInvoiceReadOnlyScreen(String invoiceId);

  public abstract void showConflictingContact();

  public abstract void showMergeContacts();

  public abstract void showProfileAttachmentsScreen();

  public abstract void showUploadFileBottomSheet();

  public abstract void showOverflowBottomSheet(Contact contact, Attachment attachment);

  public abstract void showImagePreviewScreen(Contact contact, Attachment attachment);

  public abstract void newSaleWithCustomerFromApplet();

  public abstract boolean canStartNewSaleWithCustomerFromApplet();

  public abstract void showDeleteSingleCustomerScreen();

  public abstract void showTransferLoyaltyAccount(Contact contact, Contact loyaltyContact);
}
