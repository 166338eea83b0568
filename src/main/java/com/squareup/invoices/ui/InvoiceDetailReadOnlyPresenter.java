/*
 * Drives a read-only invoice detail view from the invoice id carried by its screen key. On
 * entering the scope it records that id with the shared CrmInvoiceListRunner; on load it
 * subscribes to the runner's display details, keeps only those for this screen's invoice, and
 * fills the view through the inherited section helpers. The action bar offers an up button, which
 * clears the runner's current invoice before leaving, and a primary button that opens the full
 * invoice.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;

import com.squareup.invoices.ListState;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import java.text.DateFormat;

import javax.inject.Inject;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;

public class InvoiceDetailReadOnlyPresenter
    extends AbstractInvoiceDetailPresenter<InvoiceDetailReadOnlyView> {
  CrmInvoiceListRunner scopeRunner;

  InvoicesAppletRunner appletRunner;
  @Inject InvoiceDetailReadOnlyPresenter(
      CartEntryViewsFactory cartEntryViewsFactory,
      CrmInvoiceListRunner scopeRunner,
      Res res, Flow flow, DateFormat dateWithYearFormat,
      DateFormat dateWithoutYearFormat,
      Formatter<Money> moneyFormatter, Clock clock, Features features, InvoicesAppletRunner appletRunner,
      PhoneNumberHelper phoneNumberHelper, MerchantCountryCodeProvider merchantCountryCodeProvider) {
    super(cartEntryViewsFactory, res, flow, dateWithYearFormat, dateWithoutYearFormat, moneyFormatter,
        clock, features, phoneNumberHelper, merchantCountryCodeProvider);
    this.scopeRunner = scopeRunner;
    this.appletRunner = appletRunner;
  }

  InvoiceDetailReadOnlyScreen screen;

  /**
   * screen must be assigned here because the filter in onLoad reads its id; Mortar enters the
   * scope before the view is loaded.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    screen = (InvoiceDetailReadOnlyScreen) RegisterTreeKey.get(scope);
    scopeRunner.setCurrentInvoiceId(screen.getInvoiceId());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    InvoiceDetailReadOnlyView view = getView();
    // The subscription is tied to the view's detach, and the id check drops details for any other
    // server id, so only this screen's invoice reaches the view.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.getCurrentInvoiceDisplayDetails()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .filter(invoiceDisplayDetails ->
            invoiceDisplayDetails.invoice.id_pair.server_id.equals(screen.getInvoiceId()))
        .subscribe(invoiceDisplayDetails -> {
              // The content child is shown first, switching away from loading or error before the
              // sections are filled.
              view.changeListState(ListState.SHOW_INVOICES);
              updateActionBar(invoiceDisplayDetails.invoice, invoiceDisplayDetails.invoice.id_pair.server_id);
              updateSharedInvoiceTemplateSections(invoiceDisplayDetails.invoice);
              updateInvoiceDisplayDetailsSections(invoiceDisplayDetails);
              populateItems(invoiceDisplayDetails.invoice.cart);
            }
        ));
  }

  private void updateActionBar(Invoice invoice, String invoiceId) {
    MarinActionBar.Config.Builder config = createActionBarConfigForInvoice(invoice);
    // Clearing the runner before going back leaves no current invoice once this screen is gone.
    config.showUpButton(() -> {
      scopeRunner.clearCurrentInvoice();
      flow.goBack();
    })
    .setPrimaryButtonText(res.getString(R.string.invoice_detail_show_full_invoice))
    .showPrimaryButton(() -> {
      // The runner is told first, then the applet opens the full detail for the same id the
      // subscription filtered on.
      scopeRunner.onViewFullInvoice();
      appletRunner.viewFullInvoiceDetail(invoiceId);
    });
    getView().setActionBarConfig(config.build());
  }
}
