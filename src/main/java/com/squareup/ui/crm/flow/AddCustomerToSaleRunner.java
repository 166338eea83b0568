/*
 * Puts a directory customer on the sale held by holdsCustomer, or clears them, and routes that
 * scope's customer screens. onEnterScope() ties two loaders and three subscriptions to the scope's
 * lifetime: customers created from the search, results of the card-on-file flow, and a pending
 * delete, all released when the scope exits. A chosen customer is first made the base contact and
 * then shown, and several later actions read that customer back through contact.getValue() rather
 * than taking one as an argument. Most dependencies go to AbstractCrmScopeRunner, and this class
 * works through its fields (flow, crmPath, holdsCustomer, rolodex).
 */
package com.squareup.ui.crm.flow;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import javax.inject.Inject;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;

import static com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD;
import static com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.ADD_TO_SALE;
import static shadow.com.squareup.mortar.MortarScopes.disposeOnExit;

/**
 * Runs the customer scope of adding a customer to the sale in progress: the seller searches the
 * directory (or creates a customer), looks at the chosen customer's profile and puts them on the
 * sale, or picks the customer a card is saved to.
 */
public class AddCustomerToSaleRunner extends AbstractCrmScopeRunner
    implements ChooseCustomer2ScreenV2.Runner, ChooseCustomerToSaveScreenV2.Runner {
  /**
   * Registered with the scope on entry, so its lifecycle follows the scope. It is handed to the
   * search screen through getContactLoaderForSearch().
   */
  private final RolodexContactLoader contactLoader;
  /**
   * Receives each customer put on the sale and each customer created from the search, so both
   * appear among recent contacts.
   */
  private final RolodexRecentContactLoader recentContactLoader;
  /**
   * Registered with the scope on entry. It is refreshed only after a sent message that produced a
   * conversation.
   */
  private final RolodexEventLoader eventLoader;
  /**
   * Kept apart from the phoneNumberHelper given to the base class. It is used only to turn a
   * search term into the new customer's starting contact.
   */
  private final PhoneNumberHelper searchPhoneNumberHelper;
  /**
   * Holds the search screen's text, stored and returned as is. It is null until the screen sets
   * it.
   */
  private String searchTerm;
  /**
   * Holds the delete request in flight, if any, and is null before the first delete. It is
   * replaced on each delete and disposed when the scope exits.
   */
  private Disposable deleteContact;

  @Inject public AddCustomerToSaleRunner(RolodexContactLoader contactLoader,
      RolodexRecentContactLoader recentContactLoader, RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty, RolodexEventLoader eventLoader, Features features,
      Analytics analytics, Flow flow, Res res, PhoneNumberHelper phoneNumberHelper,
      RetrofitQueue retrofitQueue, EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker,
      AccountStatusSettings accountStatusSettings, OnboardingDiverter onboardingDiverter,
      MaybeX2SellerScreenRunner x2SellerScreenRunner, BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow, ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper, MergeCustomersFlow mergeCustomersFlow,
      AppointmentLinkingHandler appointmentsLinker, PosContainer posContainer,
      UpdateCustomerFlow updateCustomerFlow, AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings, ProfileAttachmentsVisibility profileAttachmentsVisibility,
      CameraHelper cameraHelper, ChooseCustomerFlow chooseCustomerFlow,
      PhoneNumberHelper searchPhoneNumberHelper, InvoicesCdpLogger invoicesCdpLogger) {
    // Passes on every dependency except the contact loader, recent contact loader, event loader
    // and search phone helper, which stay in this class. The argument order here differs from this
    // constructor's and must match the base class's.
    super(rolodex, loyalty, features, analytics, flow, res, phoneNumberHelper, retrofitQueue,
        employeeManagement, employeePermissionEnforcer, directoryPermissionChecker, billHistoryFlow,
        clientInvoiceServiceHelper, manageCouponsAndRewardsFlow, addCardOnFileFlow,
        mergeCustomersFlow, accountStatusSettings, onboardingDiverter, viewCustomerConfiguration,
        invoicesCustomerLoader, x2SellerScreenRunner, appointmentsLinker, posContainer,
        updateCustomerFlow, adjustPointsFlow, loyaltySettings, profileAttachmentsVisibility,
        cameraHelper, chooseCustomerFlow, invoicesCdpLogger);
    this.contactLoader = contactLoader;
    this.recentContactLoader = recentContactLoader;
    this.eventLoader = eventLoader;
    this.searchPhoneNumberHelper = searchPhoneNumberHelper;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The base class handles the scope first, before this class registers its loaders and
    // subscriptions.
    super.onEnterScope(scope);
    // Mortar registration lets each loader see the scope's entry and exit, so neither loader needs
    // separate teardown here.
    scope.register(contactLoader);
    scope.register(eventLoader);
    // A customer created from the search goes straight to the sale's profile card.
    disposeOnExit(scope, updateCustomerFlow.results()
        .filter(result -> result.getUpdateCustomerResultKey() == ADD_TO_SALE
            && result.getContact() != null)
        .subscribe(result -> {
          // Only ADD_TO_SALE results that carry a contact get here. The new customer is added to
          // recents and then shown as if picked from the search.
          recentContactLoader.addContact(result.getContact());
          onCustomerChosen(result.getContact());
        }));
    // Every card-on-file result, saved or canceled, replaces the loaded contact. A saved result's
    // contact has the new card appended to the customer's cards on file.
    disposeOnExit(scope, addCardOnFileFlow.onResult()
        .subscribe(result -> setLoadedContact(result.getContact())));
    // Stops a delete still pending at scope exit, so its callback cannot change screens or the
    // sale afterwards.
    disposeOnExit(scope, Disposables.fromAction(() -> {
      // The null check covers a scope in which no delete was ever started.
      if (deleteContact != null) deleteContact.dispose();
    }));
    // A scope opened for a known customer starts from that customer. Otherwise no base contact is
    // set here.
    if (crmPath.contact != null) setBaseContact(crmPath.contact);
  }

  // Choosing the customer.

  @Override public RolodexContactLoader getContactLoaderForSearch() {
    // Returns the same loader that was registered with the scope in onEnterScope().
    return contactLoader;
  }

  @Override public String getSearchTerm() {
    return searchTerm;
  }

  @Override public void setSearchTerm(String searchTerm) {
    // Only stores the term and runs no search.
    this.searchTerm = searchTerm;
  }

  @Override public void closeChooseCustomer2Screen() {
    Flows.closeCard(flow, ChooseCustomer2ScreenV2.class);
  }

  @Override public void showCreateCustomerScreen(String searchTerm) {
    // Uses the method's argument, not the stored field, and turns null into an empty term. The
    // ADD_TO_SALE key routes the created customer back through the subscription in onEnterScope(),
    // which adds them to recents and opens their profile.
    updateCustomerFlow.showFirstScreen(crmPath, ADD_TO_SALE, UpdateCustomerFlow.Type.CREATE,
        REQUIRE_AT_LEAST_ONE_FIELD, crmPath.type,
        RolodexContactHelper.newContactFromSearchTermOrGroup(searchPhoneNumberHelper,
            searchTerm == null ? "" : searchTerm, null),
        false, UpdateCustomerFlow.Companion.getUpdateCustomerNoOpEventLogger());
  }

  @Override public void onCustomerChosen(Contact contact) {
    // The base contact is set before the profile screen goes up, so it is in place when that
    // screen appears.
    setBaseContact(contact);
    flow.set(new ViewCustomerCardScreen(crmPath));
  }

  @Override public void closeChooseCustomerToSaveScreen() {
    Flows.closeCard(flow, ChooseCustomerToSaveScreenV2.class);
  }

  @Override public void onCustomerToSaveCardChosen(Contact contact) {
    // The customer becomes the base contact and also goes into the card flow's scope through
    // withContact. The flow's result comes back through onEnterScope()'s subscription and replaces
    // the loaded contact.
    setBaseContact(contact);
    addCardOnFileFlow.showFirstScreen(crmPath.withContact(contact));
  }

  // The chosen customer's profile.

  @Override public void goBackFromViewCustomer() {
    Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
  }

  @Override public void addThisCustomerToSale() {
    // Puts the contact currently loaded in this scope on the sale, not one passed in. The other
    // two arguments are left null.
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    recentContactLoader.addContact(contact.getValue());
    x2SellerScreenRunner.dismissSaveCustomer();
    // The profile card closes only after the sale, the recents and the save-customer display are
    // updated.
    Flows.closeCard(flow, ViewCustomerCardScreen.class);
  }

  @Override public void removeThisCustomer() {
    // Clears the sale's customer whichever customer it held, not only the one on screen.
    holdsCustomer.setCustomer(null, null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    Flows.closeCard(flow, ViewCustomerCardScreen.class);
  }

  @Override public boolean isCustomerAddedToSale(String contactToken) {
    // Returns false when the sale holds no customer or the token is null. Otherwise it is a plain
    // string match: a held id of abc and a token of abc give true.
    return holdsCustomer.hasCustomer() && contactToken != null
        && contactToken.equals(holdsCustomer.getCustomerId());
  }

  @Override protected void applyCouponToCartAndAddCustomer(Contact contactValue, Coupon coupon) {
    // The coupon goes on the cart first. Then a customer already on the sale only leaves the
    // profile, while any other customer is added, which also closes the profile card.
    holdsCoupons.apply(coupon);
    if (isContactAddedToHoldsCustomer(contactValue)) {
      Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
    } else {
      addThisCustomerToSale();
    }
  }

  @Override public void closeCustomerActivityScreen() {
    Flows.goBackFrom(flow, CustomerActivityScreen.class);
  }

  @Override public void closeSendMessageScreen() {
    // Drops the unsent message text on leaving the screen.
    sendMessageScreenMessage = null;
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void closeSendMessageScreen(Conversation conversation) {
    sendMessageScreenMessage = null;
    // Unlike the overload above, this one reloads the events after a conversation comes back.
    eventLoader.refresh();
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void showSendMessage() {
    flow.set(new SendMessageScreen(crmPath));
  }

  @Override public void showInvoiceReadOnlyScreen(String invoiceId) {
    flow.set(new InvoiceDetailReadOnlyScreen(invoiceId, crmPath));
  }

  @Override public void showConflictingContact() {
    // Opens a read-only copy of this scope for the contact held in conflictingLoyaltyContact.
    flow.set(CrmScope.newReadOnlyCrmScopeCopy(crmPath, conflictingLoyaltyContact));
  }

  @Override public void showMergeContacts() {
    // Starts the merge from the contact currently loaded.
    mergeCustomersFlow.showFirstScreen(crmPath, contact.getValue());
  }

  @Override public void showProfileAttachmentsScreen() {
    // Each attachment scope built here and below carries this scope and a contact. Only the
    // overflow and preview scopes name an attachment, and the last argument is always null.
    flow.set(new ProfileAttachmentsScreen(
        new ProfileAttachmentsScope(crmPath, contact.getValue(), null, null)));
  }

  @Override public void showUploadFileBottomSheet() {
    flow.set(new ProfileAttachmentsUploadBottomDialog(
        new ProfileAttachmentsScope(crmPath, contact.getValue(), null, null)));
  }

  @Override public void showOverflowBottomSheet(Contact contact, Attachment attachment) {
    flow.set(new ProfileAttachmentsOverflowBottomDialog(
        new ProfileAttachmentsScope(crmPath, contact, attachment, null)));
  }

  @Override public void showImagePreviewScreen(Contact contact, Attachment attachment) {
    flow.set(new ProfileAttachmentsImagePreviewScreen(
        new ProfileAttachmentsScope(crmPath, contact, attachment, null)));
  }

  /** The sale is already in progress: its new sale with the customer is this one, with them on it. */
  @Override public void newSaleWithCustomerFromApplet() {
    addThisCustomerToSale();
  }

  @Override public boolean canStartNewSaleWithCustomerFromApplet() {
    // Reports that this scope offers no separate new sale with the customer.
    return false;
  }

  @Override public void showDeleteSingleCustomerScreen() {
    flow.set(new DeleteSingleCustomerConfirmationScreen(crmPath));
  }

  /** Deletes the customer; the sale drops them if it holds them. */
  @Override public void deleteSingleCustomer() {
    // Disposing the earlier request first keeps at most one delete in flight, so only the latest
    // request's callback runs.
    if (deleteContact != null) deleteContact.dispose();
    deleteContact = rolodex.deleteContact(contact.getValue())
        .subscribe(result -> result.handle(response -> {
          // Checks the deleted customer's token against the sale and drops them from it only on a
          // match. On an error the failure screen is shown instead.
          if (isCustomerAddedToSale(contactToken())) holdsCustomer.setCustomer(null, null, null);
          // On success, both the confirmation and the profile screen are left.
          Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class,
              ViewCustomerCardScreen.class);
        }, error -> flow.set(new FailedContactDeletionScreen(crmPath))));
  }

  @Override public void cancelDeleteSingleCustomer() {
    // Backs out of the confirmation only and stays on the profile.
    Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class);
  }

  @Override boolean scopeSupportsProfileAttachments() {
    // Tells the base class that this scope does not support profile attachments.
    return false;
  }

  @Override public void showTransferLoyaltyAccount(Contact contact, Contact loyaltyContact) {
    // The loyalty contact comes before the customer here, the reverse of this method's own
    // parameter order.
    flow.set(CrmScope.newTransferLoyaltyCustomerCard(crmPath, crmPath.type, loyaltyContact,
        contact));
  }
}
