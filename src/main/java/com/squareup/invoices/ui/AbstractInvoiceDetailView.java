/*
 * Binds the inflated views of an invoice detail screen to fields once inflation finishes, then
 * exposes setters a presenter calls to fill the header amounts, labelled rows, custom fields, line
 * items, file attachments and timeline. Every setter reads a field assigned in onFinishInflate, so
 * none may run before inflation completes. Custom field rows are built at runtime and marked with
 * a shared tag so later calls can find and remove only them, and line item rows are appended after
 * a first child that clearing keeps. changeListState picks which animator child shows: loading,
 * content or error.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.invoices.ListState;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.client.invoice.CustomField;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.cart.CartEntryView;
import com.squareup.util.Views;
import com.squareup.widgets.SquareViewAnimator;

import java.util.ArrayList;
import java.util.List;

import static com.squareup.invoices.ui.FloatingHeaderBodyRowsKt.setBodyAndVisibility;
import static com.squareup.util.Files.readableFileSizeFromBytes;
import static com.squareup.util.Views.setVisibleOrGone;

/**
 * Subclasses reach the protected views directly and must supply showFileAttachmentRows.
 */
public abstract class AbstractInvoiceDetailView extends LinearLayout {
  protected ActionBarView actionBar;
  private InvoiceDetailHeader header;
  private TextView displayedState;
  private FloatingHeaderBodyRow shippingAddressRow;
  protected FloatingHeaderBodyRow billToRow;
  private FloatingHeaderBodyRow additionalEmailsContainer;
  private FloatingHeaderBodyRow idRow;
  protected FloatingHeaderBodyRow recurringRow;
  private FloatingHeaderBodyRow invoiceDateRow;
  private FloatingHeaderBodyRow dueRow;
  private View lineItemsDivider;
  private LinearLayout lineItemsContainer;
  protected LinearLayout fileAttachmentsContainer;
  private MarketTextView fileAttachmentsHeader;
  private FloatingHeaderBodyRow invoiceMessage;
  private FloatingHeaderBodyRow titleRow;
  private TextView shareLink;
  protected SquareViewAnimator animator;
  private View legacyStatus;
  private ViewGroup timeline;
  protected MarketButton viewTimelineButton;
  protected ProgressBar loadingInstrumentsProgressBar;
  private MarinGlyphMessage errorMessage;
  private LinearLayout aboveItemsContainer;
  private LinearLayout belowItemsContainer;

  public AbstractInvoiceDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Runs after Android has inflated this layout's children, the first point at which these ids can
   * be found; until then every field below is null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    this.actionBar = (ActionBarView) Views.findById(this, R.id.stable_action_bar);
    this.header = (InvoiceDetailHeader) Views.findById(this, R.id.invoice_detail_header);
    this.displayedState = (TextView) Views.findById(this, R.id.invoice_detail_display_state);
    this.shareLink = (TextView) Views.findById(this, R.id.invoice_detail_share_link);
    this.viewTimelineButton = (MarketButton) Views.findById(this, R.id.invoice_timeline_button);
    this.shippingAddressRow =
        (FloatingHeaderBodyRow) Views.findById(this, R.id.shipping_address);
    this.billToRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.bill_to_row);
    this.additionalEmailsContainer =
        (FloatingHeaderBodyRow) Views.findById(this, R.id.invoice_additional_emails_container);
    this.titleRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.title_row);
    this.idRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.invoice_id_row);
    this.recurringRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.invoice_recurring);
    this.invoiceDateRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.invoice_date_row);
    this.dueRow = (FloatingHeaderBodyRow) Views.findById(this, R.id.due_date_row);
    this.lineItemsDivider =
        Views.findById(this, R.id.invoice_detail_line_items_divider);
    this.lineItemsContainer = Views.findById(this, R.id.invoice_detail_line_items_container);
    this.fileAttachmentsHeader = Views.findById(this, R.id.file_attachment_header);
    this.fileAttachmentsContainer =
        Views.findById(this, R.id.detail_invoice_file_attachments_container);
    this.invoiceMessage = (FloatingHeaderBodyRow) Views.findById(this, R.id.invoice_message);
    this.animator = Views.findById(this, R.id.invoice_detail_animator);
    this.legacyStatus = Views.findById(this, R.id.invoice_detail_legacy_status);
    this.timeline = Views.findById(this, R.id.invoice_detail_timeline_content);
    this.loadingInstrumentsProgressBar =
        (ProgressBar) Views.findById(this, R.id.loading_instruments);
    this.errorMessage = Views.findById(this, R.id.invoice_detail_error_message);
    this.aboveItemsContainer = Views.findById(this, R.id.above_items_container);
    this.belowItemsContainer = Views.findById(this, R.id.below_items_container);
  }

  void resetHeader() {
    header.reset();
  }

  /**
   * Sets only value and label; unlike the secondary and tertiary setters it does not touch header
   * visibility.
   */
  void setPrimaryAmount(CharSequence amount, CharSequence label) {
    header.setPrimaryValue(amount);
    header.setPrimaryHeaderText(label);
  }

  /**
   * Also makes the secondary slot visible, so calling this is what reveals a second amount.
   */
  void setSecondaryAmount(CharSequence amount, CharSequence label) {
    header.setSecondaryValue(amount);
    header.setSecondaryHeaderText(label);
    header.setSecondaryVisible();
  }

  void setTertiaryAmount(CharSequence amount, CharSequence label) {
    header.setTertiaryValue(amount);
    header.setTertiaryHeaderText(label);
    header.setTertiaryVisible();
  }

  /**
   * The row is shown unconditionally before its text is set, whatever the recipient text is.
   */
  void setBillToRow(CharSequence recipient) {
    billToRow.setVisibility(VISIBLE);
    billToRow.setBodyText(recipient);
  }

  void setTitleRow(String title) {
    setBodyAndVisibility(titleRow, title);
  }

  void setIdRow(String id) {
    setBodyAndVisibility(idRow, id);
  }

  void setAdditionalRecipients(List<String> emails) {
    setBodyAndVisibility(additionalEmailsContainer, emails);
  }

  void setInvoiceMessage(String message) {
    setBodyAndVisibility(invoiceMessage, message);
  }

  /**
   * Marks runtime-built custom field rows; removal compares tags with this constant by equals, so
   * any child with a different tag or none is left alone.
   */
  private static final String CUSTOM_FIELD_TAG = "CUSTOM_FIELD_TAG";

  /**
   * Clears rows from any earlier call first, so repeated calls replace rather than stack, and null
   * or empty input just leaves both containers without custom rows. Each field becomes one new row
   * placed by its placement, in list order: fields marked ABOVE, BELOW, ABOVE give two rows above
   * the line items and one below. Any other placement throws, and rows already added for earlier
   * fields stay in place.
   */
  void setCustomFields(List<CustomField> customFields) {
    removeCustomFields();
    if (customFields == null || customFields.size() == 0) return;
    for (CustomField customField : customFields) {
      FloatingHeaderBodyRow bodyRow = new FloatingHeaderBodyRow(getContext(), null);
      bodyRow.setHeaderText(customField.label);
      bodyRow.setBodyText(customField.value);
      bodyRow.setTag(CUSTOM_FIELD_TAG);
      if (customField.placement == CustomField.Placement.ABOVE_LINE_ITEMS) {
        aboveItemsContainer.addView(bodyRow);
      } else if (customField.placement == CustomField.Placement.BELOW_LINE_ITEMS) {
        belowItemsContainer.addView(bodyRow);
      } else {
        throw new IllegalStateException("Unknown field.placement.");
      }
    }
  }

  /**
   * Both containers are swept because a field may have been placed in either.
   */
  void removeCustomFields() {
    removeCustomFieldViews(aboveItemsContainer);
    removeCustomFieldViews(belowItemsContainer);
  }

  private void removeCustomFieldViews(LinearLayout container) {
    // Iterate backwards so removing a child doesn't shift the ones not yet visited.
    for (int i = container.getChildCount() - 1; i >= 0; i--) {
      View child = container.getChildAt(i);
      Object tag = child.getTag();
      if (tag != null && tag.equals(CUSTOM_FIELD_TAG)) {
        container.removeView(child);
      }
    }
  }

  void setInvoiceDisplayStateText(int color, String text) {
    displayedState.setText(text);
    displayedState.setTextColor(color);
  }

  /**
   * When true, the row is shown and given a two-element list, subheader first and body text
   * second; when false the row is hidden and both strings are ignored.
   */
  void setSingleInvoiceInRecurringSeries(boolean singleInvoiceInRecurringSeries,
      String subheaderText, String bodyTextId) {
    if (singleInvoiceInRecurringSeries) {
      recurringRow.setVisibility(VISIBLE);
      List<String> textParts = new ArrayList<>();
      textParts.add(subheaderText);
      textParts.add(bodyTextId);
      setBodyAndVisibility(recurringRow, textParts);
    } else {
      recurringRow.setVisibility(GONE);
    }
  }

  public void hideShippingAddress() {
    shippingAddressRow.setVisibility(GONE);
  }

  public void showShippingAddress(String recipientName, String addressLines) {
    // The address lines are passed before the recipient name, the reverse of this method's
    // parameter order.
    setBodyAndVisibility(shippingAddressRow, addressLines, recipientName);
  }

  void showFileAttachmentHeader() {
    fileAttachmentsHeader.setVisibility(VISIBLE);
  }

  /**
   * Builds the row but does not add it; the caller places it. The title joins name and extension
   * with a dot, so name report and extension pdf give report.pdf, and the value is the byte size
   * made readable. The chevron shows only when displayAloneInTheSection is true.
   */
  LineRow createFileAttachmentRow(FileAttachmentMetadata metadata, boolean displayAloneInTheSection) {
    return new LineRow.Builder(getContext())
        .setTitle(metadata.name + "." + metadata.extension)
        .setValue(readableFileSizeFromBytes(metadata.size_bytes.intValue()))
        .setBackground(R.drawable.marin_selector_ultra_light_gray_when_pressed)
        .setChevronVisibility(displayAloneInTheSection ? ChevronVisibility.VISIBLE : ChevronVisibility.GONE)
        .build();
  }

  /**
   * Each subclass decides how the attachment list is laid out, and may use createFileAttachmentRow
   * and fileAttachmentsContainer to do it.
   */
  abstract void showFileAttachmentRows(List<FileAttachmentMetadata> metadataList);

  /**
   * Divider and container take the same flag, so the divider is shown or gone exactly when the
   * item list is.
   */
  public void setLineItemVisibility(boolean hasItems) {
    setVisibleOrGone(lineItemsDivider, hasItems);
    setVisibleOrGone(lineItemsContainer, hasItems);
  }

  /**
   * Walking down from the last index to 1 skips index 0: with four children, indices 3, 2 and 1
   * are removed and one remains; with zero or one child nothing changes.
   */
  public void clearLineItems() {
    // The first child is kept; only the rows after it are removed.
    for (int i = lineItemsContainer.getChildCount() - 1; i > 0; i--) {
      lineItemsContainer.removeViewAt(i);
    }
  }

  public void addLineItemRow(CartEntryView view) {
    if (view == null) {
      return; // Can't add a null row.
    }

    lineItemsContainer.addView(view);
  }

  /**
   * Rows are appended in list order after existing children; null entries are skipped by
   * addLineItemRow, but a null list throws NullPointerException.
   */
  public void addLineItemRows(List<CartEntryView> rows) {
    for (CartEntryView row : rows) {
      addLineItemRow(row);
    }
  }

  /**
   * Swaps the legacy status view for the timeline, shows the header divider, passes totalDue to
   * the header's primary value color, and returns the timeline group so the caller can fill it.
   */
  public ViewGroup showTimeline(int totalDue) {
    legacyStatus.setVisibility(GONE);
    timeline.setVisibility(VISIBLE);
    header.setDividerVisible();
    header.setPrimaryValueColor(totalDue);
    return timeline;
  }

  public void setActionBarConfig(MarinActionBar.Config config) {
    // The config is handed to the action bar's presenter rather than set on the view itself.
    actionBar.getPresenter().setConfig(config);
  }

  public void setInvoiceDateRowTitle(String title) {
    invoiceDateRow.setHeaderText(title);
  }

  public void setInvoiceDateRowValue(String dateText) {
    setBodyAndVisibility(invoiceDateRow, dateText);
  }

  /**
   * Hides the same row that setInvoiceDateRowTitle and setInvoiceDateRowValue fill.
   */
  public void hideSentRow() {
    invoiceDateRow.setVisibility(GONE);
  }

  public void setDueRowVisibility(boolean visible) {
    setVisibleOrGone(dueRow, visible);
  }

  public void setDueRowValue(String dateText) {
    setBodyAndVisibility(dueRow, dateText);
  }

  public void setDueRowTitle(String title) {
    dueRow.setHeaderText(title);
  }

  public void setShareLinkTextVisibility(boolean visible) {
    setVisibleOrGone(shareLink, visible);
  }

  public void setError(String title, String message) {
    errorMessage.setTitle(title);
    errorMessage.setMessage(message);
  }

  /**
   * Maps each state to the id of one animator child: the loading spinner, the invoice content, or
   * the error message filled by setError.
   */
  public void changeListState(ListState newState) {
    int newChild;
    switch (newState) {
      case SHOW_LOADING:
        newChild = R.id.progress_loading_invoice;
        break;
      case SHOW_INVOICES:
        newChild = R.id.invoice_detail_content;
        break;
      case SHOW_ERROR:
        newChild = R.id.invoice_detail_error_message;
        break;
      default:
        newChild = -1;
    }
    animator.setDisplayedChildById(newChild);
  }
}
