/*
 * Drives the reader-warning screens shown during an EMV card payment, choosing the glyph, title,
 * message and single button each screen displays and reacting to card events. The abstract base
 * holds the payment runner and sends both the cancel button and the back key through one
 * permission-checked cancel path. Each subclass fills in from() to build its screen parameters.
 * The retryable-error screen retries authorization. The must-dip and fallback screens move on to
 * the preparing-payment screen when a card is inserted, and the fallback screens also toast a hint
 * on each failed swipe while their scope is alive.
 */
package com.squareup.ui.buyer.emv;

import android.view.View;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.main.errors.ReaderWarningScreenHandler;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import javax.inject.Inject;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;

@Deprecated
public abstract class PaymentScreenHandler extends ReaderWarningScreenHandler {
  /**
   * Shared with every subclass, which calls cancelPayment, reauthorize or
   * goToPreparingPaymentScreen on it directly.
   */
  protected EmvScope.Runner emvRunner;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;

  public PaymentScreenHandler(EmvScope.Runner emvRunner, EmployeePermissionEnforcer employeePermissionEnforcer) {
    this.emvRunner = emvRunner;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
  }

  /**
   * Builds the cancel button used by the must-dip and fallback screens; a click goes through
   * cancelPayment, so it needs the same permission as the back key.
   */
  protected ButtonDescriptor cancelPaymentButton() {
    return new ButtonDescriptor(R.string.emv_cancel_payment, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        cancelPayment();
      }
    });
  }

  /**
   * Returning true consumes the back press, so the screen is not popped here; whether the payment
   * is cancelled is left to the permission callback.
   */
  @Override public boolean handleBackPressed() {
    cancelPayment();
    return true;
  }

  /** Cancels the payment only once the employee is explicitly allowed to cancel the buyer flow. */
  private void cancelPayment() {
    // The cancel happens only inside the success callback, so nothing is cancelled unless the
    // enforcer calls success().
    employeePermissionEnforcer.runWhenAccessExplicitlyGranted(
        Permission.CANCEL_BUYER_FLOW, new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            emvRunner.cancelPayment();
          }
        });
  }

  @Deprecated
  public static class RetryableErrorScreenHandler extends PaymentScreenHandler {
    @Inject RetryableErrorScreenHandler(EmvScope.Runner runner, EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(runner, employeePermissionEnforcer);
    }

    /**
     * Builds new parameters without reading params, so this screen is always a connection-error
     * warning with Retry as its only button.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.connection_error_title)
          .messageId(R.string.connection_error_message)
          .defaultButton(retryPaymentButton())
          .build();
    }

    /**
     * Pulling the card out while this screen is up cancels the payment directly, skipping the
     * permission check that the cancel button and back key go through.
     */
    @Override public void processEmvCardRemoved(CardReaderInfo info) {
      emvRunner.cancelPayment();
    }

    /**
     * A click asks the runner to reauthorize; no permission check is applied to a retry.
     */
    protected ButtonDescriptor retryPaymentButton() {
      return new ButtonDescriptor(R.string.retry, new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          emvRunner.reauthorize();
        }
      });
    }
  }

  @Deprecated
  public static class DipRequiredFallbackHandler extends PaymentScreenHandler {
    @Inject DipRequiredFallbackHandler(EmvScope.Runner runner, EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(runner, employeePermissionEnforcer);
    }

    /**
     * Tells the buyer the card must be dipped; the only button cancels the payment.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_SWIPE_ERROR)
          .titleId(R.string.emv_must_dip_title)
          .messageId(R.string.emv_must_dip_msg)
          .defaultButton(cancelPaymentButton())
          .build();
    }

    /**
     * Inserting a card is the way forward from this screen, handing the flow to the
     * preparing-payment step.
     */
    @Override public void processEmvCardInserted(CardReaderInfo info) {
      emvRunner.goToPreparingPaymentScreen();
    }
  }

  @Deprecated
  public abstract static class EmvFallbackScreenHandler extends PaymentScreenHandler {
    /**
     * Source of failed-swipe events, subscribed to in onEnterScope.
     */
    private final SwipeBusWhenVisible badBus;
    private final HudToaster hudToaster;
    /**
     * String resource for the body text, set by each concrete subclass, so the technical and
     * scheme fallback screens share everything else.
     */
    private final int messageId;

    public EmvFallbackScreenHandler(SwipeBusWhenVisible badBus,
        HudToaster hudToaster, EmvScope.Runner emvRunner, int messageId,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(emvRunner, employeePermissionEnforcer);
      this.badBus = badBus;
      this.hudToaster = hudToaster;
      this.messageId = messageId;
    }

    /**
     * disposeOnExit ties the subscription to the scope, so failed-swipe toasts stop once the scope
     * is destroyed.
     */
    @Override public void onEnterScope(MortarScope scope) {
      MortarScopes.disposeOnExit(scope, badBus.failedSwipes().subscribe(swipe -> onFailedSwipe()));
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_SWIPE)
          .titleId(R.string.emv_fallback_title)
          .messageId(messageId)
          .defaultButton(cancelPaymentButton())
          .build();
    }

    /**
     * A dip is still accepted on a fallback screen: inserting a card goes to the preparing-payment
     * screen.
     */
    @Override public void processEmvCardInserted(CardReaderInfo info) {
      emvRunner.goToPreparingPaymentScreen();
    }

    /**
     * Each failed swipe event shows one short HUD toast.
     */
    private void onFailedSwipe() {
      hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT);
    }
  }

  public static class EmvTechnicalFallbackScreenHandler extends EmvFallbackScreenHandler {
    @Inject EmvTechnicalFallbackScreenHandler(SwipeBusWhenVisible badBus, HudToaster hudToaster,
        EmvScope.Runner emvRunner, EmployeePermissionEnforcer employeePermissionEnforcer) {
      // Technical fallback variant; only the message resource differs from the scheme variant.
      super(badBus, hudToaster, emvRunner, R.string.emv_tech_fallback_msg, employeePermissionEnforcer);
    }
  }

  public static class EmvSchemeFallbackScreenHandler extends EmvFallbackScreenHandler {
    @Inject EmvSchemeFallbackScreenHandler(SwipeBusWhenVisible badBus, HudToaster hudToaster,
        EmvScope.Runner emvRunner, EmployeePermissionEnforcer employeePermissionEnforcer, Res res) {
      // Scheme fallback variant; only the message resource differs from the technical variant.
      super(badBus, hudToaster, emvRunner, R.string.emv_scheme_fallback_msg, employeePermissionEnforcer);
    }
  }
}
