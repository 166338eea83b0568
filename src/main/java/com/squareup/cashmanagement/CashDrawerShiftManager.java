/*
 * Declares the operations on cash drawer shifts: a stream of the open shift, loading it, opening a
 * shift with starting cash, recording paid in or out amounts, renaming, ending and closing,
 * querying shifts by state or token, and printing or emailing a report. It extends the
 * payments-facing interface, so one implementation serves both callers. Loads and queries hand
 * their results to a CashDrawerShiftsCallback rather than returning them.
 */
package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.util.Optional;

import io.reactivex.Observable;

public interface CashDrawerShiftManager extends CashDrawerShiftManagerForPayments {
  /**
   * Returns an observable that streams the cash drawer shift that is currently open, wrapped in an
   * {@link Optional}.
   */
  Observable<Optional<CashDrawerShift>> currentCashDrawerShiftOrNull();

  void loadCurrentCashDrawerShift(CashDrawerShiftsCallback<Void> callback);

  CashDrawerShift createNewOpenCashDrawerShift(Money startingCash);

  void addPaidInOutEvent(
      Money money,
      CashDrawerShiftEvent.Type type,
      String description
  );

  void updateCurrentCashDrawerShiftDescription(String newDescription);

  /**
   * Takes the end time as a string together with the counted cash, unlike
   * endAndCloseCurrentCashDrawerShift, which takes permissions for the close dialog instead of a
   * time.
   */
  void closeCashDrawerShift(String endedAt, Money closedCash);

  void endAndCloseCurrentCashDrawerShift(
      Money closedCash,
      CashManagementExtraPermissionsHolder closeDialogPermissionsHolder
  );

  void endCurrentCashDrawerShift();
  void endCurrentCashDrawerShift(CashManagementExtraPermissionsHolder closeDialogPermissionsHolder);
  @Override
  CashDrawerShift getCurrentCashDrawerShift();

  void getCashDrawerShifts(
      CashDrawerShift.State state,
      CashDrawerShiftsCallback<CashDrawerShiftCursor> callback
  );
  void getCashDrawerShift(
      String cashDrawerShiftToken,
      CashDrawerShiftsCallback<CashDrawerShift> callback
  );

  void printCashDrawerShiftReport(
      CashDrawerShift cashDrawerShift,
      CashManagementExtraPermissionsHolder printDialogPermissionsHolder
  );
  void emailCashDrawerShiftReport(String cashDrawerShiftToken, String recipientEmail);

  void enableCashManagement(boolean isCashManagementSettingEnabled);
  boolean cashManagementEnabledAndNeedsLoading();
}
