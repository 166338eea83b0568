package com.squareup.ui.main;

import android.view.View;
import android.view.ViewGroup;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import com.squareup.rootview.RootViewBinder;
import javax.inject.Inject;
import shadow.mortar.MortarScope;

/**
 * Dresses the main activity's root view: the impersonation banner, the print error popup, and the
 * runner that stores offline payments, which lives as long as the root view's scope.
 */
public final class MainActivityRootViewBinder implements RootViewBinder {
  private final ImpersonatingBanner impersonatingBanner;
  private final PrintErrorPopupViewBinder printErrorPopupViewBinder;
  private final EnqueueStoredPaymentRunner enqueueStoredPaymentRunner;

  @Inject MainActivityRootViewBinder(ImpersonatingBanner impersonatingBanner,
      PrintErrorPopupViewBinder printErrorPopupViewBinder,
      EnqueueStoredPaymentRunner enqueueStoredPaymentRunner) {
    this.impersonatingBanner = impersonatingBanner;
    this.printErrorPopupViewBinder = printErrorPopupViewBinder;
    this.enqueueStoredPaymentRunner = enqueueStoredPaymentRunner;
  }

  @Override public void onAttached(View view) {
    impersonatingBanner.attach((ViewGroup) view);
    printErrorPopupViewBinder.attachPrintErrorPopup(view.getContext());
    MortarScope.getScope(view.getContext()).register(enqueueStoredPaymentRunner);
  }

  @Override public void onDetached(View view) {
    printErrorPopupViewBinder.detachPrintErrorPopup();
  }
}
