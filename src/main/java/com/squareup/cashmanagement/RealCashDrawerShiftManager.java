package com.squareup.cashmanagement;

import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.money.MoneyMath;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.client.cashdrawers.EmployeeInfo;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.report.drawer.CashManagementEndDrawerEvent;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import shadow.com.squareup.mortar.BundlerAdapter;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

import static com.squareup.money.MoneyMath.sum;
import static com.squareup.util.ISO8601Dates.tryBuildISO8601Date;
import static com.squareup.util.Strings.isBlank;

/** The real implementation of {@link CashDrawerShiftManager}. */
public class RealCashDrawerShiftManager implements CashDrawerShiftManager {

  /**
   * Bundle key for the loaded flag. The shift itself is saved under bundleKey.
   */
  private static final String LOADED = "cash-drawer-shift-loaded";

  /**
   * Holds the latest snapshot of the open shift, or empty once it ends. Being a BehaviorRelay, a
   * new subscriber gets the last value, but nothing until the first accept.
   */
  private final BehaviorRelay<Optional<CashDrawerShift>> currentCashDrawerShiftRelay =
      BehaviorRelay.create();

  private final TaskQueuer queuer;
  private final Executor fileExecutor;
  private final MainThread mainThread;
  private final CashDrawerShiftStore store;
  private final Preference<Boolean> hasCashDrawerData;
  private final CashManagementService service;
  private final String userToken;
  private final CurrencyCode currencyCode;
  private final BundleKey<CashDrawerShift> bundleKey;
  private final EmployeeManagement employeeManagement;
  private final CashManagementSettings cashManagementSettings;
  private final Analytics analytics;
  private final CashDrawerShiftReportPrintingDispatcher printingDispatcher;
  @Main private final ThreadEnforcer threadEnforcer;
  private final Preference<String> deviceNamePreference;
  private final AccountStatusSettings accountStatusSettings;

  /**
   * Both fields are read and written only on the main thread. Background work receives built
   * snapshots, never the builder.
   */
  private boolean loaded;
  /**
   * The mutable source of truth for the open shift; null means no open shift. Saves, queued tasks
   * and relay emissions all use a CashDrawerShift built from it at that moment.
   */
  private CashDrawerShift.Builder currentShiftBuilder;

  RealCashDrawerShiftManager(TaskQueuer queuer, @FileThread Executor fileExecutor,
      MainThread mainThread, CashDrawerShiftStore store,
      Preference<Boolean> hasCashDrawerData,
      CashManagementService service, String userToken,
      CurrencyCode currencyCode, BundleKey<CashDrawerShift> bundleKey,
      EmployeeManagement employeeManagement, CashManagementSettings cashManagementSettings,
      Analytics analytics, CashDrawerShiftReportPrintingDispatcher printingDispatcher,
      @Main ThreadEnforcer threadEnforcer, Preference<String> deviceNamePreference,
      AccountStatusSettings accountStatusSettings) {
    this.queuer = queuer;
    this.fileExecutor = fileExecutor;
    this.mainThread = mainThread;
    this.store = store;
    this.hasCashDrawerData = hasCashDrawerData;
    this.service = service;
    this.userToken = userToken;
    this.currencyCode = currencyCode;
    this.bundleKey = bundleKey;
    this.employeeManagement = employeeManagement;
    this.cashManagementSettings = cashManagementSettings;
    this.analytics = analytics;
    this.printingDispatcher = printingDispatcher;
    this.threadEnforcer = threadEnforcer;
    this.deviceNamePreference = deviceNamePreference;
    this.accountStatusSettings = accountStatusSettings;
  }

  /**
   * Returns a {@link CashDrawerShiftCursor} of all {@link CashDrawerShift}s that match the
   * state.
   *
   * @param state the state of the drawers we want
   * @param callback the callback to be called with the cursor
   */
  @Override public void getCashDrawerShifts(CashDrawerShift.State state,
      CashDrawerShiftsCallback<CashDrawerShiftCursor> callback) {
    // The store is queried on the file thread, and the callback always runs on the main thread.
    threadEnforcer.confine();
    fileExecutor.execute(() -> {
          final CashDrawerShiftCursor shifts = store.getCashDrawerShifts(state);
          mainThread.execute(() -> callback.call(CashDrawerShiftsResults.of(shifts)));
        }
    );
  }

  /**
   * Returns a matching {@link CashDrawerShift}. If one doesn't exist will provide null.
   * @param clientCashDrawerShiftId The client cash drawer id.
   * @param callback The callback to be called with the shift or null.
   */
  @Override
  public void getCashDrawerShift(String clientCashDrawerShiftId,
      CashDrawerShiftsCallback<CashDrawerShift> callback) {
    // The lookup runs on the file thread. The callback runs on the main thread with null when no
    // shift matches.
    enforceMainThreadAndLoaded();
    fileExecutor.execute(() -> {
      final CashDrawerShift cashDrawerShift = store.getCashDrawerShift(clientCashDrawerShiftId);
      mainThread.execute(() -> callback.call(CashDrawerShiftsResults.of(cashDrawerShift)));
    });
  }

  /**
   * Indicates whether cash management is enabled and there is an
   * open shift.
   */
  @Override public boolean cashManagementEnabledAndIsOpenShift() {
    // No loaded check. Before loading finishes the builder is null, so this returns false.
    return cashManagementSettings.isCashManagementEnabled() && currentShiftBuilder != null;
  }

  /**
   * Indicates whether cash management is enabled and the open shift still needs to be loaded.
   */
  @Override public boolean cashManagementEnabledAndNeedsLoading() {
    return cashManagementSettings.isCashManagementEnabled() && !loaded;
  }

  /**
   * Returns the id of the current {@link CashDrawerShift} (client id), null if there is not one.
   */
  @Override public String getCurrentCashDrawerShiftId() {
    // No thread or loaded check. Returns null before loading finishes.
    return currentShiftBuilder == null ? null : currentShiftBuilder.client_cash_drawer_shift_id;
  }

  /**
   * Returns the current {@link CashDrawerShift}, null if there is not one.
   */
  @Override public CashDrawerShift getCurrentCashDrawerShift() {
    enforceMainThreadAndLoaded();
    // Each call builds a new snapshot. Changing it does not affect the builder.
    return currentShiftBuilder != null ? currentShiftBuilder.build() : null;
  }

  /**
   * Loads the current {@link CashDrawerShift}. If drawer data is already stored it is loaded from
   * disk; otherwise the shift history is fetched from the server first.
   */
  @Override public void loadCurrentCashDrawerShift(CashDrawerShiftsCallback<Void> callback) {
    threadEnforcer.confine();

    // Loading twice is rejected, including after enableCashManagement(true) or a bundle restore
    // has already set loaded.
    if (loaded) {
      throw new IllegalStateException("Current Cash Drawer Shift already loaded.");
    }

    // Once the server history has been stored the flag is true, so later loads read only from
    // disk.
    if (hasCashDrawerData.get()) {
      // We have drawer data, so just load the current shift
      fileExecutor.execute(() -> loadCurrentShiftInBackground(callback));
    } else {
      // Load the shifts from the server and then load the current shift.
      loadShiftsFromServer(callback);
    }
  }

  /**
   * Attempts to create a new open shift with {@code startingAmount}.
   */
  @Override public CashDrawerShift createNewOpenCashDrawerShift(Money startingAmount) {
    enforceMainThreadAndLoaded();

    if (currentShiftBuilder != null) {
      throw new IllegalStateException("There is already a current shift");
    }

    final String clientCashDrawerId = UUID.randomUUID().toString();
    final ISO8601Date openDate = ISO8601Dates.now();
    // Expected cash starts at the starting amount and then follows cash events. For example, start
    // 100.00, cash payment 25.00, cash refund 5.00 and paid out 10.00 give expected 110.00.
    currentShiftBuilder = new CashDrawerShift.Builder()
        .client_cash_drawer_shift_id(clientCashDrawerId)
        .merchant_id(userToken)
        .opened_at(openDate)
        .starting_cash_money(startingAmount)
        .expected_cash_money(startingAmount)
        .cash_payment_money(new Money(0L, currencyCode))
        .cash_refunds_money(new Money(0L, currencyCode))
        .cash_paid_in_money(new Money(0L, currencyCode))
        .cash_paid_out_money(new Money(0L, currencyCode))
        .events(new ArrayList<>())
        .state(CashDrawerShift.State.OPEN);
    // The opening employee starts the employee_id audit list. With a blank token neither field is
    // set.
    final String currentEmployeeToken = employeeManagement.getCurrentEmployeeToken();
    if (!isBlank(currentEmployeeToken)) {
      final ArrayList<String> employeeIds = new ArrayList<>();
      addEmployeeToShiftAuditIfUnique(employeeIds, currentEmployeeToken);
      currentShiftBuilder.employee_id(employeeIds);
      currentShiftBuilder.opening_employee_id(currentEmployeeToken);
    }

    // Built before posting to the file executor, so the background save writes this snapshot
    // rather than the live builder.
    final CashDrawerShift currentShift = currentShiftBuilder.build();

    analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_OPENED);

    fileExecutor.execute(() -> {
      store.saveCashDrawerShift(currentShift);
      // Each new shift also trims closed shifts older than thirty days from local storage.
      store.dropCashDrawerShifts(CashDrawerShift.State.CLOSED, thirtyDaysAgo());
    });
    queuer.cashDrawerShiftCreate(currentShift);
    currentCashDrawerShiftRelay.accept(Optional.of(currentShift));
    return currentShift;
  }

  /**
   * Adds a new PAID_IN or PAID_OUT event to the current drawer shift
   *
   * @param eventMoney The amount money changing in the drawer
   * @param eventType paid_in, paid_out
   * @param description Description of the paid in/paid out event
   */
  @Override public void addPaidInOutEvent(Money eventMoney, CashDrawerShiftEvent.Type eventType,
      String description) {
    addPaymentEventToCurrentCashDrawerShift(eventMoney, eventType, null, description);
  }

  /**
   * Adds a new tender to the current drawer shift with a payment_id
   * (or refund_id). This is used to keep the total money for all tenders up-to-date.
   *
   * @param eventMoney The amount money changing in the drawer
   * @param eventType cash_payment, other_payment, cash_refund, other_refund
   * @param paymentId either a client_payment_id or client_refund_id
   */
  @Override public void addTenderWithId(Money eventMoney, CashDrawerShiftEvent.Type eventType,
      String paymentId) {
    addPaymentEventToCurrentCashDrawerShift(eventMoney, eventType, paymentId, null);
  }

  /**
   * Adds a new payment or refund event to the current drawer shift. This is used to keep the
   * total money for all payments up-to-date.
   *
   * @param eventMoney The amount money changing in the drawer
   * @param eventType cash_payment, cash_refunds
   * @param clientPaymentId The client-chosen ID of the payment/refund.
   * @param reason Optional description of the event
   */
  void addPaymentEventToCurrentCashDrawerShift(Money eventMoney,
                                               CashDrawerShiftEvent.Type eventType,
                                               String clientPaymentId,
                                               String reason) {
    enforceMainThreadAndLoaded();

    if (currentShiftBuilder == null) {
      throw new IllegalStateException("No current shift to update");
    }

    final ISO8601Date occurredAtDate = ISO8601Dates.now();

    CashDrawerShiftEvent.Builder eventBuilder = new CashDrawerShiftEvent.Builder()
        .client_event_id(UUID.randomUUID().toString())
        .event_type(eventType)
        .event_money(eventMoney)
        .occurred_at(occurredAtDate);
    final String currentEmployeeToken = employeeManagement.getCurrentEmployeeToken();
    if (!isBlank(currentEmployeeToken)) {
      eventBuilder.employee_id(currentEmployeeToken);
      // Appends to the builder's own employee_id list in place. An employee already listed is not
      // added again.
      addEmployeeToShiftAuditIfUnique(currentShiftBuilder.employee_id, currentEmployeeToken);
    }
    Employee currentEmployee = employeeManagement.getCurrentEmployee();
    if (currentEmployee != null) {
      // Uses the same token as employee_id, so it may be blank even when an Employee is present.
      eventBuilder.employee(new EmployeeInfo(currentEmployeeToken, currentEmployee.firstName,
          currentEmployee.lastName));
    }

    // Only cash types change the money totals. Other tender types and NO_SALE only record the id
    // on the event.
    switch (eventType) {
      case NO_SALE:
        eventBuilder.client_payment_id(clientPaymentId);
        break;
      case OTHER_TENDER_CANCELLED_PAYMENT:
      case OTHER_TENDER_PAYMENT:
        eventBuilder.client_payment_id(clientPaymentId);
        break;
      case OTHER_TENDER_REFUND:
        eventBuilder.client_refund_id(clientPaymentId);
        break;
      // Undoes a cash payment by subtracting the amount from both cash payments and expected cash.
      case CASH_TENDER_CANCELLED_PAYMENT:
        currentShiftBuilder.cash_payment_money(
            MoneyMath.subtract(currentShiftBuilder.cash_payment_money, eventMoney));
        currentShiftBuilder.expected_cash_money(
            MoneyMath.subtract(currentShiftBuilder.expected_cash_money, eventMoney));
        eventBuilder.client_payment_id(clientPaymentId);
        break;
      case CASH_TENDER_PAYMENT:
        currentShiftBuilder.cash_payment_money(
            sum(currentShiftBuilder.cash_payment_money, eventMoney));
        currentShiftBuilder.expected_cash_money(sum(currentShiftBuilder.expected_cash_money,
            eventMoney));
        eventBuilder.client_payment_id(clientPaymentId);
        break;
      // The refund total grows while expected cash shrinks by the same amount.
      case CASH_TENDER_REFUND:
        currentShiftBuilder.cash_refunds_money(
            sum(currentShiftBuilder.cash_refunds_money, eventMoney));
        currentShiftBuilder.expected_cash_money(
            MoneyMath.subtract(currentShiftBuilder.expected_cash_money, eventMoney));
        eventBuilder.client_refund_id(clientPaymentId);
        break;
      case PAID_IN:
        currentShiftBuilder.cash_paid_in_money(
            sum(currentShiftBuilder.cash_paid_in_money, eventMoney));
        currentShiftBuilder.expected_cash_money(
            sum(currentShiftBuilder.expected_cash_money, eventMoney));
        break;
      case PAID_OUT:
        currentShiftBuilder.cash_paid_out_money(
            sum(currentShiftBuilder.cash_paid_out_money, eventMoney));
        currentShiftBuilder.expected_cash_money(
            MoneyMath.subtract(currentShiftBuilder.expected_cash_money, eventMoney));
        break;
      // Types without a case are still recorded as events, but carry no payment or refund id and
      // change no totals.
      default:
        // Intentional no-op;
        break;
    }

    if (!isBlank(reason)) {
      eventBuilder.description(reason);
    }

    CashDrawerShiftEvent event = eventBuilder.build();
    // Mutates the builder's events list in place. The snapshot built in updateShift includes this
    // event.
    currentShiftBuilder.events.add(event);

    // Persists, queues the server update and emits the new snapshot. All three use the same built
    // shift.
    updateShift();
  }

  /**
   * Updates the current cash drawer shift's description
   *
   * @param description The description to set on the current drawer shift
   */
  @Override public void updateCurrentCashDrawerShiftDescription(String description) {
    enforceMainThreadAndLoaded();

    currentShiftBuilder.description(description);

    updateShift();
  }

  /**
   * Ends the current shift, and also closes it when {@code closeAmount} is given.
   */
  private void endCurrentShift(Money closeAmount, CashManagementExtraPermissionsHolder
      extraPermissionsHolder) {
    enforceMainThreadAndLoaded();

    if (currentShiftBuilder == null) {
      throw new IllegalStateException("No current shift to update");
    }

    final ISO8601Date endedAndClosedDate = ISO8601Dates.now();
    // ENDED and CLOSED share one timestamp. When a close amount is given the state is overwritten
    // to CLOSED.
    currentShiftBuilder.ended_at(endedAndClosedDate)
        .state(CashDrawerShift.State.ENDED);

    if (closeAmount != null) {
      currentShiftBuilder.closed_cash_money(closeAmount)
          .closed_at(endedAndClosedDate)
          .state(CashDrawerShift.State.CLOSED);
    }

    String currentEmployeeToken = employeeManagement.getCurrentEmployeeToken();
    if (!isBlank(currentEmployeeToken)) {
      currentShiftBuilder.ending_employee_id(currentEmployeeToken);
      // The closing employee is only recorded when the shift is closed here, not when it is only
      // ended.
      if (closeAmount != null) {
        currentShiftBuilder.closing_employee_id(currentEmployeeToken);
      }
      addEmployeeToShiftAuditIfUnique(currentShiftBuilder.employee_id, currentEmployeeToken);
    }

    CashDrawerShift endedShift = currentShiftBuilder.build();
    boolean requiresClose = closeAmount == null;
    analytics.logEvent(new CashManagementEndDrawerEvent(!isBlank(endedShift.description),
        requiresClose));

    // The save and the queued tasks use the snapshot built above, which already holds the end
    // state.
    fileExecutor.execute(() -> store.saveCashDrawerShift(endedShift));

    // End the current shift
    queuer.cashDrawerShiftEnd(endedShift);

    // If a close_amount was provided, send a close request and clear the current shift
    if (closeAmount != null) {
      analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_CLOSED_FROM_STARTED);
      // The close is queued after the end task, so the queuer receives end before close for this
      // shift.
      queuer.cashDrawerShiftClose(endedShift);
      currentShiftBuilder = null;
    } else {
      currentShiftBuilder = null;
    }
    // Subscribers see no open shift before the report is emailed or printed. The report uses the
    // ended snapshot.
    currentCashDrawerShiftRelay.accept(Optional.empty());

    emailReportIfEnabled(endedShift.client_cash_drawer_shift_id);
    // Print the cash drawer report if printing is enabled
    printCashDrawerShiftReportIfEnabled(endedShift, extraPermissionsHolder);
  }

  /** End a drawer without closing it. */
  @Override public void endCurrentCashDrawerShift() {
    CashManagementExtraPermissionsHolder extraPermissionsHolder =
        new NoExtraCashManagementPermissionsHolder();
    endCurrentShift(null, extraPermissionsHolder);
  }

  /** End a drawer without closing it. Notify extraPermissionsHolder to request permissions before
   * print
   * */
  @Override public void endCurrentCashDrawerShift(
      CashManagementExtraPermissionsHolder extraPermissionsHolder) {
    endCurrentShift(null, extraPermissionsHolder);
  }

  /**
   * Ends and closes the current drawer in one step.
   */
  @Override public void endAndCloseCurrentCashDrawerShift(Money closeAmount,
      CashManagementExtraPermissionsHolder extraPermissionsHolder) {
    endCurrentShift(closeAmount, extraPermissionsHolder);
  }

  /**
   * Should only be called on a cash_drawer_shift that has already been ended.
   */
  @Override public void closeCashDrawerShift(String clientCashDrawerShiftId, Money close_money) {
    threadEnforcer.confine();
    // The shift is read on the file thread, and this callback runs on the main thread.
    getCashDrawerShift(clientCashDrawerShiftId, callback -> {
      final CashDrawerShift shift = callback.get();
      final CashDrawerShift.Builder shiftBuilder = shift.newBuilder()
          .closed_cash_money(close_money)
          .closed_at(ISO8601Dates.now())
          .state(CashDrawerShift.State.CLOSED);

      // Adds the closing employee to the stored employee_id list.
      final String currentEmployeeToken = employeeManagement.getCurrentEmployeeToken();
      if (!isBlank(currentEmployeeToken)) {
        final ArrayList<String> employeeIds = new ArrayList<>(shift.employee_id);
        addEmployeeToShiftAuditIfUnique(employeeIds, currentEmployeeToken);
        shiftBuilder.employee_id(employeeIds);
        shiftBuilder.closing_employee_id(currentEmployeeToken);
      }
      final CashDrawerShift closedDrawerShift = shiftBuilder.build();

      analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_CLOSED_FROM_ENDED);
      fileExecutor.execute(() -> store.saveCashDrawerShift(closedDrawerShift));
      queuer.cashDrawerShiftClose(closedDrawerShift);
    });
  }

  @Override
  public void emailCashDrawerShiftReport(String clientCashDrawerShiftId, String email) {
    threadEnforcer.confine();
    // A fresh request id is made for every call, so two calls queue two separate emails.
    final String requestId = UUID.randomUUID().toString();
    queuer.cashDrawerShiftEmail(requestId, clientCashDrawerShiftId, userToken, email);
  }

  @Override public void enableCashManagement(boolean enable) {
    threadEnforcer.confine();

    if (!enable) {
      // Never remove shift data, but we can't disable with an open drawer
      if (currentShiftBuilder != null) {
        throw new IllegalStateException("Current shift must be closed before disabling"
            + " cash management");
      }
    } else {
      // Enabling marks the state as loaded without reading an open shift from disk. The builder
      // keeps whatever it held before.
      loaded = true;
      // If the store has no data, refresh the drawer history to repopulate it.
      if (!hasCashDrawerData.get()) {
        // The result is ignored here. Only the store and the flag are refreshed.
        loadShiftsFromServer((result) -> {
        });
      }
    }
  }

  private void printCashDrawerShiftReportIfEnabled(CashDrawerShift endedCashDrawerShift,
      CashManagementExtraPermissionsHolder extraPermissionsHolder) {

    boolean printReportEnabled = cashManagementSettings.isPrintReportEnabled();

    if (printReportEnabled) {
      printCashDrawerShiftReport(endedCashDrawerShift, extraPermissionsHolder);
    }
  }

  @Override public void printCashDrawerShiftReport(CashDrawerShift endedCashDrawerShift,
      CashManagementExtraPermissionsHolder extraPermissionsHolder) {
    printingDispatcher.print(endedCashDrawerShift,
        accountStatusSettings.getMerchantLocationSettings().getSubunitName(),
        deviceNamePreference.get(), extraPermissionsHolder);
  }

  private void emailReportIfEnabled(String clientCashDrawerShiftId) {
    boolean emailReportEnabled = cashManagementSettings.isEmailReportEnabled();

    if (emailReportEnabled) {
      emailCashDrawerShiftReport(clientCashDrawerShiftId,
          cashManagementSettings.getEmailRecipient());
    }
  }

  /**
   * Keeps the audit list free of duplicates. This is a linear contains check on a List.
   */
  private void addEmployeeToShiftAuditIfUnique(List<String> list, String employeeToken) {
    final boolean isUnique = !list.contains(employeeToken);
    if (isUnique) {
      list.add(employeeToken);
    }
  }

  private void loadShiftsFromServer(CashDrawerShiftsCallback<Void> callback) {
    fileExecutor.execute(() -> {
      GetCashDrawerShiftsRequest request = new GetCashDrawerShiftsRequest.Builder()
          .merchant_id(userToken)
          .start_date(tryBuildISO8601Date(thirtyDaysAgo()))
          .end_date(ISO8601Dates.now())
          .build();

      // Blocks the file thread until the server answers.
      ReceivedResponse response = service.getDrawerHistory(request).blocking();

      // Only an accepted response changes local data. Any other response leaves the store and the
      // flag untouched.
      if (response instanceof ReceivedResponse.Okay.Accepted) {
        Optional<GetCashDrawerShiftsResponse> getResponseWrapper =
            ((ReceivedResponse.Okay.Accepted<Optional<GetCashDrawerShiftsResponse>>) response)
                .getResponse();

        // An accepted response with no body repopulates the store with an empty list.
        List<CashDrawerShift> shifts = getResponseWrapper.isPresent()
            ? getResponseWrapper.getValue().cash_drawer_shifts : new ArrayList<>();
        store.repopulateCashDrawerShifts(shifts);
        // Set before the current shift is loaded, so a later load goes straight to disk.
        hasCashDrawerData.set(true);

        loadCurrentShiftInBackground(callback);
      } else {
        // On failure, loaded stays false, so cashManagementEnabledAndNeedsLoading keeps returning
        // true.
        mainThread.execute(() -> callback.call(CashDrawerShiftsResults.failure(null)));
        Timber.tag("RealCashDrawerShiftManager").w("Error fetching drawer history: " + response);
      }
    });
  }

  /**
   * When cash management is disabled this returns early and skips both the thread check and the
   * loaded check.
   */
  private void enforceMainThreadAndLoaded() {
    if (!cashManagementSettings.isCashManagementEnabled()) {
      return;
    }

    threadEnforcer.confine();
    // Thrown when loadCurrentCashDrawerShift has not finished, and enableCashManagement(true) or a
    // restored bundle has not set the flag either.
    if (!loaded) throw new IllegalStateException("Current shift not loaded");
  }

  private void loadCurrentShiftInBackground(CashDrawerShiftsCallback<Void> callback) {
    final CashDrawerShift shift = store.getOpenCashDrawerShift();
    mainThread.execute(() -> {
      // Assigned inside mainThread.execute so the builder and the loaded flag change on the main
      // thread, like every other access to them.
      currentShiftBuilder = shift != null ? shift.newBuilder() : null;
      // Set even when no open shift exists, so main-thread methods can then run with a null
      // builder.
      loaded = true;
      callback.call(() -> null);
    });
  }

  private void updateShift() {
    if (currentShiftBuilder == null) {
      throw new IllegalStateException("No current shift to update");
    }
    final CashDrawerShift currentShift = currentShiftBuilder.build();
    fileExecutor.execute(() -> store.saveCashDrawerShift(currentShift));
    queuer.cashDrawerShiftUpdate(currentShift);
    currentCashDrawerShiftRelay.accept(Optional.of(currentShift));
  }

  private Date thirtyDaysAgo() {
    Calendar calendar = Calendar.getInstance();
    // Subtracts thirty calendar days from now, in the default time zone, keeping the time of day.
    // DAY_OF_YEAR addition rolls back across the year boundary.
    calendar.add(Calendar.DAY_OF_YEAR, -30);
    return calendar.getTime();
  }

  @Override public Bundler getBundler() {
    return new BundlerAdapter(getClass().getName()) {
      @Override public void onLoad(Bundle savedInstanceState) {
        // A later restore must not overwrite state that is already loaded in memory.
        if (loaded) {
          return;
        }
        if (savedInstanceState != null) {
          // The shift is only read when the saved state was loaded. A null shift in the bundle
          // leaves the builder unchanged.
          loaded = savedInstanceState.getBoolean(LOADED);
          if (loaded) {
            final CashDrawerShift currentShiftFromBundle =
                bundleKey.get(savedInstanceState);
            if (currentShiftFromBundle != null) {
              currentShiftBuilder = currentShiftFromBundle.newBuilder();
            }
          }
        }
      }

      @Override public void onSave(Bundle outState) {
        // The shift is written only when loaded, but the flag is always written, so onLoad can
        // tell the two cases apart.
        if (loaded) {
          bundleKey.put(outState, currentShiftBuilder == null ? null
              : currentShiftBuilder.build());
        }
        outState.putBoolean(LOADED, loaded);
      }
    };
  }

  @Override public Observable<Optional<CashDrawerShift>> currentCashDrawerShiftOrNull() {
    return currentCashDrawerShiftRelay;
  }

  /**
   * Receives the create, update, end, close and email operations whose results must reach the
   * server.
   */
  public interface TaskQueuer {

    void cashDrawerShiftCreate(CashDrawerShift shift);

    void cashDrawerShiftUpdate(CashDrawerShift shift);

    void cashDrawerShiftEnd(CashDrawerShift shift);

    void cashDrawerShiftClose(CashDrawerShift shift);

    void cashDrawerShiftEmail(String requestId, String clientCashDrawerShiftId, String userToken,
        String email);
  }
}
