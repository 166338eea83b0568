package com.squareup.ui.crm.flow;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.payment.BillPayment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.crm.HoldsCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.main.CrmScopeApiCardOnFileParentComponent;
import com.squareup.ui.main.RegisterTreeKey;

import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllAppointmentsCoordinator;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import dagger.Subcomponent;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * The scope of the customer screens: the customer it works on and what it was opened for. An API
 * request to store a card (no parent, no type) runs the add-card-on-file flow for its customer.
 */
@WithComponent.FromFactory(CrmScope.ComponentFactory.class)
public final class CrmScope extends RegisterTreeKey implements RegistersInScope {
  public final RegisterTreeKey parentKey;
  public final CrmScopeType type;
  public final Contact contact;
  /** What holds the customer (the sale, invoice or estimate); not kept across process death. */
  public final transient HoldsCustomer holdsCustomer;
  public final transient HoldsCoupons holdsCoupons;
  /** The payment just taken, when the profile opens after it. */
  public final transient BillPayment billPayment;
  public final boolean readOnly;
  /** The customer whose loyalty account moves to {@link #contact}, when transferring one. */
  public final Contact sourceContactToTransferFrom;

  private CrmScope(RegisterTreeKey parentKey, CrmScopeType type, Contact contact) {
    this(parentKey, type, contact, null, null, null, false, null);
  }

  private CrmScope(RegisterTreeKey parentKey, CrmScopeType type, Contact contact,
      HoldsCustomer holdsCustomer, BillPayment billPayment, HoldsCoupons holdsCoupons,
      boolean readOnly, Contact sourceContactToTransferFrom) {
    this.parentKey = parentKey;
    this.type = type;
    this.contact = contact;
    this.holdsCustomer = holdsCustomer;
    this.billPayment = billPayment;
    this.holdsCoupons = holdsCoupons;
    this.readOnly = readOnly;
    this.sourceContactToTransferFrom = sourceContactToTransferFrom;
  }

  /** The card of {@code contact}'s profile, opened from {@code parentPath} for {@code type}. */
  public static ContainerTreeKey newViewCustomerCardScreen(RegisterTreeKey parentPath,
      CrmScopeType type, HoldsCustomer holdsCustomer, Contact contact, BillPayment billPayment,
      HoldsCoupons holdsCoupons, boolean readOnly, Contact maybeSourceContactToTransferFrom) {
    return new ViewCustomerCardScreen(new CrmScope(parentPath, type, contact, holdsCustomer,
        billPayment, holdsCoupons, readOnly, maybeSourceContactToTransferFrom));
  }

  /** A read-only card of {@code contact} over the profile of {@code crmPath}. */
  public static ContainerTreeKey newReadOnlyCrmScopeCopy(CrmScope crmPath, Contact contact) {
    return new ViewCustomerCardScreen(new CrmScope(crmPath, crmPath.type, contact,
        crmPath.holdsCustomer, crmPath.billPayment, crmPath.holdsCoupons, true, null));
  }

  /** The card of {@code loyaltyContact}, to which {@code contact}'s loyalty account moves. */
  public static ContainerTreeKey newTransferLoyaltyCustomerCard(CrmScope crmPath, CrmScopeType type,
      Contact loyaltyContact, Contact contact) {
    return new ViewCustomerCardScreen(new CrmScope(crmPath, type, loyaltyContact,
        crmPath.holdsCustomer, crmPath.billPayment, crmPath.holdsCoupons, false, contact));
  }

  /** The scope of an API request to store a card on file for {@code contact}. */
  public static CrmScope forApiAddCardOnFile(Contact contact) {
    return new CrmScope(null, null, contact);
  }

  /**
   * The first screen of the customer flow after a payment, for its receipt's customer. The app's
   * customer management is off, so the buyer flow never offers it.
   */
  public static ContainerTreeKey firstPostTransactionCrmScreen(RegisterTreeKey parentKey,
      PaymentReceipt receipt) {
    throw new UnsupportedOperationException("No customer management in this app");
  }

  /** The first screen of saving the buyer's card after a payment; never offered, as above. */
  public static ContainerTreeKey firstPostTransactionAddCardScreen(RegisterTreeKey parentKey,
      HoldsCustomer payment, BillPayment billPayment) {
    throw new UnsupportedOperationException("No customer management in this app");
  }

  /** This scope, for {@code contact} instead of its customer. */
  public CrmScope withContact(Contact contact) {
    return new CrmScope(parentKey, type, contact, holdsCustomer, billPayment, holdsCoupons, readOnly,
        sourceContactToTransferFrom);
  }

  public boolean isApiAddCardOnFile() {
    return parentKey == null && type == null;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  /** Registers the scope's runner, which starts the scope's flow as the scope is entered. */
  @Override public void register(MortarScope scope) {
    Object component = Components.component(scope, Object.class);
    scope.register(component instanceof AddInTransC ? ((AddInTransC) component).baseRunner()
        : component instanceof ViewInTransC ? ((ViewInTransC) component).baseRunner()
        : ((ApiCardOnFileBootstrapComponent) component).baseRunner());
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
    dest.writeInt(CrmScopeTypeKt.toInt(type));
    dest.writeParcelable(contact, flags);
    dest.writeInt(readOnly ? 1 : 0);
    dest.writeParcelable(sourceContactToTransferFrom, flags);
  }

  public static final Parcelable.Creator<CrmScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> new CrmScope(
          source.readParcelable(RegisterTreeKey.class.getClassLoader()),
          CrmScopeTypeKt.toCrmScopeType(source.readInt()),
          source.readParcelable(Contact.class.getClassLoader()), null, null, null,
          source.readInt() == 1, source.readParcelable(Contact.class.getClassLoader())));

  /** Makes the scope's component from its parent's. */
  public static final class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      CrmScope scope = (CrmScope) path;
      if (scope.isApiAddCardOnFile()) {
        return Components.componentInParent(parentScope, CrmScopeApiCardOnFileParentComponent.class)
            .apiCrmScope(new ApiCardOnFileBootstrapModule());
      }
      // A customer chosen for the sale (added), or the one added to it (viewed).
      ParentComponent parent = Components.componentInParent(parentScope, ParentComponent.class);
      return scope.type.name().contains("VIEW_")
          ? parent.viewCustomerAddedToSale(new BaseViewCustomerProfileWithRefundHelperModule())
          : parent.addCustomerToSaleTicket(new AddInTransModule());
    }
  }

  /** What the customer scope runs on entering it; registered in the scope. */
  public interface BaseRunner extends Scoped {
  }

  @dagger.Module public static final class ApiCardOnFileBootstrapModule {
  }

  @dagger.Module public static final class AddInTransModule {
  }

  /** The customer scope of adding a customer to the sale in progress. */
  @Subcomponent(modules = AddInTransModule.class)
  public interface AddInTransC {
    BaseRunner baseRunner();

    BillHistoryFlow billHistoryFlow();
  }

  /**
   * The customer scope of a customer's profile, opened from a sale or the customers applet: the
   * profile's screens and the refund helper of its bills.
   */
  @Subcomponent(modules = BaseViewCustomerProfileWithRefundHelperModule.class)
  public interface ViewInTransC {
    BaseRunner baseRunner();

    BillHistoryFlow billHistoryFlow();

    CustomerInvoiceCoordinator customerInvoiceCoordinator();

    AllAppointmentsCoordinator.Factory allAppointmentsCoordinatorFactory();

    PinPadWorkflowRunner pinPadWorkflowRunner();

    ChooseCustomerScope.Component chooseCustomerScope();

    ViewLoyaltyBalanceScreen.Component viewLoyaltyBalanceScreen();

    AdjustPointsScreen.Component adjustPointsScreen();

    CustomerSaveCardScreen.Component customerSaveCardScreen();

    CreateNoteScreen.Component createNoteScreen();

    AllNotesScreen.Component allNotesScreen();

    ViewNoteScreen.Component viewNoteScreen();

    ReminderScreen.Component reminderScreen();

    SendMessageScreen.Component sendMessageScreen();

    CustomerActivityScreen.Component customerActivityScreen();

    BillHistoryScreen.Component billHistoryScreen();

    AllFrequentItemsScreen.Component frequentItemsScreen();

    ConversationCardScreen.Component conversationCard();

    AddCouponScreen.Component addCouponScreen();

    IssueReceiptScreen.Component issueReceiptScreen();

    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();

    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();

    SelectRefundTenderScreen.Component selectRefundTenderScreen();

    InvoiceDetailReadOnlyScreen.Component invoiceDetailReadOnlyScreen();

    ViewCustomerDetailScreen.Component viewCustomerDetailScreen();

    ViewCustomerCardScreen.Component viewCustomerCardScreen();

    UpdateLoyaltyPhoneConflictDialogScreen.Component updateLoyaltyConflictScreen();

    UpdateLoyaltyPhoneScreen.Component updateLoyaltyPhoneScreen();

    DeleteSingleCustomerConfirmationScreen.Component deleteSingleCustomerScreen();

    FailedContactDeletionScreen.Component failedContactDeletionScreen();

    RemovingCardOnFileScreen.Component removingCardOnFileScreen();

    ManageCouponsAndRewardsScreen.Component manageCouponsAndRewardsScreen();

    AllCouponsAndRewardsScreen.Component allCouponsAndRewardsScreen();

    VoidingCouponsScreen.Component voidingCouponsScreen();

    LoyaltySectionBottomDialogScreen.Component loyaltySectionDropDownDialogScreen();

    ConfirmSendLoyaltyStatusDialogScreen.Component confirmSendLoyaltyStatusDialogScreen();

    SeeAllRewardTiersScreen.Component seeAllRewardTiersScreen();

    ExpiringPointsScreen.Component expiringPointsScreen();

    DeleteLoyaltyAccountConfirmationScreen.Component deleteLoyaltyAccountScreen();

    DeletingLoyaltyAccountScreen.Component deletingLoyaltyAccountScreen();

    ReviewCustomerForMergingScreen.Component reviewCustomerForMergingScreen();

    MergingCustomersScreen.Component mergingCustomersScreen();

    TransferringLoyaltyAccountScreen.Component transferringLoyaltyAccountScreen();

    SaveCardSpinnerScreen.Component saveCardSpinnerScreen();

    DippedCardSpinnerScreen.Component dippedCardSpinnerScreen();

    SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen();

    SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen();

    IssueRefundScope.Component issueRefundScopeComponent();
  }

  /** Provides the profile scope's bill refunds through its transactions history helper. */
  @dagger.Module public static final class BaseViewCustomerProfileWithRefundHelperModule {
  }

  /** What opens the customer scopes of a sale: adding a customer, or viewing the one added. */
  public interface ParentComponent {
    AddInTransC addCustomerToSaleTicket(AddInTransModule module);

    ViewInTransC viewCustomerAddedToSale(BaseViewCustomerProfileWithRefundHelperModule module);
  }

  @Subcomponent(modules = ApiCardOnFileBootstrapModule.class)
  public interface ApiCardOnFileBootstrapComponent {
    BaseRunner baseRunner();

    ReaderSdkCrmRunner getReaderSdkCrmRunner();

    CustomerSaveCardScreen.Component customerSaveCardScreen();

    SaveCardSpinnerScreen.Component saveCardSpinnerScreen();

    DippedCardSpinnerScreen.Component dippedCardSpinnerScreen();

    SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen();

    SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen();
  }
}
