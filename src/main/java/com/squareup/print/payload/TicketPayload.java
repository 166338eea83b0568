/*
 * Turns an order, or the voided items of an open ticket, into a payload of formatted strings and
 * item sections that the thermal and impact ticket renderers print. The nested Factory holds
 * injected formatters and settings. Its fromOrder and fromVoidItems entry points gather the
 * timestamp, employee name, cover count and note, then all reach the widest forOrderTicket
 * overload. That overload formats the labels, builds an optional fulfillment section and groups
 * items into blocks, either one block per dining option or a single block with no header. After
 * construction the factory sets the compact flag and, on order paths, the manual-reprint flag,
 * which renderBitmap and renderText fold into the boolean each renderer takes. A non-null void
 * label marks a void ticket and also selects the analytics job type and action name.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import androidx.core.util.Pair;

import com.squareup.analytics.RegisterActionName;
import com.squareup.checkout.DiningOption;
import com.squareup.itemsorter.ItemSorter;
import com.squareup.money.MoneyFormatter;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.PrintableOrder;
import com.squareup.print.PrintableOrderItem;
import com.squareup.print.PrintablePayload;
import com.squareup.print.PrintableRecipient;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.TicketImpactRenderer;
import com.squareup.print.TicketThermalRenderer;
import com.squareup.print.sections.FulfillmentSection;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.print.sections.TicketItemSection;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.print.text.RenderedRows;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.OpenTicket;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class TicketPayload extends PrintablePayload {

  /**
   * Injected builder of ticket payloads; all its fields are final injected collaborators, so it
   * keeps no state between tickets.
   */
  public static class Factory {
    private final ReceiptFormatter formatter;
    private final com.f2prateek.rx.preferences2.Preference<String> deviceNameSetting;
    private final Features features;
    /**
     * Held as a Provider so each item section reads the locale current at build time rather than
     * the one present at injection.
     */
    private final Provider<Locale> localeProvider;
    private final EmployeeManagement employeeManagement;
    private final AccountStatusSettings settings;
    private final Res res;
    private final MoneyFormatter moneyFormatter;
    private final PhoneNumberHelper phoneNumberHelper;

    @Inject
    public Factory(ReceiptFormatter formatter,
        com.f2prateek.rx.preferences2.Preference<String> deviceNameSetting, Features features,
        Provider<Locale> localeProvider, EmployeeManagement employeeManagement,
        AccountStatusSettings settings, Res res, PhoneNumberHelper phoneNumberHelper,
        MoneyFormatter moneyFormatter) {
      this.formatter = formatter;
      this.deviceNameSetting = deviceNameSetting;
      this.features = features;
      this.localeProvider = localeProvider;
      this.employeeManagement = employeeManagement;
      this.settings = settings;
      this.res = res;
      this.phoneNumberHelper = phoneNumberHelper;
      this.moneyFormatter = moneyFormatter;
    }

    /**
     * Order overload without a ticket position: it forwards with a null indexedTicketPosition,
     * which the formatter then receives unchanged.
     */
    public TicketPayload fromOrder(
        PrintableOrder order,
        String ticketName, String orderSource, String customerName,
        List<PrintableOrderItem> items,
        boolean isReprint, boolean isTicketCompact,
        String printerStation) {
      return fromOrder(order, ticketName, orderSource, customerName, items, isReprint, isTicketCompact, printerStation, null);
    }

    public TicketPayload fromOrder(
        PrintableOrder order,
        String ticketName, String orderSource, String customerName,
        List<PrintableOrderItem> items,
        boolean isReprint, boolean isTicketCompact,
        String printerStation, Pair<Integer, Integer> indexedTicketPosition) {
      // Reprints take the order's reprint timestamp instead of its ordinary one; both the date
      // string and the time string are derived from this single Date.
      Date ticketDate = isReprint ? order.getTimestampForReprint() : order.getTimestamp();
      String employeeFirstName = getEmployeeFirstName(order);
      String covers = coverCountToString(order.getEnabledSeatCount());
      String note = order.getOpenTicketNote();

      // Order tickets are never void here: isVoid is passed as false. The dining option,
      // recipient, payment status and total are all read from the order itself.
      TicketPayload payload = forOrderTicket(ticketDate, employeeFirstName, covers, note, ticketName, items,
          false, isTicketCompact, order.getDiningOption(res), printerStation,
          order.getReceiptNumbers(), order.getRecipient(), indexedTicketPosition, orderSource, customerName,
          order.paymentStatus(res), order.totalAmount(moneyFormatter));
      // Set after construction because the constructor always starts with isManualReprint false;
      // the render methods later OR this flag with the caller's flag.
      payload.setManualReprint(isReprint);
      return payload;
    }

    /**
     * Shortest order overload: it delegates to the full one with null order source, null customer
     * name and a null ticket position.
     */
    public TicketPayload fromOrder(
        PrintableOrder order,
        String ticketName,
        List<PrintableOrderItem> items,
        boolean isReprint, boolean isTicketCompact,
        String printerStation) {
      return fromOrder(order, ticketName, null, null, items, isReprint, isTicketCompact, printerStation, null);
    }

    /**
     * Repeats the steps of the full fromOrder, but with orderSource and customerName left null, so
     * a change to how order tickets are assembled has to be made in both methods.
     */
    public TicketPayload fromOrder(
        PrintableOrder order,
        String ticketName,
        List<PrintableOrderItem> items,
        boolean isReprint, boolean isTicketCompact,
        String printerStation, Pair<Integer, Integer> indexedTicketPosition) {
      Date ticketDate = isReprint ? order.getTimestampForReprint() : order.getTimestamp();
      String employeeFirstName = getEmployeeFirstName(order);
      String covers = coverCountToString(order.getEnabledSeatCount());
      String note = order.getOpenTicketNote();

      TicketPayload payload = forOrderTicket(ticketDate, employeeFirstName, covers, note, ticketName, items,
          false, isTicketCompact, order.getDiningOption(res), printerStation,
          order.getReceiptNumbers(), order.getRecipient(), indexedTicketPosition, null, null,
          order.paymentStatus(res), order.totalAmount(moneyFormatter));
      payload.setManualReprint(isReprint);
      return payload;
    }

    /**
     * Builds a void ticket for items taken off an open ticket. The header data comes from the
     * OpenTicket instead of a PrintableOrder, the caller supplies the date and dining option, and
     * no recipient or ticket position is used.
     */
    public TicketPayload fromVoidItems(final List<PrintableOrderItem> items,
        OpenTicket ticket,
        Date date,
        DiningOption diningOption,
        boolean isTicketCompact,
        String printerStation,
        final List<String> receiptNumbers) {
      // Here the employee name is read straight from the ticket, whereas the order paths look it
      // up by token through EmployeeManagement.
      String employeeFirstName = ticket.getEmployeeFirstName();
      String covers = coverCountToString(ticket.getEnabledSeatCount());
      String note = ticket.getNote();
      String ticketName = ticket.getName();
      return forOrderTicket(date, employeeFirstName, covers, note, ticketName, items, true, isTicketCompact,
          diningOption, printerStation, receiptNumbers,
          null, null);
    }

    /**
     * Convenience overload that leaves order source, customer name, payment status and total
     * amount null.
     */
    public TicketPayload forOrderTicket(Date date, String employeeFirstName, String covers,
        String note, String ticketName, List<PrintableOrderItem> items, boolean isVoid,
        boolean isCompact, DiningOption diningOption, String printerStation,
        List<String> receiptNumbers, PrintableRecipient printableRecipient, Pair<Integer, Integer> indexedTicketPosition) {
      return forOrderTicket(date, employeeFirstName, covers, note, ticketName, items, isVoid,
          isCompact, diningOption, printerStation, receiptNumbers, printableRecipient, indexedTicketPosition,
          null, null, null, null);
    }

    /**
     * Central builder that every other entry point reaches: it turns raw values into printed
     * strings and item blocks, then sets the compact flag on the result.
     */
    public TicketPayload forOrderTicket(Date date, String employeeFirstName, String covers,
        String note, String ticketName, List<PrintableOrderItem> items, boolean isVoid,
        boolean isCompact, DiningOption diningOption, String printerStation,
        List<String> receiptNumbers, PrintableRecipient printableRecipient,
        Pair<Integer, Integer> indexedTicketPosition, String orderSource, String customerName,
        String paymentStatus, String totalAmount) {
      // The device-name preference is read on every call, so a rename takes effect on the next
      // ticket built.
      String deviceName = formatter.deviceNameOrNull(deviceNameSetting.get());
      String reprintLabel = formatter.reprint();
      String dateTime = formatter.getDateDetailString(date);
      String time = formatter.getTimeDetailStringWithSeconds(date);
      // A null voidType marks a normal ticket; isVoidTicket tests exactly this field once it is
      // stored as voidLabel.
      String voidType = isVoid ? formatter.voidLabel() : null;

      String receiptNumberText = formatter.receiptNumber(receiptNumbers);
      String indexedTicketNumberText = formatter.ticketIndexLabelOrNull(indexedTicketPosition);
      String ticketNameTitle = formatter.ticketNameTitle(ticketName);

      FulfillmentSection fulfillmentSection = null;
      // Without a recipient the payload carries a null fulfillment section.
      if (printableRecipient != null) {
        fulfillmentSection = new FulfillmentSection(printableRecipient.recipientLabel(res),
            printableRecipient.getRecipientName(),
            printableRecipient.getRecipientAddress(),
            printableRecipient.recipientPhoneNumber(phoneNumberHelper));
      }

      List<TicketItemBlockSection> ticketItemSections;
      // Grouping by dining option needs both an enabled feature flag and a ticket-level dining
      // option. For example, flags on with a null diningOption still yields a single block with no
      // header.
      if(!ableToShowDiningOptions() || diningOption == null) {
        ticketItemSections = createItemSection(items);
      } else {
        ticketItemSections = createDiningOptionsItemSections(items, diningOption);
      }

      TicketPayload payload =
          new TicketPayload(ticketName, dateTime, time, employeeFirstName, covers, fulfillmentSection, ticketItemSections,
              note,
              deviceName, reprintLabel, voidType, receiptNumberText, printerStation, indexedTicketNumberText,
              ticketNameTitle, orderSource, customerName, paymentStatus, totalAmount);

      // The compact flag is applied after construction because the constructor resets it to false.
      payload.setIsCompactTicket(isCompact);
      return payload;
    }

    /**
     * True when either dining-option flag is on; with both off, items are never grouped, even when
     * a dining option is given.
     */
    private boolean ableToShowDiningOptions() {
      return features.isEnabled(Features.Feature.DINING_OPTIONS)
          || features.isEnabled(Features.Feature.EXPLICIT_DINING_OPTIONS);
    }

    /**
     * Wraps all items in one block with a null header, and each item keeps its own selected dining
     * option. An empty item list yields an empty block list, not one empty block.
     */
    private List<TicketItemBlockSection> createItemSection(final List<PrintableOrderItem> items) {
      if(items.isEmpty()) {
        return Collections.emptyList();
      }
      List<TicketItemSection> ticketItemSections = new ArrayList<>();

      for (PrintableOrderItem item : items) {
        ticketItemSections.add(
            TicketItemSection.fromOrderItem(formatter, localeProvider.get(), item, false,
                res, features.isEnabled(Features.Feature.CAN_SEE_SEATING), item.getSelectedDiningOption()));
      }
      return Collections.singletonList(new TicketItemBlockSection(ticketItemSections, null));
    }

    /**
     * Produces one block per group in the order ItemSorter returns them, with the ticket-level
     * dining option passed in for the grouping. An empty item list returns an empty list before
     * any grouping.
     */
    private List<TicketItemBlockSection> createDiningOptionsItemSections(final List<PrintableOrderItem> items,
        DiningOption diningOptions) {
      if(items.isEmpty()) {
        return Collections.emptyList();
      }

      // ItemSorter receives the ticket-level option and the current locale; each group it returns
      // then supplies the dining option used for every item section inside it.
      final List<ItemSorter.DiningOptionGroup> diningOptionGroups =
          ItemSorter.groupItemsByDiningOption(items, diningOptions, localeProvider.get());

      List<TicketItemBlockSection> ticketBlockSections = new ArrayList<>();

      for (ItemSorter.DiningOptionGroup group : diningOptionGroups) {
        List<TicketItemSection> ticketItemSections = new ArrayList<>();
        final List<PrintableOrderItem> diningGroupItems = group.getItems();
        for (final PrintableOrderItem printableOrderItem : diningGroupItems) {
          ticketItemSections.add(
              TicketItemSection.fromOrderItem(formatter, localeProvider.get(), printableOrderItem, false,
                  res, features.isEnabled(Features.Feature.CAN_SEE_SEATING), group.getDiningOption()));
        }
        // get(0) requires every group to hold at least one item. All sections in a group were
        // built with the same group dining option, so the first one's name serves as the block
        // header.
        ticketBlockSections.add(new TicketItemBlockSection(ticketItemSections, ticketItemSections.get(0).diningOptionName));
      }
      return ticketBlockSections;
    }

    private String getEmployeeFirstName(PrintableOrder order) {
      return getEmployeeFirstNameByToken(order.getEmployeeToken());
    }

    /**
     * Returns null when no employee matches the token, so the ticket then carries no employee
     * name.
     */
    private String getEmployeeFirstNameByToken(String token) {
      Employee employee = employeeManagement.getEmployeeByToken(token);
      return employee == null ? null : employee.firstName;
    }

    /**
     * Cover text appears only under a restaurant subscription with at least one cover. For
     * example, 1 gives the singular phrase with count 1 and 4 gives the plural phrase with count
     * 4, while 0, a negative count or no subscription gives null.
     */
    private String coverCountToString(int coverCount) {
      return settings.getSubscriptions().hasRestaurantSubscription() && coverCount > 0 ? res.phrase(
          coverCount > 1 ? R.string.cover_count_plural : R.string.cover_count_singular)
          .put("count", coverCount)
          .format()
          .toString() : null;
    }
  }

  public final String ticketName;
  public final String date;
  public final String time;
  public final String employeeFirstName;
  public final String covers;
  public final FulfillmentSection fulfillmentSection;
  /**
   * Item blocks: either one per dining-option group or a single block with a null header; the list
   * is empty when there are no items.
   */
  public final List<TicketItemBlockSection> items;
  public final String note;
  public final String deviceName;
  public final String reprintLabel;
  /**
   * Non-null only on void tickets; it drives isVoidTicket and both analytics values.
   */
  public final String voidLabel;
  public final String receiptNumbers;
  public final String printerStation;
  public final String indexLabel;
  public final String ticketNameTitle;
  /**
   * Package-private and set through setManualReprint; it is ORed with the caller's flag at render
   * time.
   */
  boolean isManualReprint;
  public final String orderSource;
  public final String customerName;
  public String paymentStatus;
  public String totalAmount;

  /**
   * Not a constructor argument; the factory sets it afterwards.
   */
  private boolean isCompactTicket;

  /**
   * Shorter constructor that leaves order source, customer name, payment status and total amount
   * null.
   */
  public TicketPayload(String ticketName, String date, String time,
      String employeeFirstName, String covers,
      FulfillmentSection fulfillmentSection,
      List<TicketItemBlockSection> items, String note,
      String deviceName, String reprintLabel, String voidLabel,
      String receiptNumbers, String printerStation, String indexLabel,
      String ticketNameTitle) {
    this(ticketName, date, time, employeeFirstName, covers, fulfillmentSection, items, note, deviceName, reprintLabel, voidLabel,
            receiptNumbers, printerStation, indexLabel, ticketNameTitle, null, null, null, null);
  }

  public TicketPayload(String ticketName, String date, String time,
          String employeeFirstName, String covers,
          FulfillmentSection fulfillmentSection,
          List<TicketItemBlockSection> items, String note,
          String deviceName, String reprintLabel, String voidLabel,
          String receiptNumbers, String printerStation, String indexLabel,
          String ticketNameTitle, String orderSource, String customerName,
          String paymentStatus, String totalAmount) {
    this.ticketName = ticketName;
    this.date = date;
    this.time = time;
    this.employeeFirstName = employeeFirstName;
    this.covers = covers;
    this.fulfillmentSection = fulfillmentSection;
    this.items = items;
    this.note = note;
    this.deviceName = deviceName;
    this.reprintLabel = reprintLabel;
    this.voidLabel = voidLabel;
    this.receiptNumbers = receiptNumbers;
    this.printerStation = printerStation;
    this.indexLabel = indexLabel;
    this.ticketNameTitle = ticketNameTitle;
    // Both flags start false; the factory sets them afterwards when needed.
    isManualReprint = false;
    isCompactTicket = false;
    this.orderSource = orderSource;
    this.customerName = customerName;
    this.paymentStatus = paymentStatus;
    this.totalAmount = totalAmount;
  }

  public boolean isVoidTicket() {
    return voidLabel != null;
  }

  public boolean isCompactTicket() {
    return isCompactTicket;
  }

  public void setIsCompactTicket(boolean isCompactTicket) {
    this.isCompactTicket = isCompactTicket;
  }

  public void setManualReprint(boolean manualReprint) {
    this.isManualReprint = manualReprint;
  }

  /**
   * Null-safe comparison of date, time, ticket name, employee name, device name, reprint and index
   * labels, note, fulfillment section, item blocks, receipt numbers and printer station. hashCode
   * folds exactly this same set, which keeps the two consistent.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used rather than instanceof, so an instance of a subclass never equals a plain
    // TicketPayload.
    if (o == null || getClass() != o.getClass()) return false;

    TicketPayload ticketPayload = (TicketPayload) o;

    if (date != null ? !date.equals(ticketPayload.date) : ticketPayload.date != null) {
      return false;
    }
    if (deviceName != null ? !deviceName.equals(ticketPayload.deviceName)
        : ticketPayload.deviceName != null) {
      return false;
    }
    if (fulfillmentSection != null ? !fulfillmentSection.equals(ticketPayload.fulfillmentSection)
        : ticketPayload.fulfillmentSection != null) {
      return false;
    }
    if (items != null ? !items.equals(ticketPayload.items)
        : ticketPayload.items != null) {
      return false;
    }
    if (note != null ? !note.equals(ticketPayload.note)
        : ticketPayload.note != null) {
      return false;
    }
    if (reprintLabel != null ? !reprintLabel.equals(ticketPayload.reprintLabel)
        : ticketPayload.reprintLabel != null) {
      return false;
    }
    if (ticketName != null ? !ticketName.equals(ticketPayload.ticketName)
        : ticketPayload.ticketName != null) {
      return false;
    }
    if (time != null ? !time.equals(ticketPayload.time) : ticketPayload.time != null) {
      return false;
    }
    if (employeeFirstName != null ? !employeeFirstName.equals(ticketPayload.employeeFirstName)
        : ticketPayload.employeeFirstName != null) {
      return false;
    }
    if (!Objects.equals(receiptNumbers, ticketPayload.receiptNumbers)) {
      return false;
    }
    if (!Objects.equals(printerStation, ticketPayload.printerStation)) return false;
    if (!Objects.equals(indexLabel, ticketPayload.indexLabel)) return false;

    return true;
  }

  /**
   * Standard fold with multiplier 31 over the same twelve fields that equals compares, using 0 for
   * each null.
   */
  @Override public int hashCode() {
    int result = ticketName != null ? ticketName.hashCode() : 0;
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (employeeFirstName != null ? employeeFirstName.hashCode() : 0);
    result = 31 * result + (fulfillmentSection != null ? fulfillmentSection.hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
    result = 31 * result + (reprintLabel != null ? reprintLabel.hashCode() : 0);
    result = 31 * result + (receiptNumbers != null ? receiptNumbers.hashCode() : 0);
    result = 31 * result + (printerStation != null ? printerStation.hashCode() : 0);
    result = 31 * result + (indexLabel != null ? indexLabel.hashCode() : 0);
    return result;
  }

  @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean useCartPrintFlagWidths) {
    // Either a manual reprint or the caller's flag sets the renderer's boolean; for example, a
    // manual reprint passes true even when useCartPrintFlagWidths is false.
    return new TicketThermalRenderer(builder).renderBitmap(this, isManualReprint || useCartPrintFlagWidths);
  }

  @Override public RenderedRows renderText(ImpactTextBuilder builder, boolean useCartPrintFlagWidths) {
    // Impact printers get the same flag rule as the thermal path.
    return new TicketImpactRenderer(builder).renderText(this, isManualReprint || useCartPrintFlagWidths);
  }

  /**
   * Void status alone selects the job type string.
   */
  @Override public String getAnalyticsPrintJobType() {
    return isVoidTicket() ? "void_ticket" : "ticket";
  }

  @Override public RegisterActionName getAnalyticsName() {
    return isVoidTicket() ? RegisterActionName.PRINT_VOID_TICKET_PAPER
        : RegisterActionName.PRINT_TICKET_PAPER;
  }

}
