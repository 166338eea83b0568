/*
 * Renders a bill history screen whose content is driven entirely by a presenter that holds this
 * view between attach and detach. The constructor injects dependencies and inflates the layout,
 * and onFinishInflate looks up every child view. After that the presenter calls the setters: it
 * switches between the loading and content states, clears and refills the related-bill, tender,
 * item, total and tax containers, and toggles the optional rows. Button and row clicks go back to
 * the presenter as Unit observables built with debouncedOnClicked. The setters and click streams
 * rely on the lookups from onFinishInflate, because every view field stays null until then.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.caller.FailurePopup;
import com.squareup.checkout.CartItem;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.thread.Main;
import com.squareup.util.BrowserLauncher;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

import static com.squareup.util.Strings.isEmpty;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;
import static com.squareup.util.rx2.Rx2Views.debouncedOnClicked;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static java.util.concurrent.TimeUnit.SECONDS;

/**
 * Display information about a Bill. Allows starting actions - refund, reprint ticket, show the
 * receipt - and displays child tenders and refunds.
 */
public class BillHistoryView extends LinearLayout {

  /**
   * Pause used by temporarilyDisableButton: with 2, a click handled at t=0 disables the button
   * until the timer fires at t=2s.
   */
  private static final long BUTTON_DISABLED_SECONDS = 2;

  /**
   * Created once in the constructor and returned by failurePopup(), so it lives exactly as long as
   * this view.
   */
  private final FailurePopup failurePopup;

  @Inject @Main Scheduler mainScheduler;
  /**
   * Receives this view in onAttachedToWindow and releases it in onDetachedFromWindow;
   * show(BillHistory) forwards to it.
   */
  @Inject BillHistoryPresenter presenter;

  private Button receiptButton;
  private Button refundButton;
  private Button reprintTicketButton;
  private Button printGiftReceiptButton;

  private ViewGroup relatedBillsContainer;
  private ViewGroup tendersContainer;
  private LinearLayout itemsContainer;

  private LinearLayout contentContainer;
  private LinearLayout buttonContainer;
  private ProgressBar progressBar;
  private ViewGroup totalContainer;
  private ViewGroup taxBreakdownContainer;
  private ViewGroup loyaltyContainer;
  private TextView loyaltyRowTitle;
  private TextView loyaltyRowSubTitle;
  private TextView loyaltyRowValue;
  private TextView itemsTitle;
  private TextView ticketNote;
  private View feeTransparencyRow;
  private TextView feeAmount;
  private TextView feeRate;
  private View freeProcessingRow;
  private TextView freeProcessing;
  private TextView feeTotal;

  public BillHistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs first, so mainScheduler and presenter are set before any attach callback or
    // click handler reads them.
    Components.component(context, Component.class).inject(this);

    // Passing this as the root adds the inflated children under this LinearLayout; they are looked
    // up by id in onFinishInflate.
    inflate(context, R.layout.activity_applet_bill_history_view, this);

    failurePopup = new FailurePopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Every view field is assigned here, and the setters below dereference them without null
    // checks.
    progressBar = findById(this, R.id.bill_history_view_loading_panel);
    contentContainer = findById(this, R.id.bill_history_view_content);
    buttonContainer = findById(this, R.id.button_container);

    receiptButton = findById(this, R.id.send_receipt_button);
    refundButton = findById(this, R.id.issue_refund_button);
    reprintTicketButton = findById(this, R.id.reprint_ticket_button);
    printGiftReceiptButton = findById(this, R.id.print_gift_receipt_button);

    relatedBillsContainer = findById(this, R.id.refunds_container);
    tendersContainer = findById(this, R.id.tenders_container);
    itemsTitle = findById(this, R.id.items_title);
    ticketNote = findById(this, R.id.ticket_note);
    itemsContainer = findById(this, R.id.receipt_detail_items_container);
    totalContainer = findById(this, R.id.receipt_detail_total_container);
    taxBreakdownContainer = findById(this, R.id.receipt_detail_tax_breakdown_container);
    loyaltyContainer = findById(this, R.id.loyalty_container);
    loyaltyRowTitle = findById(this, R.id.bill_history_loyalty_section_row_title);
    loyaltyRowSubTitle = findById(this, R.id.bill_history_loyalty_section_row_subtitle);
    loyaltyRowValue = findById(this, R.id.bill_history_loyalty_section_row_value);
    feeTransparencyRow = findById(this, R.id.receipt_detail_fee_container);
    feeAmount = findById(this, R.id.fee_amount);
    feeRate  = findById(this, R.id.fee_rate);
    freeProcessingRow = findById(this, R.id.receipt_detail_free_processing_container);
    freeProcessing  = findById(this, R.id.free_processing);
    feeTotal  = findById(this, R.id.fee_total);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Together with dropView, this brackets the presenter's hold on the view to the window
    // lifetime.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView runs before super, so the presenter releases the view while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Nothing is drawn here; the presenter decides which sections and rows to build and calls back
   * into this view.
   */
  public void show(BillHistory billHistory) {
    presenter.show(billHistory);
  }

  /**
   * Each call builds a new click stream for the receipt button that emits Unit per click passed by
   * debouncedOnClicked.
   */
  public Observable<Unit> onReceiptButtonClicked() {
    return debouncedOnClicked(receiptButton);
  }

  public Observable<Unit> onRefundButtonClicked() {
    return debouncedOnClicked(refundButton);
  }

  public Observable<Unit> onReprintTicketButtonClicked() {
    return debouncedOnClicked(reprintTicketButton);
  }

  public Observable<Unit> onPrintGiftReceiptButtonClicked() {
    return debouncedOnClicked(printGiftReceiptButton);
  }

  /**
   * The whole fee row is the click target, not a single text child.
   */
  public Observable<Unit> onFeeTransparencyLinkClicked() {
    return debouncedOnClicked(feeTransparencyRow);
  }

  public Observable<Unit> onFreeProcessingLinkClicked() {
    return debouncedOnClicked(freeProcessingRow);
  }

  /**
   * showLoading and showContent are mirror images; exactly one of the progress bar and content
   * container is visible after either call.
   */
  void showLoading() {
    contentContainer.setVisibility(GONE);
    progressBar.setVisibility(VISIBLE);
  }

  void showContent() {
    progressBar.setVisibility(GONE);
    contentContainer.setVisibility(VISIBLE);
  }

  /**
   * Only toggles clickability; the button stays in the layout, unlike the reprint and gift-receipt
   * buttons, which go GONE.
   */
  void setReceiptEnabled(boolean enabled) {
    receiptButton.setEnabled(enabled);
  }

  void setReceiptButtonText(int text) {
    receiptButton.setText(text);
  }

  void setRefundEnabled(boolean enabled) {
    refundButton.setEnabled(enabled);
  }

  void setRefundButtonText(int text) {
    refundButton.setText(text);
  }

  void setReprintTicketButtonVisible(boolean visible) {
    reprintTicketButton.setVisibility(visible ? VISIBLE : GONE);
  }

  void setPrintGiftReceiptButtonVisible(boolean visible) {
    printGiftReceiptButton.setVisibility(visible ? VISIBLE : GONE);
  }

  public void temporarilyDisableReprintTicketButton() {
    temporarilyDisableButton(reprintTicketButton);
  }

  public void temporarilyDisablePrintGiftReceiptButton() {
    temporarilyDisableButton(printGiftReceiptButton);
  }

  /**
   * Each call disables the button and starts its own one-shot timer. Two calls at t=0 and t=1
   * leave it disabled until t=2, when the first timer re-enables it; the second timer fires a
   * redundant enable at t=3. disposeOnDetach ties the timer to this view, so if the view detaches
   * first, setEnabled(true) never runs.
   */
  private void temporarilyDisableButton(Button button) {
    button.setEnabled(false);
    disposeOnDetach(this, () -> {
      return Observable.timer(BUTTON_DISABLED_SECONDS, SECONDS, mainScheduler)
        .subscribe(ignored -> button.setEnabled(true));
    });
  }

  void showButtons(boolean show) {
    setVisibleOrGone(buttonContainer, show);
  }

  /**
   * Sections are only ever appended, so callers clear first; otherwise a second pass duplicates
   * every related-bill row.
   */
  void clearRelatedBills() {
    relatedBillsContainer.removeAllViews();
  }

  void addRelatedBillSection(BillHistory bill, RelatedBillHistory relatedBillHistory,
      boolean isThisBillRelated) {
    // isThisBillRelated is passed through unchanged, so the section itself decides how to present
    // the bill's relation.
    RelatedBillHistorySection section = new RelatedBillHistorySection(getContext(),
        bill, relatedBillHistory, isThisBillRelated);
    relatedBillsContainer.addView(section);
  }

  /**
   * Shows or hides the same container that clearRelatedBills and addRelatedBillSection fill.
   */
  void showRefunds(boolean show) {
    setVisibleOrGone(relatedBillsContainer, show);
  }

  /**
   * One section is appended per tender; clearTenders must run before a refill for the same reason
   * as clearRelatedBills.
   */
  void addTenderSection(BillHistory bill, TenderHistory tenderHistory, Contact contact) {
    BillHistoryTenderSection section = new BillHistoryTenderSection(getContext(),
        bill, tenderHistory, contact);
    tendersContainer.addView(section);
  }

  void clearTenders() {
    tendersContainer.removeAllViews();
  }

  void showTicketNote(String note) {
    ticketNote.setText(note);
    ticketNote.setVisibility(VISIBLE);
  }

  void hideTicketNote() {
    ticketNote.setVisibility(GONE);
  }

  void addItemization(View header) {
    itemsContainer.addView(header);
  }

  /**
   * Dividers are switched off for the whole items container on every call, including for headers
   * already added through addItemization. The section is returned so the caller can keep
   * configuring it.
   */
  BillHistoryItemsSection addItemsSection(List<CartItem> itemized) {
    BillHistoryItemsSection section = new BillHistoryItemsSection(getContext(), itemized);
    itemsContainer.setShowDividers(SHOW_DIVIDER_NONE);
    itemsContainer.addView(section);
    return section;
  }

  void clearItems() {
    itemsContainer.removeAllViews();
  }

  /**
   * Adding a section forces the container visible; clearTotal removes the children but leaves that
   * visibility as is.
   */
  BillHistoryTotalSection addTotalSection() {
    BillHistoryTotalSection section = new BillHistoryTotalSection(getContext());
    totalContainer.setVisibility(VISIBLE);
    totalContainer.addView(section);
    return section;
  }

  void clearTotal() {
    totalContainer.removeAllViews();
  }

  /**
   * Same pattern as addTotalSection: the container is made visible on add and only emptied by
   * clearTaxBreakdown.
   */
  BillHistoryTaxBreakdownSection addTaxBreakdownSection() {
    BillHistoryTaxBreakdownSection section = new BillHistoryTaxBreakdownSection(getContext());
    taxBreakdownContainer.setVisibility(VISIBLE);
    taxBreakdownContainer.addView(section);
    return section;
  }

  void clearTaxBreakdown() {
    taxBreakdownContainer.removeAllViews();
  }

  void showItemsTitle(String itemsTitle) {
    this.itemsTitle.setText(itemsTitle);
    this.itemsTitle.setVisibility(VISIBLE);
  }

  void hideItemsTitle() {
    this.itemsTitle.setVisibility(GONE);
  }

  /**
   * Text is set unconditionally, but the subtitle and value views collapse when their string is
   * null or empty, so only the title is guaranteed to show.
   */
  void showLoyaltySection(String title, String subtitle, String value) {
    loyaltyContainer.setVisibility(VISIBLE);
    loyaltyRowTitle.setText(title);

    setVisibleOrGone(loyaltyRowSubTitle, !isEmpty(subtitle));
    loyaltyRowSubTitle.setText(subtitle);

    setVisibleOrGone(loyaltyRowValue, !isEmpty(value));
    loyaltyRowValue.setText(value);
  }

  void hideLoyalty() {
    loyaltyContainer.setVisibility(GONE);
  }

  FailurePopup failurePopup() {
    return failurePopup;
  }

  void showFeeTransparencyRow(CharSequence amount, CharSequence rate) {
    feeAmount.setText(amount);
    feeRate.setText(rate);
    feeTransparencyRow.setVisibility(VISIBLE);
  }

  void hideFeeTransparencyRow() {
    feeTransparencyRow.setVisibility(GONE);
  }

  void showFreeProcessingRow(CharSequence amount, CharSequence total) {
    freeProcessing.setText(amount);
    feeTotal.setText(total);
    freeProcessingRow.setVisibility(VISIBLE);
  }

  void hideFreeProcessingRow() {
    freeProcessingRow.setVisibility(GONE);
  }

  /**
   * Child sections built by this view are injected through this component, which also exposes
   * analytics and the browser launcher to whoever holds it.
   */
  public interface Component {
    void inject(RelatedBillHistorySection relatedBillHistorySection);

    void inject(BillHistoryTenderSection billHistoryTenderSection);

    void inject(BillHistoryItemsSection billHistoryItemsSection);

    void inject(BillHistoryView billHistoryView);

    BillHistoryAnalytics analytics();

    BrowserLauncher browserLauncher();
  }

  /**
   * A Dagger scope annotation; bindings annotated with it share one instance within the component
   * that carries the scope.
   */
  @Scope
  public @interface SharedScope {}
}
