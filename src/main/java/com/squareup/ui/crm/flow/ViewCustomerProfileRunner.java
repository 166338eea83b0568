/*
 * Drives the customer-profile screens of a CRM scope on top of AbstractCrmScopeRunner. It moves
 * between screens through flow, sets or clears the customer on the current sale through
 * holdsCustomer, and deletes contacts. On entering the scope it registers the event and attachment
 * loaders and listens for card-on-file results, unless CRM_DISABLE_BUYER_PROFILE is on. Every
 * close of the profile goes through closeReviewCustomerScreen, which picks a navigation from
 * crmPath.type and then notifies viewCustomerEventNotifier. Exiting the scope disposes any delete
 * request that is still pending.
 */
package com.squareup.ui.crm.flow;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.messages.applet.MessagesAppletBootstrapScreen;
import com.squareup.messages.applet.NativeMessagesVisibility;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherBootstrapScreen;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherDestination;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.messages.ui.home.MessagesMode;
import com.squareup.messages.ui.home.MessagesProps;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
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
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.v2.CustomersAppletDetailScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;

import static com.squareup.permissions.Permission.ACCESS_MESSENGER;
import static com.squareup.ui.crm.flow.CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
import static com.squareup.ui.crm.flow.CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION;
import static com.squareup.util.Preconditions.checkState;
import static shadow.com.squareup.mortar.MortarScopes.disposeOnExit;
import static shadow.flow.Direction.BACKWARD;
import static shadow.flow.Direction.REPLACE;

/**
 * Adds profile-specific navigation and sale-holding behaviour to the shared CRM runner, using the
 * flow, crmPath, contact and holdsCustomer state kept by the superclass.
 */
final class ViewCustomerProfileRunner extends AbstractCrmScopeRunner {

  private final RolodexEventLoader eventLoader;
  /**
   * Registered with the Mortar scope in onEnterScope, so it lives and dies with the scope.
   */
  private final RolodexAttachmentLoader attachmentLoader;

  private final LegacyOrderEntryAppletGateway orderEntryAppletGateway;
  /**
   * Notified at the end of every call to closeReviewCustomerScreen, whichever branch closed the
   * screen.
   */
  private final ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier;

  /**
   * Subscription of the delete request in flight. It stays null until the first
   * deleteSingleCustomer call, is replaced on each later call, and is disposed on scope exit.
   */
  private Disposable deleteContactDisposable = null;

  /**
   * Together with nativeMessagesVisibility, selects which messaging screen showSendMessage opens.
   */
  private final MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility;
  private final NativeMessagesVisibility nativeMessagesVisibility;

  /**
   * Passes the shared collaborators to the superclass and keeps only the ones this runner uses
   * directly.
   */
  @Inject ViewCustomerProfileRunner(
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      RolodexAttachmentLoader attachmentLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneNumberHelper,
      RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow,
      MergeCustomersFlow mergeCustomersFlow,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ViewCustomerConfiguration viewCustomerConfiguration,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      AppointmentLinkingHandler appointmentsLinker,
      PosContainer posContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsVisibility profileAttachmentsVisibility,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      InvoicesCdpLogger invoicesCdpLogger,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility,
      NativeMessagesVisibility nativeMessagesVisibility
  ) {
    super(rolodex, loyalty, features, analytics, flow, res, phoneNumberHelper,
        retrofitQueue, employeeManagement, employeePermissionEnforcer, directoryPermissionChecker,
        billHistoryFlow, clientInvoiceServiceHelper, manageCouponsAndRewardsFlow,
        addCardOnFileFlow, mergeCustomersFlow, accountStatusSettings,
        onboardingDiverter, viewCustomerConfiguration, invoicesCustomerLoader,
        x2SellerScreenRunner, appointmentsLinker, posContainer, updateCustomerFlow,
        adjustPointsFlow, loyaltySettings, profileAttachmentsVisibility, cameraHelper,
        chooseCustomerFlow, invoicesCdpLogger);
    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.eventLoader = eventLoader;
    this.attachmentLoader = attachmentLoader;
    this.viewCustomerEventNotifier = viewCustomerEventNotifier;
    this.messagesDashboardLauncherVisibility = messagesDashboardLauncherVisibility;
    this.nativeMessagesVisibility = nativeMessagesVisibility;
  }

  /**
   * The superclass runs first. When the feature flag is on, the early return skips loader
   * registration, the card-on-file subscription and setBaseContact all together.
   */
  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    if (features.isEnabled(Features.Feature.CRM_DISABLE_BUYER_PROFILE)) {
      return;
    }
    scope.register(eventLoader);
    scope.register(attachmentLoader);
    // disposeOnExit ties the subscription to this scope, so card-on-file results stop arriving
    // after exit.
    disposeOnExit(scope, addCardOnFileFlow.onResult().subscribe(result -> {
      // Stores the contact from the result, which now carries the newly added card, before the
      // history is rewound.
      setLoadedContact(result.getContact());
      // Rewinds history with the function supplied by the result. On the X2 post-transaction path
      // it then pushes the PIP tender scope back on top, but only while the seller screen is on
      // the post-transaction monitor.
      Flows.editHistory(flow, BACKWARD, result.getHistoryFunc(), historyBuilder -> {
        if (getPathType() == X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION
            && x2SellerScreenRunner.isOnPostTransactionMonitor()) {
          historyBuilder.push(x2SellerScreenRunner.pipTenderScope());
        }
        return historyBuilder;
      });
    }));

    // Seeds the runner's contact from the one the scope was opened with.
    setBaseContact(crmPath.contact);
  }

  @Override public void onExitScope() {
    super.onExitScope();
    // The null check covers scopes where no delete was ever started.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }
  }

  /**
   * Closes with closeCard false, so the card is popped with goBackFrom and not closed.
   */
  @Override public void goBackFromViewCustomer() {
    // Make sure Cart Card is dismissed when we are not saving the customer
    if (!inCustomersApplet() && crmPath.type != ADD_CUSTOMER_TO_SALE_IN_TRANSACTION) {
      x2SellerScreenRunner.dismissSaveCustomer();
    }

    closeReviewCustomerScreen(false);
  }

  /**
   * Branches: the in-applet type goes back from the detail screen. Retail-home and order-hub types
   * pop one history entry. X2 post-transaction goes back from the card even when closeCard is
   * true. Every other type closes the card or goes back from it, depending on closeCard.
   */
  private void closeReviewCustomerScreen(boolean closeCard) {
    if (crmPath.type == VIEW_CUSTOMER_PROFILE_IN_APPLET) {
      Flows.goBackFrom(flow, ViewCustomerDetailScreen.class);
    } else if ((crmPath.type != VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET
        && crmPath.type != VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB)) {
      if (getPathType() != X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION) {
        if (closeCard) {
          Flows.closeCard(flow, ViewCustomerCardScreen.class);
        } else {
          Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
        }
      } else if (getPathType() == X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION) {
        Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
      }
    } else {
      // Computes the new history from the current one by dropping its top entry and replacing it,
      // e.g. [Home, Detail] becomes [Home].
      flow.set(new CalculatedKey("goBackFrom[ViewCustomerDetailScreen]",
          history -> Command.setHistory(history.buildUpon().pop(1).build(), REPLACE)));
    }

    viewCustomerEventNotifier.notifyViewCustomerClosed();
  }

  /**
   * Sets the shown contact as the sale's customer, passing null for the other two arguments, then
   * dismisses the X2 save prompt and closes the card.
   */
  @Override public void addThisCustomerToSale() {
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    closeReviewCustomerScreen(/* closeCard= */ true);
  }

  @Override public void removeThisCustomer() {
    // Fails when running inside the customers applet, where no sale holds this customer.
    checkState(!inCustomersApplet());
    holdsCustomer.setCustomer(null, null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    // Every other path closes the card outright.
    if (getPathType() == VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE
        || getPathType() == VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE) {
      // Within the invoice or estimate editors, go back instead of closing the card
      closeReviewCustomerScreen(/* closeCard= */ false);
    } else {
      closeReviewCustomerScreen(/* closeCard= */ true);
    }
  }
  /**
   * contactToken must be non-null, since equals is called on it. The result is true only when a
   * customer is held and its id matches the token.
   */
  @Override public boolean isCustomerAddedToSale(String contactToken) {
    return holdsCustomer.hasCustomer() &&
        contactToken.equals(holdsCustomer.getCustomerId());
  }

  @Override public void closeCustomerActivityScreen() {
    Flows.goBackFrom(flow, CustomerActivityScreen.class);
  }

  /**
   * Clears the draft message so a later SendMessageScreen starts empty.
   */
  @Override public void closeSendMessageScreen() {
    sendMessageScreenMessage = null;
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  /**
   * Also reloads the event loader before leaving, so the profile's activity is refetched after
   * sending.
   */
  @Override public void closeSendMessageScreen(Conversation conversation) {
    sendMessageScreenMessage = null;
    eventLoader.refresh();
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  /**
   * When either messages visibility is on, the ACCESS_MESSENGER permission is checked first and
   * the native messages screen is preferred over the dashboard launcher. Otherwise the plain
   * SendMessageScreen opens with no permission check.
   */
  @Override public void showSendMessage() {
    if (messagesDashboardLauncherVisibility.enabled() || nativeMessagesVisibility.isEnabled()) {
      employeePermissionEnforcer.runWhenAccessGranted(ACCESS_MESSENGER,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              if (nativeMessagesVisibility.isEnabled()) {
                  flow.set(new MessagesAppletBootstrapScreen(new MessagesProps(
                      new MessagesMode.SingleConversationWithCustomerToken(
                          crmPath.contact.display_name,
                          crmPath.contact.contact_token
                      ), true
                  )));
              } else {
                  flow.set(new MessagesDashboardLauncherBootstrapScreen(
                      new MessagesDashboardLauncherDestination.CustomerMessageForContact(
                          crmPath.contact.contact_token)
                  ));
              }
            }
          });
    } else {
        flow.set(new SendMessageScreen(crmPath));
    }
  }

  /**
   * Requires CUSTOMER_INVOICE_LINKING. The read-only invoice screen receives crmPath along with
   * the invoice id.
   */
  @Override public void showInvoiceReadOnlyScreen(String invoiceId) {
    checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
    flow.set(new InvoiceDetailReadOnlyScreen(invoiceId, crmPath));
  }

  @Override public void showConflictingContact() {
    // Not allowed on the invoice-detail path. It opens a read-only copy of this scope for
    // conflictingLoyaltyContact.
    checkState(crmPath.type != VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL);
    flow.set(CrmScope.newReadOnlyCrmScopeCopy(crmPath, conflictingLoyaltyContact));
  }

  /**
   * Starts the merge flow with the current scope and the contact currently loaded.
   */
  @Override public void showMergeContacts() {
    mergeCustomersFlow.showFirstScreen(crmPath, contact.getValue());
  }

  /**
   * Opens the attachment list for the loaded contact, with no attachment selected and a null
   * fourth scope argument.
   */
  @Override public void showProfileAttachmentsScreen() {
    flow.set(new ProfileAttachmentsScreen(new ProfileAttachmentsScope(crmPath, contact.getValue(),
        null, null)));
  }

  /**
   * Same scope shape as the list screen, used by the upload sheet.
   */
  @Override public void showUploadFileBottomSheet() {
    flow.set(new ProfileAttachmentsUploadBottomDialog(new ProfileAttachmentsScope(crmPath,
        contact.getValue(), null, null)));
  }

  /**
   * Here the contact and attachment come from the caller, not from the runner's loaded contact.
   */
  @Override public void showOverflowBottomSheet(Contact contact, Attachment attachment) {
    flow.set(new ProfileAttachmentsOverflowBottomDialog(new ProfileAttachmentsScope(crmPath,
        contact, attachment, null)));
  }

  /**
   * Builds the same scope as the overflow sheet, for full-size preview of the chosen attachment.
   */
  @Override public void showImagePreviewScreen(Contact contact, Attachment attachment) {
    flow.set(new ProfileAttachmentsImagePreviewScreen(new ProfileAttachmentsScope(crmPath,
        contact, attachment, null)));
  }

  /**
   * Only valid inside the customers applet. It sets the customer before switching applets, so the
   * new sale opens with this customer already held.
   */
  @Override public void newSaleWithCustomerFromApplet() {
    checkState(inCustomersApplet());
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    orderEntryAppletGateway.activateApplet();
  }

  /**
   * Reports whether an order-entry applet exists for newSaleWithCustomerFromApplet to activate.
   */
  @Override public boolean canStartNewSaleWithCustomerFromApplet() {
    return orderEntryAppletGateway.hasOrderEntryApplet();
  }

  /**
   * Deletion starts at a confirmation screen. deleteSingleCustomer or cancelDeleteSingleCustomer
   * then leaves it.
   */
  @Override public void showDeleteSingleCustomerScreen() {
    flow.set(new DeleteSingleCustomerConfirmationScreen(crmPath));
  }

  /**
   * The coupon is applied before the customer is handled. In the applet a new sale starts. If the
   * contact is already on the sale, the screen only goes back. Otherwise the contact is added to
   * the sale and the card is closed.
   */
  @Override protected void applyCouponToCartAndAddCustomer(Contact contactValue, Coupon coupon) {
    holdsCoupons.apply(coupon);
    if (inCustomersApplet()) {
      newSaleWithCustomerFromApplet();
    } else if (isContactAddedToHoldsCustomer(contactValue)) {
      x2SellerScreenRunner.dismissSaveCustomer();
      closeReviewCustomerScreen(/* closeCard= */ false);
    } else {
      addThisCustomerToSale();
    }
  }

  @Override public void deleteSingleCustomer() {
    // Disposing first leaves at most one delete subscription alive.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }

    deleteContactDisposable = rolodex.deleteContact(contact.getValue())
        .subscribe(failureOrSuccess -> failureOrSuccess.handle(
            deleteContactResponse -> {
              // The held customer is cleared only when the deleted contact's token matches the
              // held customer id, and this runs before contact is set to null.
              if (holdsCustomer.hasCustomer()) {
                if (contactToken() != null && contactToken().equals(holdsCustomer.getCustomerId())) {
                  holdsCustomer.setCustomer(null, null, null);
                }
              }
              contact = null;
              // Leaves both the confirmation screen and the applet detail screen, since the
              // deleted contact has no profile left to show.
              Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class,
                  CustomersAppletDetailScreen.class);
            }, error -> flow.set(new FailedContactDeletionScreen(crmPath))
        ));
  }

  @Override public void cancelDeleteSingleCustomer() {
    // Leave the confirmation screen, returning to the screen beneath it.
    Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class);
  }

  /**
   * Attachments are offered only in the customers applet or when viewing a customer from invoice
   * detail.
   */
  @Override boolean scopeSupportsProfileAttachments() {
    return inCustomersApplet() || crmPath.type == VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL;
  }

  /**
   * Opens a transfer-loyalty card scoped to the current path and type, giving the factory the
   * loyalty contact and the current contact.
   */
  @Override public void showTransferLoyaltyAccount(Contact contact, Contact loyaltyContact) {
    flow.set(CrmScope.newTransferLoyaltyCustomerCard(crmPath, crmPath.type, loyaltyContact,
        contact));
  }

  /**
   * Delegates the applet check for crmPath.type to CrmScopeTypeKt.
   */
  private boolean inCustomersApplet() {
    return CrmScopeTypeKt.inCustomersApplet(crmPath.type);
  }
}
