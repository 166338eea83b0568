/*
 * Dagger subcomponent for the buyer scope, built from BuyerFlowModule. It serves both
 * BuyerScopeComponent and the CRM scope's parent contract, and creates child components for the
 * EMV scope and the invoice screens.
 */
package com.squareup.ui.buyer;

import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.RealEmvScopeComponent;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.invoices.InvoiceSentSavedScreen;

import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import dagger.Subcomponent;

@Subcomponent(modules = BuyerFlowModule.class)
public interface RealBuyerScopeComponent extends BuyerScopeComponent, CrmScope.ParentComponent {
  /**
   * Implemented by an enclosing component to expose this subcomponent.
   */
  interface ParentComponent {
    RealBuyerScopeComponent buyerFlowComponent();
  }

  RealEmvScopeComponent emvPath(EmvScope.Module module);

  InvoiceSentSavedScreen.Component invoiceSentSaved();

  InvoicePaidScreen.Component invoicePaid();
}
