/*
 * Turns orders, bills, payment receipts and auth slips into print payloads and sends them to
 * enabled printer stations by role: receipts, stubs or tickets. Public entry points turn an Order
 * into an OrderSnapshot and a PrintableOrder, check which roles have enabled stations, and then
 * call the low-level dispatch methods. Those methods build payloads through the injected factories
 * and pass them to the receipt printing queue; bills alone go straight to the print spooler.
 * Feature flags are read on every call and decide whether online-order ticket stations are used,
 * whether item discounts and variation names print, and whether ticket headers, taglines and
 * per-ticket indexes appear. Tickets are routed by sorting items per station through the category
 * classifier, with an optional split into one ticket per item.
 */
package com.squareup.print;

import static com.squareup.print.PrinterStation.Role.RECEIPTS;
import static com.squareup.print.PrinterStation.Role.STUBS;
import static com.squareup.print.PrinterStation.Role.TICKETS;
import static com.squareup.util.Preconditions.nonBlank;
import static com.squareup.util.Preconditions.nonNull;
import static java.util.Collections.singletonList;
import static java.util.Collections.unmodifiableMap;

import android.app.Application;
import android.content.Context;

import androidx.core.util.Pair;

import com.squareup.analytics.Analytics;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings;
import com.squareup.checkout.CartItem;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.Order;
import com.squareup.payment.OrderSnapshot;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.PrinterStation.Role;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketBillPayload;
import com.squareup.print.payload.TicketBillPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.tickets.OpenTicket;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;
import javax.inject.Provider;

public class OrderPrintingDispatcher {
    /**
     * Fallback id sent with every enqueued job when the order is null or its identifier is null or
     * blank, so the queue always gets a non-blank order id.
     */
    private static final String UNKNOWN_ORDER_ID = "UnknownOrder";
    private final PrintSpooler printSpooler;
    /**
     * Decides, for a station, an item and an order type, whether that item prints at that station;
     * stub targeting, ticket grouping and void-ticket grouping all go through it.
     */
    private final CategoryClassifier ticketItemClassifier;
    private final PrinterStations printerStations;
    private final TicketBillPayloadFactory billPayloadFactory;
    private final PaymentReceiptPayloadFactory receiptPayloadFactory;
    private final HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory;
    private final StubPayload.Factory stubPayloadFactory;
    private final Res res;
    private final TicketPayload.Factory ticketPayloadFactory;
    private final Analytics analytics;
    private final Provider<Locale> localeProvider;
    private final Context context;
    private final PrinterSettings printerSettings;
    private final Features features;
    /**
     * Stubs, tickets, void tickets, receipts and auth slips are all enqueued here; bills go to
     * printSpooler directly instead.
     */
    private final ReceiptPrintingQueue receiptPrintingQueue;

    /**
     * Injectable constructor that builds its own CategoryClassifier from the feature flags and
     * passes the Application as the Context; the package-private constructor below accepts a
     * ready-made classifier instead.
     */
    @Inject public OrderPrintingDispatcher(PrintSpooler printSpooler,
            PrinterStations printerStations, TicketBillPayloadFactory billPayloadFactory,
            PaymentReceiptPayloadFactory receiptPayloadFactory,
            HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
            StubPayload.Factory stubPayloadFactory, TicketPayload.Factory ticketPayloadFactory,
            Res res,
            Analytics analytics, Provider<Locale> localeProvider, Application application,
            PrinterSettings printerSettings, Features features,
            ReceiptPrintingQueue bgPrintingQueue) {
        this(printSpooler, new CategoryClassifier(features), printerStations, billPayloadFactory,
                receiptPayloadFactory, historicalReceiptPayloadFactory, stubPayloadFactory,
                ticketPayloadFactory, res, analytics, localeProvider, application, printerSettings,
                features, bgPrintingQueue);
    }

    OrderPrintingDispatcher(PrintSpooler printSpooler,
            CategoryClassifier ticketItemClassifier, PrinterStations printerStations,
            TicketBillPayloadFactory billPayloadFactory,
            PaymentReceiptPayloadFactory receiptPayloadFactory,
            HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
            StubPayload.Factory stubPayloadFactory, TicketPayload.Factory ticketPayloadFactory,
            Res res, Analytics analytics, Provider<Locale> localeProvider,
            Context context, PrinterSettings printerSettings, Features features,
            ReceiptPrintingQueue bgPrintingQueue) {
        this.receiptPayloadFactory = receiptPayloadFactory;
        this.historicalReceiptPayloadFactory = historicalReceiptPayloadFactory;
        this.stubPayloadFactory = stubPayloadFactory;
        this.ticketPayloadFactory = ticketPayloadFactory;
        this.printSpooler = printSpooler;
        this.printerStations = printerStations;
        this.ticketItemClassifier = ticketItemClassifier;
        this.billPayloadFactory = billPayloadFactory;
        this.res = res;
        this.analytics = analytics;
        this.localeProvider = localeProvider;
        this.context = context;
        this.printerSettings = printerSettings;
        this.features = features;
        this.receiptPrintingQueue = bgPrintingQueue;
    }

    /**
     * Each time the spooler reports an attempted job whose source identifier equals id, emits that
     * job's latest attempt result; jobs from other sources are filtered out. id must be non-null,
     * because equals is called on it for every job.
     */
    public Observable<PrintJob.PrintAttempt.Result> latestPrintResultBySourceId(String id) {
        return printSpooler.attemptedPrintJobs()
                .filter(job -> id.equals(job.getSourceIdentifier()))
                .map(job -> job.getLatestPrintAttempt().result);
    }

    /**
     * Prints a bill on all the printers that are configured to do so. If no bills must be printed,
     * do nothing.
     *
     * @param orderSnapshot the order to print
     * @param ticketName the source ticket for the order, to be displayed on the bill
     */
    public void printBill(Order orderSnapshot, String ticketName) {
        // The default handler stamps the order as bill-printed with the current time, but only
        // after the bill jobs have been enqueued.
        printBill(orderSnapshot, ticketName, () -> orderSnapshot.markBillPrinted(new Date()));
    }

    public void printBill(Order orderSnapshot, String ticketName,
            MarkBillPrintedHandler markBillPrintedHandler) {
        // The station check comes before ticketName is validated, so when no receipt station is
        // enabled a blank name returns quietly instead of failing.
        if (!printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS)) {
            return;
        }
        nonBlank(ticketName, "ticketName");
        // If nonBlank throws, nothing is dispatched and the handler does not run; otherwise the
        // handler runs only after every receipt station has a job enqueued.
        dispatchBill(getSnapshotOfOrder(orderSnapshot), ticketName);
        markBillPrintedHandler.markBillAsPrinted();
    }

    /**
     * Prints a bill to receipt printers, a ticket stub to stub printers, and tickets to ticket
     * printers.
     */
    public void printBillStubAndTicket(Order order,
            String ticketName) {
        // Same default handler as printBill: the order is marked bill-printed with the current
        // time once the bill has been dispatched.
        printBillStubAndTicket(order, ticketName,
                () -> order.markBillPrinted(new Date()));
    }

    public void printBillStubAndTicket(Order order, String ticketName,
            MarkBillPrintedHandler markBillPrintedHandler) {
        // A single snapshot is taken and shared by the bill and the printable order, so the bill,
        // stub and tickets all print from the same order state.
        OrderSnapshot orderSnapshot = getSnapshotOfOrder(order);
        PrintableOrder printableOrder = getPrintableOrderFromSnapshot(
                orderSnapshot, printItemScopedDiscountsOnItems(),
                printNonDefaultSingleVariationName());
        printBillStubAndTicket(orderSnapshot, printableOrder, ticketName, /* header= */ null,
                /* tagline= */ null, markBillPrintedHandler);
    }

    /**
     * Prints a bill to receipt printers, a ticket stub to stub printers, and tickets to ticket
     * printers for in-person orders.
     */
    void printBillStubAndTicket(OrderSnapshot orderSnapshot,
            PrintableOrder order,
            String ticketName, String header, String tagline,
            MarkBillPrintedHandler markBillPrintedHandler) {
        // The three checks read station config and flags once at the start. Order type is fixed to
        // in-person, so online-order ticket stations are never chosen on this path.
        boolean hasBills = printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS);
        boolean willPrintStubs = willPrintStubs();
        OrderType orderType = OrderType.IN_PERSON;
        boolean willPrintTickets = willPrintTickets(orderType);

        if (!hasBills && !willPrintStubs && !willPrintTickets) {
            return;
        }

        // The name is validated only once at least one role will print; with nothing to print, a
        // blank name is accepted.
        nonBlank(ticketName, "ticketName");

        if (hasBills) {
            dispatchBill(orderSnapshot, ticketName);
            // The handler runs only when receipt stations exist and a bill was dispatched; stubs
            // and tickets alone never mark the bill as printed.
            markBillPrintedHandler.markBillAsPrinted();
        }

        if (willPrintStubs) {
            // printLockedItems is false, so the stubs and tickets here cover only items that are
            // neither voided nor locked.
            dispatchStub(order, ticketName, getStationsFor(STUBS), false, orderType);
        }

        if (willPrintTickets) {
            dispatchTickets(order, ticketName, getStationsFor(TICKETS), false, orderType, header,
                    tagline);
        }
    }

    /**
     * For online orders with both new-station-UI flags on, counts stations enabled for the
     * "OnlineOrderTicket" job type. Otherwise, including online orders when either flag is off, it
     * falls back to the TICKETS role.
     */
    private boolean willPrintTickets(OrderType orderType) {
        if (orderType == OrderType.ONLINE && useOnlineOrdersIfPossible()) {
            return printerStations.getEnabledStationsFor("OnlineOrderTicket").size() > 0;
        } else {
            return printerStations.hasEnabledStationsForAnyRoleIn(TICKETS);
        }
    }

    private boolean willPrintStubs() {
        return printerStations.hasEnabledStationsForAnyRoleIn(STUBS);
    }

    /**
     * With the new printer stations UI flag on, void tickets go to stations enabled for the
     * "VoidTicket" job type; with it off, they go to ticket-role stations.
     */
    public void printVoidTicket(Order orderSnapshot, OpenTicket openTicket,
            List<CartItem> itemsToVoid) {
        Collection<PrinterStation> stations;
        if (features.isEnabled(Feature.ENABLE_NEW_PRINTER_STATIONS_UI)) {
            stations = printerStations.getEnabledStationsFor("VoidTicket");
        } else {
            stations = getStationsFor(TICKETS);
        }

        printVoidTicket(orderSnapshot, openTicket, itemsToVoid, stations);
    }

    public void printVoidTicket(Order orderSnapshot, OpenTicket openTicket,
            List<CartItem> itemsToVoid, Collection<PrinterStation> stations) {
        // openTicket is checked before the station list, so a null ticket fails even when no
        // station would print.
        nonNull(openTicket, "openTicket");
        PrintableOrder order = getPrintableOrderFromOrder(orderSnapshot,
                printItemScopedDiscountsOnItems(), printNonDefaultSingleVariationName());
        // With no stations, the printable order has still been built, but no void payloads are
        // created or queued.
        if (!stations.isEmpty()) {
            dispatchVoidTickets(order, openTicket,
                    PrintablePaymentOrder.convertCartItemsToItems(itemsToVoid, orderSnapshot, false,
                            false), stations);
        }
    }

    /**
     * Prints ticket stubs to stub printers and tickets to ticket printers.
     */
    public void printStubAndTicket(Order order, String ticketName) {
        printStubAndTicket(getPrintableOrderFromOrder(order, printItemScopedDiscountsOnItems(),
                printNonDefaultSingleVariationName()), ticketName, false);
    }

    /**
     * Prints ticket stubs to stub printers and tickets to ticket printers.
     */
    public void printStubAndTicket(PrintableOrder order,
            String ticketName, boolean printLockedItems) {

        printStubAndTicket(order, ticketName, printLockedItems, OrderType.IN_PERSON,
                /* header= */ null, /* tagline= */ null, false);
    }

    public void printOnlineTicket(PrintableOrder order,
            String ticketName, boolean printLockedItems, String header, String tagline) {
        // An online ticket is treated as ONLINE only when both station-UI flags are on; otherwise
        // it is routed exactly like an in-person ticket. Passing true for isAutoPrint adds an
        // analytics event whenever stubs print.
        printStubAndTicket(order, ticketName, printLockedItems, useOnlineOrdersIfPossible()
                ? OrderType.ONLINE
                : OrderType.IN_PERSON, header, tagline, true);
    }

    private void printStubAndTicket(PrintableOrder order, String ticketName,
            boolean printLockedItems,  OrderType orderType, String header, String tagline,
            Boolean isAutoPrint) {

        // Same gate as the bill path minus receipts: nothing is validated or dispatched unless
        // stubs or tickets have an enabled station.
        boolean willPrintStubs = willPrintStubs();
        boolean willPrintTickets = willPrintTickets(orderType);

        if (!willPrintStubs && !willPrintTickets) {
            return;
        }

        nonBlank(ticketName, "ticketName");

        if (willPrintStubs) {
            if (isAutoPrint) {
                // Logged once per call, before stub dispatch, and only when stub stations exist
                // for an auto-printed order.
                analytics.logEvent(new OrderHubAutoPrintStubs(getOrderId(order)));
            }
            // Stubs always use the in-person stub-role stations, even for online orders; only
            // ticket stations change with orderType.
            dispatchStub(order, ticketName, getStationsFor(STUBS), printLockedItems, orderType);
        }

        if (willPrintTickets) {
            dispatchTickets(order, ticketName,
                    getStationsFor(TICKETS, orderType), printLockedItems, orderType, header,
                    tagline);
        }
    }

    /**
     * Unlike the other entry points, this one checks no station configuration of its own: tickets
     * go to the caller's stations, filtered item by item through the classifier for ONLINE orders.
     * Stubs then go only to those of the same stations whose configuration is set for
     * "OrderTicketStub".
     */
    public void autoPrintOnlineTickets(PrintableOrder order,
            String ticketName, boolean printLockedItems, List<PrinterStation> stations,
            String header, String tagline) {
        nonBlank(ticketName, "ticketName");

        dispatchTickets(order, ticketName, stations, printLockedItems, OrderType.ONLINE, header,
                tagline);

        List<PrinterStation> orderTicketStubStations = new ArrayList<>();
        for (PrinterStation station : stations) {
            if (station.getConfiguration().isConfiguredFor("OrderTicketStub")) {
                orderTicketStubStations.add(station);
            }
        }

        // When none of the given stations is configured for stubs, only tickets are printed.
        if (orderTicketStubStations.isEmpty()) {
            return;
        }

        dispatchStub(order, ticketName, orderTicketStubStations, printLockedItems,
                OrderType.ONLINE);
    }

    public void printStubAndTicketExternalOnly(Order order, String ticketName) {
        printStubAndTicketExternalOnly(
                getPrintableOrderFromOrder(order, printItemScopedDiscountsOnItems(),
                        printNonDefaultSingleVariationName()), ticketName,
                null, null);
    }

    /**
     * Prints ticket stubs and tickets to external stub and ticket printers only.
     */
    void printStubAndTicketExternalOnly(PrintableOrder order, String ticketName,
            String header, String tagline) {
        // Only external stations count here. For example, if stub printers exist but none of them
        // is external, no stub is dispatched.
        boolean willPrintStubs =
                printerStations.hasEnabledExternalStationsForAnyRoleIn(STUBS);
        boolean willPrintTickets =
                printerStations.hasEnabledExternalStationsForAnyRoleIn(TICKETS);

        if (!willPrintStubs && !willPrintTickets) {
            return;
        }

        nonBlank(ticketName, "ticketName");

        OrderType orderType = OrderType.IN_PERSON;

        if (willPrintStubs) {
            dispatchStub(order, ticketName, getExternalStationsFor(STUBS), false, orderType);
        }

        if (willPrintTickets) {
            dispatchTickets(order, ticketName, getExternalStationsFor(TICKETS), false, orderType,
                    header, tagline);
        }
    }

    /**
     * Prints a ticket to ticket printers.
     */
    public void printTicket(Order order, String ticketName) {
        // Resolves the in-person ticket-role stations and hands them to the overload, which does
        // the name check and the gate.
        printTicket(order, ticketName, getStationsFor(TICKETS));
    }

    public void printTicket(Order order, String ticketName,
            Collection<PrinterStation> stations) {
        nonBlank(ticketName, "ticketName");
        // The gate checks whether any ticket-role station is enabled, not whether the passed
        // stations are empty. A caller-supplied list therefore prints only while at least one
        // ticket-role station is enabled, and the name is validated even when nothing prints.
        if (printerStations.hasEnabledStationsForAnyRoleIn(TICKETS)) {
            dispatchTickets(getPrintableOrderFromOrder(order,
                            printItemScopedDiscountsOnItems(), printNonDefaultSingleVariationName()),
                    ticketName, stations, false, OrderType.IN_PERSON, null, null);
        }
    }

    /**
     * Prints a ticket stub to stub printers.
     */
    public void printTicketStub(Order order, String ticketName) {
        printTicketStub(order, ticketName, getStationsFor(STUBS));
    }

    public void printTicketStub(Order order, String ticketName,
            Collection<PrinterStation> stations) {
        nonBlank(ticketName, "ticketName");
        // Here the gate is the passed collection itself: an empty collection skips building the
        // printable order entirely.
        if (!stations.isEmpty()) {
            dispatchStub(
                    getPrintableOrderFromOrder(order, printItemScopedDiscountsOnItems(),
                            printNonDefaultSingleVariationName()),
                    ticketName, stations, /* printLockedItems= */ false, OrderType.IN_PERSON);
        }
    }

    public void reprintSavedTicketFromTransaction(Transaction transaction) {
      // Reprinting a saved transaction includes locked items and uses the order's own timestamp
      // instead of a tender time.
      reprintTicket(transaction.getOrder(), transaction.getOrder().timestampAsDate(),
          transaction.getOpenTicketName(), /* printLockedItems= */ true,
          /* header= */ null, /* tagline= */ null);
    }

    public void reprintTicket(BillHistory bill) {
        // Reprinting from bill history uses the most recent tender time and prints only items that
        // are unlocked and not voided.
        reprintTicket(bill.order, bill.mostRecentTenderTimestamp(), bill.getTicketName(),
          /* printLockedItems= */ false, /* header= */ null, /* tagline= */ null);
    }

    public void reprintTicket(Order sourceOrder, Date timestamp,
            String ticketName, boolean printLockedItems) {
        reprintTicket(sourceOrder, timestamp, ticketName, printLockedItems, null, null);
    }

    /**
     * Re-prints a ticket for the given order.
     */
    public void reprintTicket(Order sourceOrder, Date timestamp,
            String ticketName, boolean printLockedItems, String header, String tagline) {
        // Unlike the bill history overload, this keeps the caller's printLockedItems flag and
        // always reprints as an in-person order.
        PrintableOrder order = getPrintableOrderFromOrder(sourceOrder,
                printItemScopedDiscountsOnItems(), printNonDefaultSingleVariationName());

        reprintTicket(order, timestamp, ticketName, printLockedItems, OrderType.IN_PERSON, header,
                tagline);
    }

    public void reprintOnlineTicket(BillHistory bill) {
        PrintableOrder order = getPrintableOrderFromOrder(bill.order,
                printItemScopedDiscountsOnItems(), printNonDefaultSingleVariationName());

        // The order type is chosen by the two station-UI flags, so with either flag off an online
        // bill reprints on in-person ticket stations.
        reprintTicket(order, bill.mostRecentTenderTimestamp(), bill.getTicketName(),
                false, useOnlineOrdersIfPossible() ? OrderType.ONLINE : OrderType.IN_PERSON, null,
                null);
    }

    void reprintTicket(PrintableOrder order,
            Date timestamp, String ticketName, boolean printLockedItems,
            OrderType orderType,
            String header, String tagline) {
        // Changes the printable order's timestamp before payloads are built; every caller in this
        // class passes a newly built PrintableOrder.
        order.setTimestampForReprint(timestamp);
        // A blank or null name becomes the localized kitchen-order string, so reprints skip the
        // nonBlank check and the job title always has a name.
        ticketName = Strings.isBlank(ticketName) ? res.getString(R.string.kitchen_printing_order)
                : ticketName;

        if (willPrintTickets(orderType)) {
            // isReprint is true here; the flag reaches both the ticket payload factory and the
            // queue.
            dispatchTickets(order, ticketName, printLockedItems, true,
                    getStationsFor(TICKETS, orderType), orderType, header, tagline);
        }
    }

    public void printAuthSlip(PaymentReceipt paymentReceipt, BaseTender tender,
            boolean maskCardNumber, boolean twoToneSignature, Collection<PrinterStation> stations) {

        // The caller picks the stations; with an empty collection, neither a locale factory nor a
        // payload is built.
        if (stations.isEmpty()) {
            return;
        }

        // With a two-tone signature the slip is localized to the buyer's chosen locale from the
        // tender; otherwise it uses the seller's current locale.
        LocaleOverrideFactory localeOverrideFactory = twoToneSignature
                ? getBuyerLocaleOverrideFactory(tender) : getSellerLocaleOverrideFactory();

        PrintablePayload payload = receiptPayloadFactory.createAuthSlipPayload(
                localeOverrideFactory, paymentReceipt, tender, maskCardNumber, twoToneSignature);

        dispatchAuthSlip(payload, getJobTitle(paymentReceipt), stations, twoToneSignature,
                getOrderId(paymentReceipt));
    }

    public void printItemizedReceipt(PaymentReceipt paymentReceipt, BaseTender tender,
            ReceiptPayload.RenderType renderType, Collection<PrinterStation> stations) {
        if (stations.isEmpty()) {
            return;
        }

        // Itemized receipts always take the buyer's locale from the tender, whatever the render
        // type.
        LocaleOverrideFactory localeOverrideFactory = getBuyerLocaleOverrideFactory(tender);
        PrintablePayload payload =
                receiptPayloadFactory.createItemizedReceiptPayload(
                        localeOverrideFactory, paymentReceipt, tender, renderType);
        dispatchReceipt(payload, getJobTitle(paymentReceipt), stations, renderType,
                getOrderId(paymentReceipt));
    }

    public void printReceipt(BillHistory bill, TenderHistory tender,
            ReceiptPayload.RenderType renderType) {
        // Uses the enabled receipt-role stations instead of a caller list. A null tender falls
        // back to the seller's current locale, so a bill without a tender can still print.
        Collection<PrinterStation> receiptPrinters = getStationsFor(RECEIPTS);
        if (receiptPrinters.isEmpty()) return;
        LocaleOverrideFactory localeOverrideFactory = (tender != null)
                ? getBuyerLocaleOverrideFactory(tender) : getSellerLocaleOverrideFactory();
        PrintablePayload payload = historicalReceiptPayloadFactory.createPayload(
                localeOverrideFactory, bill, tender, renderType);
        dispatchReceipt(payload, getJobTitle(bill), receiptPrinters, renderType,
                getOrderId(bill));
    }

    public void autoPrintItemizedReceipt(PaymentReceipt paymentReceipt,
            BaseTender tender, Collection<PrinterStation> allPrinters) {
        // The filtered collection is a new list, so the caller's collection is left as it was.
        Collection<PrinterStation> stationsToPrintTo =
                getReceiptStationsForAutoPrint(allPrinters);
        if (stationsToPrintTo.isEmpty()) return;

        LocaleOverrideFactory localeOverrideFactory = getBuyerLocaleOverrideFactory(tender);
        PrintablePayload payload =
                receiptPayloadFactory.createItemizedReceiptPayload(
                        localeOverrideFactory, paymentReceipt, tender,
                        ReceiptPayload.RenderType.RECEIPT);
        dispatchReceipt(payload, getJobTitle(paymentReceipt), stationsToPrintTo,
                ReceiptPayload.RenderType.RECEIPT, getOrderId(paymentReceipt));
    }

    /**
     * Callback run by the bill paths after the bill jobs are enqueued, so callers can record that
     * the bill was printed.
     */
    public interface MarkBillPrintedHandler {
        void markBillAsPrinted();
    }

    //region Helper methods
    public static OrderSnapshot getSnapshotOfOrder(Order order) {
        // An order that is already a snapshot is reused as is; any other order is asked for its
        // own snapshot.
        return (order instanceof OrderSnapshot)
                ? (OrderSnapshot) order
                : order.snapshot();
    }

    /**
     * Each call builds a new PrintablePaymentOrder from a snapshot; the two flags come from the
     * caller's feature lookups.
     */
    private static PrintableOrder getPrintableOrderFromOrder(
            Order order, boolean printItemScopedDiscounts, boolean printNonDefaultSingleVariationName) {
        return getPrintableOrderFromSnapshot(
                getSnapshotOfOrder(order), printItemScopedDiscounts, printNonDefaultSingleVariationName);
    }

    private static PrintableOrder getPrintableOrderFromSnapshot(
            OrderSnapshot orderSnapshot, boolean allowItemScopedDiscounts, boolean printNonDefaultSingleVariationName) {
        return new PrintablePaymentOrder(orderSnapshot, allowItemScopedDiscounts, printNonDefaultSingleVariationName);
    }
    //endregion

    //region Low-level dispatch
    void dispatchBill(
            OrderSnapshot orderSnapshot, String ticketName) {
        // One payload is built and enqueued once per receipt station, each job with the same title
        // and order id.
        TicketBillPayload billPayload =
                billPayloadFactory.fromOrder(orderSnapshot);
        String jobTitle = getJobTitle(ticketName, RECEIPTS);
        // This local name hides the printerStations field for the rest of the method.
        Collection<PrinterStation> printerStations = getStationsFor(RECEIPTS);
        for (PrinterStation station : printerStations) {
            printSpooler.enqueueForPrint(station, billPayload, jobTitle, getOrderId(orderSnapshot));
        }
    }

    void dispatchStub(PrintableOrder order,
            String ticketName, Collection<PrinterStation> stations,
            boolean printLockedItems, OrderType orderType) {

        // The payload covers the whole order with the ticket name and is built before checking
        // whether any station wants it; every target station gets this same payload.
        StubPayload payload = stubPayloadFactory.fromOrder(
                order, ticketName);

        List<PrintableOrderItem> items = getPrintableItems(order, printLockedItems);
        List<PrinterStation> targetStations = new ArrayList<>();

        // A station becomes a target once any single printable item classifies for it, and the
        // break stops at that first match. For example, with stations A and B, where a burger maps
        // to A and a drink maps to neither, only A gets the stub.
        for (PrinterStation station : stations) {
            for (PrintableOrderItem item : items) {
                if (ticketItemClassifier.printForStation(station, item, orderType)) {
                    targetStations.add(station);
                    break;
                }
            }
        }

        // If no item maps to any station, nothing is queued, even though the payload was already
        // built.
        if (!targetStations.isEmpty()) {
            String jobTitle = getJobTitle(ticketName, STUBS);
            String orderId = getOrderId(order);
            receiptPrintingQueue.enqueueTicketStub(payload, targetStations, jobTitle, orderId);
        }
    }

    private static List<PrintableOrderItem> getPrintableItems(PrintableOrder order,
            boolean printLockedItems) {
        // The flag selects either the not-voided locked items or the not-voided unlocked items,
        // never both.
        return printLockedItems ? order.getNotVoidedLockedItems() :
               order.getNotVoidedUnlockedItems();
    }

    void dispatchTickets(PrintableOrder order,
            String ticketName, Collection<PrinterStation> stations,
            boolean printLockedItems, OrderType orderType, String header, String tagline) {
        dispatchTickets(order, ticketName, printLockedItems, /* isReprint= */false, stations,
                orderType, header, tagline);
    }

    void dispatchTickets(PrintableOrder order,
            String ticketName, boolean printLockedItems, boolean isReprint,
            Collection<PrinterStation> stations, OrderType orderType, String header,
            String tagline) {

        // Stations that match no item are left out of the map, so the queue only sees stations
        // that have at least one ticket.
        Map<PrinterStation, List<TicketPayload>> printerPayloadMap =
                createPayloadByPrinterStation(stations, order,
                        ticketName, printLockedItems, isReprint,
                        orderType, header, tagline);

        String jobTitle = getJobTitle(ticketName, TICKETS);
        String orderId = getOrderId(order);
        receiptPrintingQueue.enqueueTickets(printerPayloadMap, isReprint, jobTitle, orderId);
    }

    void dispatchVoidTickets(PrintableOrder order,
                             OpenTicket openTicket, List<PrintableOrderItem> voidedItems,
                             Collection<PrinterStation> stations) {
        // Stations with no matching voided items never appear as keys, so each station that gets a
        // payload has at least one voided item.
        Map<PrinterStation, List<PrintableOrderItem>> voidItemsByPrinter =
                getItemsByStation(voidedItems, stations, OrderType.IN_PERSON);
        Map<PrinterStation, TicketPayload> payloadByPrinterMap = new HashMap<>();
        for (Entry<PrinterStation, List<PrintableOrderItem>> entry :
                voidItemsByPrinter.entrySet()) {
            List<PrintableOrderItem> items = entry.getValue();
            if (!items.isEmpty()) {
                PrinterStation station = entry.getKey();
                if (station != null) {
                    // Each station gets a single payload listing only its own voided items,
                    // stamped with the current time and carrying the station's name.
                    payloadByPrinterMap.put(station,
                            ticketPayloadFactory.fromVoidItems(items, openTicket, new Date(),
                                    order.getDiningOption(res), false, station.getName(),
                                    order.getReceiptNumbers()));
                }
            }
        }

        // The job title uses the open ticket's name, so void tickets are not validated with
        // nonBlank the way the other ticket paths are.
        String jobTitle = getJobTitle(openTicket.getName(), TICKETS);
        String orderId = getOrderId(order);
        receiptPrintingQueue.enqueueVoidTickets(payloadByPrinterMap, jobTitle, orderId);
    }

    private Map<PrinterStation, List<PrintableOrderItem>> getItemsByStation(
            List<PrintableOrderItem> items, Collection<PrinterStation> stations, OrderType orderType) {
        // A HashMap, so the station order in the returned map is not defined; callers that copy it
        // into a LinkedHashMap keep whatever order this map yields.
        Map<PrinterStation, List<PrintableOrderItem>> itemsByStation = new HashMap<>();
        // An item is added under every station the classifier matches, so one item can print at
        // several stations; each list keeps the order of the input items.
        for (PrinterStation station : stations) {
            for (PrintableOrderItem item : items) {
                if (ticketItemClassifier.printForStation(station, item, orderType)) {
                    addToGroup(itemsByStation, station, item);
                }
            }
        }
        return itemsByStation;
    }

    /**
     * Creates the list the first time a key is seen, then appends, so lists are never empty once
     * present.
     */
    private <K, V> void addToGroup(Map<K, List<V>> map, K key, V value) {
        List<V> items = map.get(key);
        if (items == null) {
            items = new ArrayList<>();
            map.put(key, items);
        }
        items.add(value);
    }

    void dispatchReceipt(PrintablePayload payload,
                         String jobTitle,
                         Collection<PrinterStation> stations,
                         ReceiptPayload.RenderType renderType,
                         String orderId) {
        receiptPrintingQueue.enqueueReceipt(payload, stations, renderType, jobTitle, orderId);
    }

    void dispatchAuthSlip(PrintablePayload payload, String jobTitle,
                                  Collection<PrinterStation> stations, boolean twoToneSignature,
                                  String orderId) {
        receiptPrintingQueue.enqueueAuthSlip(payload, stations, twoToneSignature, jobTitle, orderId);
    }

    /**
     * Returns an "X" in "The system is about to print X." messages. Generally a ticket name,
     * a receipt number, or a default receipt title.
     */
    private String getJobTitle(PaymentReceipt paymentReceipt) {
        // Order of preference: ticket name, then the payment's receipt number, then the localized
        // default title; + "" produces the String form of the value.
        if (!Strings.isBlank(paymentReceipt.getTicketName())) {
            return paymentReceipt.getTicketName() + "";
        } else if (!Strings.isBlank(paymentReceipt.getPayment().getReceiptNumber())) {
            return paymentReceipt.getPayment().getReceiptNumber() + "";
        } else {
            return res.getString(R.string.buyer_printed_receipt_title);
        }
    }

    /**
     * Returns a locale override factory that envelopes the regular output of
     * {@link #getSellerLocaleOverrideFactory()} with the buyer's locale, based on the
     * supplied {@code tender}.
     */
    private LocaleOverrideFactory getBuyerLocaleOverrideFactory(BaseTender tender) {
        // The tender picks the buyer's locale, given the provider's current locale; the factory
        // wraps the Context with the locale the tender returns.
        return new LocaleOverrideFactory(context,
                tender.getBuyerSelectedLocale(localeProvider.get()));
    }

    private LocaleOverrideFactory getBuyerLocaleOverrideFactory(TenderHistory tender) {
        return new LocaleOverrideFactory(context,
                tender.getBuyerSelectedLocale(localeProvider.get()));
    }

    /**
     * Returns a locale override factory using the current locale.
     */
    private LocaleOverrideFactory getSellerLocaleOverrideFactory() {
        // Uses the provider's locale at call time, so a locale change between calls applies to the
        // next job.
        return new LocaleOverrideFactory(context, localeProvider.get());
    }

    /**
     * Returns an "X" in "The system is about to print X." messages for a {@link BillHistory}:
     * the order's display name, the first receipt number, or a default receipt title.
     */
    private String getJobTitle(BillHistory bill) {
        // Order of preference: the order's display name, then the first receipt number, then the
        // localized default; null order and null receipt lists are both handled.
        if (bill.order != null && !Strings.isBlank(bill.order.getDisplayName())) {
            return bill.order.getDisplayName();
        }
        if (bill.receiptNumbers != null && bill.receiptNumbers.size() > 0) {
            return bill.receiptNumbers.get(0) + "";
        }
        // We don't have a better answer, so return the default.
        return res.getString(R.string.buyer_printed_receipt_title);
    }

    /**
     * Fills the localized job-title phrase with the ticket name and the role's localized label;
     * for example, "Table 4" with STUBS puts the stub label next to "Table 4".
     */
    public String getJobTitle(String ticketName, PrinterStation.Role shortRole) {
        return res
                .phrase(R.string.print_job_title)
                .put("ticket_name", ticketName)
                .put("label", res.getString(shortRole.stringResId))
                .format()
                .toString();
    }

    public String getOrderId(BillHistory bill) {
        return getOrderId(bill.order);
    }

    private String getOrderId(PaymentReceipt paymentReceipt) {
        return getOrderId(paymentReceipt.getOrderSnapshot());
    }

    /**
     * A null order maps to the unknown id; otherwise a full PrintableOrder is built only to read
     * its identifier, with the same two feature flags.
     */
    private String getOrderId(Order order) {
        if (order == null) return UNKNOWN_ORDER_ID;

        return getOrderId(getPrintableOrderFromOrder(order,
                printItemScopedDiscountsOnItems(), printNonDefaultSingleVariationName()));
    }

    /**
     * Null orders and null or blank identifiers all map to the same fallback id.
     */
    private String getOrderId(PrintableOrder order) {
        if (order == null || Strings.isBlank(order.getOrderIdentifier())) {
            return UNKNOWN_ORDER_ID;
        } else {
            return order.getOrderIdentifier();
        }
    }
    //endregion

    /**
     * Creates payloads for each station based on its configuration.
     */
    Map<PrinterStation, List<TicketPayload>> createPayloadByPrinterStation(
            Collection<PrinterStation> stations, PrintableOrder order, String openTicketName,
            boolean printLockedItems, boolean isReprint, OrderType orderType, String header,
            String tagline) {

        // Items are chosen by the locked flag before grouping, so stations only see items of that
        // kind.
        List<PrintableOrderItem> printableItems = getPrintableItems(order, printLockedItems);
        Map<PrinterStation, List<PrintableOrderItem>> itemsByStation =
                getItemsByStation(printableItems, stations, orderType);
        // LinkedHashMap keeps the order in which stations come out of itemsByStation; the result
        // is wrapped as unmodifiable before it is returned to the queue.
        Map<PrinterStation, List<TicketPayload>> payloadByPrinterMap = new LinkedHashMap<>();
        for (Entry<PrinterStation, List<PrintableOrderItem>> entry :
                itemsByStation.entrySet()) {
            List<PrintableOrderItem> items = entry.getValue();

            PrinterStation key = entry.getKey();

            // Grouping never adds a null key, so in practice this check never skips anything.
            if (key != null) {
                // Each station keeps separate ticket settings for in-person and online orders;
                // this picks the set that matches the order type.
                OrderTicketPrintSettings config = getOrderConfiguration(key, orderType);

                String printerName = key.getName();

                boolean compactTicket = config.getCompactTicket();
                List<TicketPayload> payloadList = new ArrayList<>();

                String finalHeader = null;
                String finalTagline = null;
                // Header and tagline reach the payload only while the redesign flag is on; with it
                // off both are null whatever the caller passed.
                if (features.isEnabled(
                        Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN)) {
                    finalHeader = header;
                    finalTagline = tagline;
                }

                // One ticket per item needs both the station's settings and the printer settings
                // to allow it for this station; if either refuses, all the station's items share
                // one ticket.
                if (config.getSingleItemPerTicket() && printerSettings.canPrintATicketForEachItem(
                        key)) {
                    // For example, 3 burgers (not unit-priced) plus 1 unit-priced cheese give 3
                    // single-burger entries plus the cheese entry, so numItems is 4 and the
                    // tickets become 1 of 4 through 4 of 4 when indexes are enabled.
                    List<PrintableOrderItem> oneQuantityItems =
                            breakNonUnitPricedItemIntoSingleQuantityItems(items);
                    int numItems = oneQuantityItems.size();

                    for (int i = 0; i < numItems; i++) {
                        PrintableOrderItem item = oneQuantityItems.get(i);
                        TicketPayload ticketPayload = ticketPayloadFactory
                                .fromOrder(order, openTicketName, finalHeader, finalTagline,
                                        singletonList(item), isReprint, compactTicket, printerName,
                                        getIndexPair(i, numItems, key, config));
                        payloadList.add(ticketPayload);
                    }
                } else {
                    // The whole item list for the station goes on one payload, built without any
                    // index pair.
                    TicketPayload ticketPayload =
                            ticketPayloadFactory.fromOrder(order, openTicketName, finalHeader,
                                    finalTagline, entry.getValue(), isReprint,
                                    compactTicket, printerName);
                    payloadList.add(ticketPayload);
                }
                payloadByPrinterMap.put(key, payloadList);
            }
        }

        return unmodifiableMap(payloadByPrinterMap);
    }

    private OrderTicketPrintSettings getOrderConfiguration(PrinterStation station,
            OrderType orderType) {
        return orderType == OrderType.IN_PERSON
                ? station.getConfiguration().getInPersonOrderTicketPrintSettings()
                : station.getConfiguration().getOnlineOrderTicketPrintSettings();
    }

    /**
     * Returns a 1-based position and the total, for example index 0 of 4 gives (1, 4). It returns
     * null when the index flag is off or when either one-ticket-per-item condition fails; those
     * two conditions repeat the check made before splitting.
     */
    Pair<Integer, Integer> getIndexPair(int index, int numItems,
            PrinterStation station, OrderTicketPrintSettings config) {
        if (features.isEnabled(Feature.CAN_PRINT_TICKET_INDEX)
                && printerSettings.canPrintATicketForEachItem(station)
                && config.getSingleItemPerTicket()) {
            return new Pair<>(index + 1, numItems);
        } else {
            return null;
        }
    }

    public Collection<PrinterStation> getReceiptStationsForAutoPrint(
            Collection<PrinterStation> stationCollection) {
        // Works on a copy and removes each station that does not have itemized-receipt auto-print
        // enabled; an empty input gives an empty result.
        Collection<PrinterStation> stationsToAutoPrintTo = new ArrayList<>(stationCollection);
        // We need to check each printer to see if autoprinting itemized receipts is enabled
        Iterator<PrinterStation> receiptStationIterator = stationsToAutoPrintTo.iterator();
        while (receiptStationIterator.hasNext()) {
            PrinterStation printerStation = receiptStationIterator.next();
            if (!printerStation.isAutoPrintItemizedReceiptsEnabled()) {
                receiptStationIterator.remove();
            }
        }
        return stationsToAutoPrintTo;
    }

    private Collection<PrinterStation> getStationsFor(Role role) {
        return getStationsFor(role, OrderType.IN_PERSON);
    }

    /**
     * Only TICKETS for ONLINE orders, with both station-UI flags on, switch to the
     * "OnlineOrderTicket" job type; every other role and order type uses the plain role lookup.
     */
    private Collection<PrinterStation> getStationsFor(Role role,
            OrderType orderType) {
        if (useOnlineOrdersIfPossible()
                && role == PrinterStation.Role.TICKETS && orderType == OrderType.ONLINE) {
            return printerStations.getEnabledStationsFor("OnlineOrderTicket");
        } else {
            return printerStations.getEnabledStationsFor(role);
        }
    }

    private Collection<PrinterStation> getExternalStationsFor(Role role) {
        return getExternalStationsFor(role, OrderType.IN_PERSON);
    }

    /**
     * Same rule as getStationsFor, but it only returns external stations.
     */
    private Collection<PrinterStation> getExternalStationsFor(Role role,
            OrderType orderType) {
        if (useOnlineOrdersIfPossible()
                && role == PrinterStation.Role.TICKETS && orderType == OrderType.ONLINE) {
            return printerStations.getEnabledExternalStationsFor("OnlineOrderTicket");
        } else {
            return printerStations.getEnabledExternalStationsFor(role);
        }
    }

    private List<PrintableOrderItem> breakNonUnitPricedItemIntoSingleQuantityItems(
            List<PrintableOrderItem> items) {
        final List<PrintableOrderItem> singleQuantitiesList = new ArrayList<>();

        for (PrintableOrderItem item : items) {
            // Unit-priced items stay as one entry whatever their quantity, so they always give one
            // ticket.
            if (item.isUnitPriced()) {
                singleQuantitiesList.add(item);
                continue;
            }

            // Each unit of a whole-number quantity becomes its own single-quantity entry; a
            // quantity of 0 adds nothing, so that item gets no ticket.
            for (int i = 0; i < item.getQuantityAsInt(); i++) {
                singleQuantitiesList.add(new SingleQuantityPrintableOrderItem(item));
            }
        }
        return singleQuantitiesList;
    }

    /**
     * Read on every call, so a flag change applies to the next print without rebuilding the
     * dispatcher.
     */
    private boolean printItemScopedDiscountsOnItems() {
        return features.isEnabled(Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
    }

    private boolean printNonDefaultSingleVariationName() {
        return features.isEnabled(Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME);
    }

    /**
     * Online-order stations need both flags; with only the new station UI on, online orders are
     * routed as in-person.
     */
    private boolean useOnlineOrdersIfPossible() {
        return features.isEnabled(Feature.ENABLE_NEW_PRINTER_STATIONS_UI)
                && features.isEnabled(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI);
    }
}
