/*
 * Dagger subcomponent for the EMV scope, built from EmvScope.Module, which exposes child
 * components and a coordinator for the screens in the EMV buyer flow. It also extends the
 * component interfaces of the secure-touch workflow, the accessible PIN tutorial pager and the PIN
 * presenter, so their injections resolve against this scope.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.accessibility.pin.impl.AccessiblePinTutorialViewPager;
import com.squareup.securetouch.SecureTouchWorkflowScope;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen;

import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionCoordinator;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;
import dagger.Subcomponent;

@Subcomponent(
    modules = EmvScope.Module.class
)
public interface RealEmvScopeComponent extends EmvScopeComponent, SecureTouchWorkflowScope.ParentComponent, AccessiblePinTutorialViewPager.Component, PinPresenter.Component {
    RetryEmvTenderScreen.Component retryEmvTender();

    PreparingPaymentScreen.Component preparingPayment();

    ReaderInPaymentWarningScreen.Component readerInPaymentComponent();

    EmvAuthorizingScreen.Component emvAuthorizing();

    PinAuthorizingScreen.Component pinAuthorizing();

    ChooseEmvOptionCoordinator chooseEmvOptionCoordinator();

    /**
     * Unlike the other children, this one needs a module instance from the caller.
     */
    SwipeDipTapEmvWarningScreen.Component emvFallbackWarning(SwipeDipTapEmvWarningScreen.Module module);
}
