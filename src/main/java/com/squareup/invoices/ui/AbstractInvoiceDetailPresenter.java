/*
 * Fills an AbstractInvoiceDetailView from invoice protos, as a shared presenter for invoice detail
 * screens. onLoad installs a plain back-arrow action bar. updateInvoiceDisplayDetailsSections
 * handles status, recurrence, sent and due dates, the share link and shipping.
 * updateSharedInvoiceTemplateSections handles the amount, payer, title, custom fields, message and
 * attachments, and populateItems builds cart rows. Every method reads getView() directly, so calls
 * need an attached view. The status, sent-date and due-date texts are each chosen by switching on
 * the InvoiceDisplayState mapped from the proto's display_state.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;

import com.squareup.invoices.InvoiceCartUtils;
import com.squareup.invoices.InvoiceContactFormatter;
import com.squareup.invoices.InvoiceDateUtility;
import com.squareup.invoices.InvoiceDisplayState;
import com.squareup.invoices.Invoices;
import com.squareup.invoices.NameClickableState.Unclickable;
import com.squareup.invoices.PaymentRequestsConfigKt;
import com.squareup.marin.widgets.MarinActionBar.Config;
import com.squareup.marin.widgets.MarinActionBar.Config.Builder;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.DeliveryMethod;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.RecurrenceRuleText;
import com.squareup.protos.client.invoice.ShippingAddress;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViews;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.text.DateFormat;
import java.util.List;

import shadow.com.squareup.protos.common.time.YearMonthDay;
import shadow.flow.Flow;
import shadow.mortar.ViewPresenter;

import static com.squareup.invoices.InvoiceDateUtility.getISODateString;
import static com.squareup.invoices.InvoiceDateUtility.getYMDDateString;
import static com.squareup.invoices.InvoiceDisplayState.CANCELED;
import static com.squareup.invoices.InvoiceDisplayState.FAILED;
import static com.squareup.invoices.InvoiceDisplayState.OVERDUE;
import static com.squareup.invoices.InvoiceDisplayState.PAID;
import static com.squareup.invoices.InvoiceDisplayState.RECURRING;
import static com.squareup.invoices.InvoiceDisplayState.REFUNDED;
import static com.squareup.invoices.InvoiceDisplayState.SCHEDULED;
import static com.squareup.invoices.InvoiceDisplayState.UNDELIVERED;
import static com.squareup.invoices.InvoiceDisplayState.UNKNOWN;
import static com.squareup.invoices.InvoiceDisplayState.UNPAID;
import static com.squareup.invoices.InvoicesHelperTextUtility.formatWithSmallDollar;
import static com.squareup.settings.server.Features.Feature.INVOICES_FILE_ATTACHMENTS;
import static com.squareup.util.Strings.isBlank;

public abstract class AbstractInvoiceDetailPresenter<T extends AbstractInvoiceDetailView> extends
    ViewPresenter<T> {
  protected final Res res;
  protected final Flow flow;
  /**
   * Every date string this class builds is formatted with withYearFormat.
   */
  protected final DateFormat withYearFormat;
  protected final DateFormat withoutYearFormat;
  protected final Formatter<Money> formatter;
  protected final Clock clock;
  protected final Features features;
  protected final PhoneNumberHelper phoneNumberHelper;
  protected final MerchantCountryCodeProvider merchantCountryCodeProvider;

  /**
   * Used only by populateItems, to turn a cart proto into the row views added to the line item
   * section.
   */
  private final CartEntryViewsFactory cartEntryViewsFactory;


  public AbstractInvoiceDetailPresenter(CartEntryViewsFactory cartEntryViewsFactory, Res res,
      Flow flow, DateFormat withYearFormat, DateFormat withoutYearFormat,
      Formatter<Money> formatter, Clock clock, Features features,
      PhoneNumberHelper phoneNumberHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.cartEntryViewsFactory = cartEntryViewsFactory;
    this.res = res;
    this.flow = flow;
    this.withYearFormat = withYearFormat;
    this.withoutYearFormat = withoutYearFormat;
    this.formatter = formatter;
    this.clock = clock;
    this.features = features;
    this.phoneNumberHelper = phoneNumberHelper;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Each load rebuilds the default action bar, whose up button pops the Flow back stack.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    initActionBar();
  }

  /**
   * Rows are cleared first so repeated calls do not stack duplicates. An empty cart hides the
   * section; otherwise rows are added in a fixed order: items, subtotal, discounts, taxed
   * surcharges, taxes, non-taxed surcharges, tip, then total, and the section is shown last.
   */
  protected void populateItems(Cart cartProto) {
    T view = getView();
    view.clearLineItems();
    if (InvoiceCartUtils.isEmpty(cartProto)) {
      view.setLineItemVisibility(false);
    } else {
      CartEntryViews cartEntryViews = cartEntryViewsFactory.buildCartEntries(cartProto, view);
      view.addLineItemRows(cartEntryViews.getOrderItemViews());
      view.addLineItemRow(cartEntryViews.getSubTotalView());
      view.addLineItemRows(cartEntryViews.getDiscountViews());
      view.addLineItemRows(cartEntryViews.getTaxedSurchargeViews());
      view.addLineItemRows(cartEntryViews.getTaxViews());
      view.addLineItemRows(cartEntryViews.getNonTaxedSurchargeViews());
      view.addLineItemRow(cartEntryViews.getTipView());
      view.addLineItemRow(cartEntryViews.getTotalView());
      view.setLineItemVisibility(true);
    }
  }

  /**
   * Update the AbstractInvoiceDetailView sections that depend only on fields in the
   * {@link InvoiceDisplayDetails} container proto: row titles, row colors, showing/hiding the share
   * link, setting the recurring texts, and showing/hiding the shipping address row.
   */
  public void updateInvoiceDisplayDetailsSections(InvoiceDisplayDetails invoiceDisplayDetails) {
    T view = getView();
    // The proto's display_state is mapped once to the enum that drives the recurring flag, row
    // color, status text and share-link decision below.
    InvoiceDisplayState displayState = InvoiceDisplayState.forInvoiceDisplayState(
        invoiceDisplayDetails.display_state);

    // These empty defaults are what the view receives when the invoice has no series details or no
    // recurrence rule text.
    String repeatClause = "";
    String endClause = "";

    if (invoiceDisplayDetails.series_details != null
        && invoiceDisplayDetails.series_details.recurrence_rule_text != null) {
      final RecurrenceRuleText.Builder recurrenceRuleTextBuilder =
          invoiceDisplayDetails.series_details.recurrence_rule_text.newBuilder();
      repeatClause = recurrenceRuleTextBuilder.repeat_clause;
      endClause = recurrenceRuleTextBuilder.end_clause;
    }
    // The recurring section is flagged only for the RECURRING state, but the clauses are passed
    // either way.
    view.setSingleInvoiceInRecurringSeries(displayState == RECURRING, repeatClause, endClause);

    // Color comes from the state's display color resource and text from getStatusString; for
    // example a PAID invoice shows the invoice_status_paid phrase filled with its paid_at date.
    view.setInvoiceDisplayStateText(res.getColor(displayState.getDisplayColor()),
        getStatusString(invoiceDisplayDetails));

    // Fills the sent row and the due row, which depend on delivery method, payment request and
    // state.
    initializeDates(invoiceDisplayDetails);

    boolean deliveryMethodIsShare = Invoices.isDeliveryMethodShare(invoiceDisplayDetails.invoice);
    // The share-link text shows only when all three hold: the state is unpaid, it was sent or
    // shared, and delivery is by share. A paid invoice, for instance, hides it.
    view.setShareLinkTextVisibility(
        displayState.isUnpaid() && displayState.isSentOrShared() && deliveryMethodIsShare);

    ShippingAddress shippingAddress = invoiceDisplayDetails.shipping_address;
    // A missing address or a null or empty formatted_address hides the row, even if a name is
    // present.
    if (shippingAddress != null
        && !Strings.isEmpty(shippingAddress.formatted_address)) {
      view.showShippingAddress(shippingAddress.formatted_address, shippingAddress.name);
    } else {
      view.hideShippingAddress();
    }
  }

  /**
   * Update the AbstractInvoiceDetailView sections that depend on fields in the {@link Invoice}
   * container proto: primary amount, bill to row, invoice title, custom fields, message, and
   * attachments.
   */
  public void updateSharedInvoiceTemplateSections(Invoice invoice) {
    T view = getView();
    // Precondition: invoice.cart and its amounts must be set, since the total is read through them
    // without null checks.
    view.setPrimaryAmount(formatWithSmallDollar(formatter, invoice.cart.amounts.total_money),
        res.getString(R.string.invoice_detail_invoice_total));
    // The payer is formatted with the merchant's country code for phone numbers and is always
    // rendered unclickable here.
    view.setBillToRow(InvoiceContactFormatter.formatForDisplay(invoice.payer, view.getContext(),
        phoneNumberHelper, merchantCountryCodeProvider.getCountryCode(), Unclickable.INSTANCE));
    view.setTitleRow(invoice.invoice_name);
    // A merchant number such as 42 shows as "#42"; with no number the id row receives null.
    view.setIdRow(invoice.merchant_invoice_number != null
        ? "#" + invoice.merchant_invoice_number
        : null);
    view.setAdditionalRecipients(invoice.additional_recipient_email);
    view.setInvoiceMessage(invoice.description);

    // Without a custom field wrapper, any custom fields shown earlier are removed from the view.
    if (invoice.custom_field_wrapper != null) {
      view.setCustomFields(invoice.custom_field_wrapper.custom_fields);
    } else {
      view.removeCustomFields();
    }

    final List<FileAttachmentMetadata> attachments = invoice.attachment;
    boolean isEmailInvoice = Invoices.getDeliveryMethod(invoice) == DeliveryMethod.EMAIL;

    // Attachments show only when the file attachment feature is on, the list is non-null and
    // non-empty, and delivery is EMAIL. Otherwise this method makes no attachment call, leaving
    // those views as they were.
    if (features.isEnabled(INVOICES_FILE_ATTACHMENTS) && attachments != null
        && !attachments.isEmpty() && isEmailInvoice) {
      view.showFileAttachmentHeader();
      view.showFileAttachmentRows(invoice.attachment);
    }
  }

  public void initActionBar() {
    Builder builder = new Config.Builder();
    // The up button both shows and is enabled, and pressing it goes back one screen in Flow.
    builder.setUpButtonEnabled(true).showUpButton(flow::goBack);

    getView().setActionBarConfig(builder.build());
  }

  /**
   * Returns the builder rather than a built config, so a caller can add more settings before
   * building. The up-button text is the invoice title from getDetailTitle.
   */
  public Config.Builder createActionBarConfigForInvoice(Invoice invoice) {
    CharSequence formattedTitle = getDetailTitle(R.string.invoice_detail_title, invoice);
    Builder builder = new Config.Builder();
    builder.setUpButtonTextBackArrow(formattedTitle).setUpButtonEnabled(true);
    return builder;
  }

  /**
   * Uses invoice_name unless it is blank. Otherwise it fills the given phrase's "number" key with
   * merchant_invoice_number; for example an unnamed invoice numbered 42 gets the title phrase
   * filled with 42.
   */
  protected CharSequence getDetailTitle(int phrase, Invoice invoice) {
    return !isBlank(invoice.invoice_name)
        ? invoice.invoice_name
        : res.phrase(phrase)
            .put("number", invoice.merchant_invoice_number)
            .format();
  }

  /**
   * Share-delivered invoices hide the sent row, and all others show the send date. The due row
   * appears only when the payment request is full. Card-on-file invoices with a full request also
   * get a due row title that depends on whether the remainder due date has passed.
   */
  private void initializeDates(InvoiceDisplayDetails invoiceDisplayDetails) {
    boolean deliveryMethodIsShare = Invoices.isDeliveryMethodShare(invoiceDisplayDetails.invoice);
    boolean cardOnFile = Invoices.isCardOnFile(invoiceDisplayDetails.invoice);

    T view = getView();
    if (deliveryMethodIsShare) {
      view.hideSentRow();
    } else {
      view.setInvoiceDateRowValue(getSendDateValue(invoiceDisplayDetails));
    }

    if (!PaymentRequestsConfigKt.isFull(invoiceDisplayDetails.invoice.payment_request)) {
      view.setDueRowVisibility(false);
    } else {
      view.setDueRowValue(getDueDateValue(invoiceDisplayDetails));
    }

    // The condition repeats the isFull check, so the title is only changed on a due row that was
    // just filled.
    if (cardOnFile && PaymentRequestsConfigKt.isFull(invoiceDisplayDetails.invoice.payment_request)) {
      YearMonthDay remainderDueOn = Invoices.getRemainderDueOn(invoiceDisplayDetails, clock);
      // For example, a remainder due yesterday or today gives the charged-date title, while one
      // due next week gives the charge-date title.
      if (InvoiceDateUtility.beforeOrEqualToday(remainderDueOn, clock)) {
        view.setDueRowTitle(res.getString(R.string.invoice_detail_charged_date));
      } else {
        view.setDueRowTitle(res.getString(R.string.invoice_detail_charge_date));
      }
    }
  }

  /**
   * Picks the send date by state. Sent states show sent_at. RECURRING and SCHEDULED show
   * scheduled_at. Every other state shows the send-immediately text when sent_at is on or before
   * today, and otherwise falls through to scheduled_at.
   */
  private String getSendDateValue(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state);
    ISO8601Date sentAt = invoiceDisplayDetails.sent_at;
    if (isSentInvoice(displayState)) {
      return InvoiceDateUtility.getISODateString(invoiceDisplayDetails.sent_at, withYearFormat);
    } else if (isSendInFutureInvoice(displayState)) {
      return InvoiceDateUtility.getYMDDateString(invoiceDisplayDetails.invoice.scheduled_at,
          withYearFormat);
    } else if (InvoiceDateUtility.beforeOrEqualToday(sentAt, clock)) {
      return res.getString(R.string.invoice_send_immediately);
    }
    return InvoiceDateUtility.getYMDDateString(invoiceDisplayDetails.invoice.scheduled_at,
        withYearFormat);
  }

  /**
   * Formats the remainder due date against a reference day. That day is today for sent states, and
   * also for other states whose sent_at is on or before today. It is scheduled_at for RECURRING
   * and SCHEDULED and in the final fallback. The boolean argument is false only for sent states.
   */
  private String getDueDateValue(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state);
    // The remainder due date is computed with the clock, the same way the status text and
    // card-on-file title compute it.
    YearMonthDay remainderDueOn = Invoices.getRemainderDueOn(invoiceDisplayDetails, clock);
    YearMonthDay today = InvoiceDateUtility.getToday(clock);
    YearMonthDay scheduledAt = invoiceDisplayDetails.invoice.scheduled_at;

    if (isSentInvoice(displayState)) {
      return InvoiceDateUtility
          .formatDueDateValueWithDate(remainderDueOn, today, false, res,
              getView().getContext(), withYearFormat)
          .toString();
    } else if (isSendInFutureInvoice(displayState)) {
      return InvoiceDateUtility
          .formatDueDateValueWithDate(remainderDueOn, scheduledAt, true, res,
              getView().getContext(), withYearFormat)
          .toString();
    } else if (InvoiceDateUtility.beforeOrEqualToday(invoiceDisplayDetails.sent_at, clock)) {
      return InvoiceDateUtility
          .formatDueDateValueWithDate(remainderDueOn, today, true, res,
              getView().getContext(), withYearFormat)
          .toString();
    }

    // Reached when the state is neither sent nor future-send and sent_at is after today; the due
    // date is then measured from scheduled_at.
    return InvoiceDateUtility
        .formatDueDateValueWithDate(remainderDueOn, scheduledAt, true, res,
            getView().getContext(), withYearFormat)
        .toString();
  }

  /**
   * True only for UNPAID, OVERDUE, PAID, CANCELED and REFUNDED; every other state, including any
   * reaching the default branch, gives false.
   */
  private boolean isSentInvoice(InvoiceDisplayState displayState) {
    switch (displayState) {
      case UNPAID:
      case OVERDUE:
      case PAID:
      case CANCELED:
      case REFUNDED:
        return true;
      case UNKNOWN:
      case UNDELIVERED:
      case FAILED:
      case SCHEDULED:
      case RECURRING:
      default:
        return false;
    }
  }

  /**
   * True only for RECURRING and SCHEDULED, the states whose send and due texts are based on
   * scheduled_at.
   */
  private boolean isSendInFutureInvoice(InvoiceDisplayState displayState) {
    switch (displayState) {
      case RECURRING:
      case SCHEDULED:
        return true;
      default:
        return false;
    }
  }

  /**
   * True for UNDELIVERED, FAILED, RECURRING and SCHEDULED, and false for every other state.
   */
  private boolean isSendDateImmediatelyOrFuture(InvoiceDisplayState displayState) {
    switch (displayState) {
      case UNDELIVERED:
      case FAILED:
      case RECURRING:
      case SCHEDULED:
        return true;
      default:
        return false;
    }
  }

  /**
   * Builds the status text. States with a date (paid, canceled, refunded, recurring and scheduled)
   * fill their phrase with that formatted date. Unpaid and overdue get the remainder due date only
   * when the request is full, and their plain title otherwise. Undelivered, failed and unknown use
   * their title alone, and any other value yields an empty string.
   */
  private String getStatusString(InvoiceDisplayDetails invoiceDisplayDetails) {
    InvoiceDisplayState displayState =
        InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state);
    boolean isRequestingFullPayment =
        PaymentRequestsConfigKt.isFull(invoiceDisplayDetails.invoice.payment_request);

    switch (displayState) {
      case UNPAID:
        // For example, UNPAID with a full request gives invoice_status_unpaid filled with the
        // remainder due date; without a full request it gives only the UNPAID title.
        if (isRequestingFullPayment) {
          return getFormattedStatusString(getYMDDateString(
              Invoices.getRemainderDueOn(invoiceDisplayDetails, clock), withYearFormat),
              R.string.invoice_status_unpaid, res.getString(UNPAID.getTitle()));
        }
        return res.getString(UNPAID.getTitle());
      case OVERDUE:
        if (isRequestingFullPayment) {
          return getFormattedStatusString(getYMDDateString(
              Invoices.getRemainderDueOn(invoiceDisplayDetails, clock), withYearFormat),
              R.string.invoice_status_overdue, res.getString(OVERDUE.getTitle()));
        }
        return res.getString(OVERDUE.getTitle());
      case PAID:
        // The paid, canceled and refunded dates come from ISO8601 timestamps on the details, while
        // recurring and scheduled use the invoice's year-month-day scheduled_at.
        return getFormattedStatusString(
            getISODateString(invoiceDisplayDetails.paid_at, withYearFormat),
            R.string.invoice_status_paid, res.getString(PAID.getTitle()));
      case CANCELED:
        return getFormattedStatusString(
            getISODateString(invoiceDisplayDetails.cancelled_at, withYearFormat),
            R.string.invoice_status_canceled, res.getString(CANCELED.getTitle()));
      case REFUNDED:
        return getFormattedStatusString(
            getISODateString(invoiceDisplayDetails.refunded_at, withYearFormat),
            R.string.invoice_status_refunded, res.getString(REFUNDED.getTitle()));
      case RECURRING:
        return getFormattedStatusString(
            getYMDDateString(invoiceDisplayDetails.invoice.scheduled_at, withYearFormat),
            R.string.invoice_status_recurring, res.getString(RECURRING.getTitle()));
      case SCHEDULED:
        return getFormattedStatusString(
            getYMDDateString(invoiceDisplayDetails.invoice.scheduled_at, withYearFormat),
            R.string.invoice_status_scheduled, res.getString(SCHEDULED.getTitle()));
      case UNDELIVERED:
        return res.getString(UNDELIVERED.getTitle());
      case FAILED:
        return res.getString(FAILED.getTitle());
      case UNKNOWN:
        return res.getString(UNKNOWN.getTitle());
      default:
        return "";
    }
  }

  /**
   * A null date string falls back to the bare title, so the phrase's "date" key is never filled
   * with null.
   */
  private String getFormattedStatusString(String status, int phraseId, String title) {
    if (status != null) {
      return res.phrase(phraseId).put("date", status).format().toString();
    } else {
      return title;
    }
  }
}
