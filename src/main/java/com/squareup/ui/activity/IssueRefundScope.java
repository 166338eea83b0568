/*
 * A navigation key for one refund, placed under its parent key. It carries the bill, the
 * authorizing employee token, the restock flag, per-itemization return limits, any refund data
 * brought back from an exchange and an optional chosen tender. The three public constructors all
 * go through one private constructor, and each leaves the fields its case lacks null or false.
 * register() puts the runner from this scope's Dagger subcomponent into the Mortar scope, and the
 * same component hands the screens their coordinator factories, while residualToRefund() narrows a
 * fetched residual bill to the chosen tender.
 */
package com.squareup.ui.activity;

import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.refund.CardPresentRefundWorkflowScope;
import com.squareup.refund.RefundCardPresenceCoordinator;
import com.squareup.securetouch.SecureTouchWorkflowScope;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import com.squareup.protos.client.bills.GetResidualBillResponse;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shadow.mortar.MortarScope;

/**
 * The refund of {@link #bill}, opened over {@link #getParentKey()}: its screens run in this scope,
 * driven by {@link IssueRefundScopeRunner}. A refund coming back from an exchange carries its
 * {@link #inProgressRefundData}; a new one fetches the bill's residual first.
 */
@WithComponent(IssueRefundScope.Component.class)
public class IssueRefundScope extends RegisterTreeKey implements RegistersInScope, MaybePersistent {
  /**
   * Handed back by getParentKey(), which places this scope's screens beneath that key.
   */
  private final RegisterTreeKey parentKey;
  public final BillHistory bill;
  public final String authorizedEmployeeToken;
  public final boolean skipsRestock;
  /**
   * Keyed by a String, with a BigDecimal limit for each key; null when the scope is built from a
   * tender token.
   */
  public final Map<String, BigDecimal> itemizationMaxReturnableQuantity;
  /**
   * Set only by the RefundContext constructor; the other two public constructors leave it null.
   */
  public final RefundData inProgressRefundData;
  /** The server token of the tender the seller chose to refund; null: the bill's tenders. */
  public final String refundTenderToken;

  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill,
      String authorizedEmployeeToken, boolean skipsRestock,
      Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
    // Neither exchange data nor a chosen tender, so residualToRefund() passes the residual through
    // untouched.
    this(parentKey, bill, authorizedEmployeeToken, skipsRestock, itemizationMaxReturnableQuantity,
        null, null);
  }

  /** The refund of {@code bill}'s tender of server token {@code refundTenderToken}. */
  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill, String refundTenderToken) {
    // No employee token, restock flag false, no quantity limits and no exchange data; only the
    // tender token narrows the refund.
    this(parentKey, bill, null, false, null, null, refundTenderToken);
  }

  /** The refund of an exchange, back from the cart with its data. */
  public IssueRefundScope(RegisterTreeKey parentKey, RefundContext context) {
    // Copies every context field; the tender token stays null, so residualToRefund() keeps all
    // tenders and tips.
    this(parentKey, context.billHistory, context.authorizedEmployeeToken, context.skipsRestock,
        context.itemizationMaxReturnableQuantity, context.refundData, null);
  }

  /**
   * The only place the fields are assigned; they are all final, so a scope's references never
   * change after it is built.
   */
  private IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill,
      String authorizedEmployeeToken, boolean skipsRestock,
      Map<String, BigDecimal> itemizationMaxReturnableQuantity, RefundData inProgressRefundData,
      String refundTenderToken) {
    this.parentKey = parentKey;
    this.bill = bill;
    this.authorizedEmployeeToken = authorizedEmployeeToken;
    this.skipsRestock = skipsRestock;
    this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    this.inProgressRefundData = inProgressRefundData;
    this.refundTenderToken = refundTenderToken;
  }

  /** What is left to refund of the bill: of the chosen tender only (its money and tips), if any. */
  public GetResidualBillResponse residualToRefund(GetResidualBillResponse residual) {
    // With no chosen tender the same response object comes back, not a copy.
    if (refundTenderToken == null) return residual;
    List<GetResidualBillResponse.ResidualTender> tenders = new ArrayList<>();
    // For example, tenders with tokens A and B and a refundTenderToken of B leave only B's tender.
    // equals is called on the chosen token, so a tender whose own token is null is dropped rather
    // than raising an error.
    for (GetResidualBillResponse.ResidualTender tender : residual.residual_tender) {
      if (refundTenderToken.equals(tender.source_tender_server_token)) tenders.add(tender);
    }
    List<GetResidualBillResponse.ResidualTip> tips = new ArrayList<>();
    for (GetResidualBillResponse.ResidualTip tip : residual.residual_tip) {
      // Tips are matched on the tender_server_token inside each entry's residual_tip, so a tip
      // follows its tender: in the example above, only B's tips stay.
      if (refundTenderToken.equals(tip.residual_tip.tender_server_token)) tips.add(tip);
    }
    // Only the two lists are replaced, and every other field of the residual carries over to the
    // new response; if nothing matches, both lists are empty.
    return residual.newBuilder().residual_tender(tenders).residual_tip(tips).build();
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public void register(MortarScope scope) {
    // Registering the runner lets Mortar notify it when this scope is entered and exited.
    scope.register(Components.component(scope, Component.class).issueRefundScopeRunner());
  }

  /** What a refund handed on to an exchange needs to come back as the same refund. */
  public static final class RefundContext {
    public final RefundData refundData;
    public final BillHistory billHistory;
    public final String authorizedEmployeeToken;
    public final boolean skipsRestock;
    public final Map<String, BigDecimal> itemizationMaxReturnableQuantity;

    public RefundContext(RefundData refundData, BillHistory billHistory,
        String authorizedEmployeeToken, boolean skipsRestock,
        Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
      this.refundData = refundData;
      this.billHistory = billHistory;
      this.authorizedEmployeeToken = authorizedEmployeeToken;
      this.skipsRestock = skipsRestock;
      this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    }
  }

  /**
   * A parent component exposes this so the refund subcomponent can be built beneath it.
   */
  public interface ParentComponent {
    Component issueRefundScopeComponent();
  }

  @SingleIn(IssueRefundScope.class)
  @Subcomponent(modules = RefundPinDialog.RefundPinDialogModule.class)
  public interface Component extends ErrorsBarView.Component, PinPresenter.Component,
      SecureTouchWorkflowScope.ParentComponent, CardPresentRefundWorkflowScope.ParentComponent,
      RefundCardPresenceCoordinator.ParentComponent {
    BuyerLocaleOverride buyerLocaleOverride();

    /**
     * Requested both by register() and by each screen's provideCoordinator().
     */
    IssueRefundScopeRunner issueRefundScopeRunner();

    /**
     * These coordinator factories serve the refund screens; the issue and done screens call
     * create(runner.refundData(), runner) on theirs.
     */
    RefundItemizationCoordinator.Factory refundItemizationsCoordinator();

    IssueRefundCoordinator.Factory issueRefundCoordinator();

    RefundDoneCoordinator.Factory refundDoneCoordinator();

    RefundErrorCoordinator.Factory refundErrorCoordinator();

    RestockOnItemizedRefundCoordinator.Factory restockOnItemizedRefundCoordinator();

    void inject(IssueRefundCoordinator coordinator);

    void inject(RefundDoneCoordinator coordinator);

    void inject(RefundItemizationCoordinator coordinator);
  }
}
