package com.squareup.ui.crm.flow;

import com.squareup.payment.BillPayment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.crm.HoldsCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.main.CrmScopeApiCardOnFileParentComponent;
import com.squareup.ui.main.RegisterTreeKey;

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

  private CrmScope(RegisterTreeKey parentKey, CrmScopeType type, Contact contact) {
    this.parentKey = parentKey;
    this.type = type;
    this.contact = contact;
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

  public boolean isApiAddCardOnFile() {
    return parentKey == null && type == null;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  /** Registers the scope's runner, which starts the scope's flow as the scope is entered. */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, ApiCardOnFileBootstrapComponent.class).baseRunner());
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
    dest.writeInt(CrmScopeTypeKt.toInt(type));
    dest.writeParcelable(contact, flags);
  }

  public static final Parcelable.Creator<CrmScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> new CrmScope(
          source.readParcelable(RegisterTreeKey.class.getClassLoader()),
          CrmScopeTypeKt.toCrmScopeType(source.readInt()),
          source.readParcelable(Contact.class.getClassLoader())));

  /** Makes the scope's component from its parent's. */
  public static final class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      CrmScope scope = (CrmScope) path;
      if (!scope.isApiAddCardOnFile()) {
        throw new IllegalArgumentException("No component for a customer scope of type " + scope.type);
      }
      return Components.componentInParent(parentScope, CrmScopeApiCardOnFileParentComponent.class)
          .apiCrmScope(new ApiCardOnFileBootstrapModule());
    }
  }

  /** What the customer scope runs on entering it; registered in the scope. */
  public interface BaseRunner extends Scoped {
  }

  @dagger.Module public static final class ApiCardOnFileBootstrapModule {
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
