package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;

import java.util.Date;
import java.util.List;

/** The cash drawer shifts kept on this device. Called on the file thread. */
public interface CashDrawerShiftStore {
  /** The shifts in {@code state}, the most recently opened first. */
  CashDrawerShiftCursor getCashDrawerShifts(CashDrawerShift.State state);

  /** The shift of that client id, or null. */
  CashDrawerShift getCashDrawerShift(String clientCashDrawerShiftId);

  /** The open shift, or null. */
  CashDrawerShift getOpenCashDrawerShift();

  /** Adds the shift, or replaces the one of its client id. */
  void saveCashDrawerShift(CashDrawerShift shift);

  /** Removes the shifts in {@code state} opened before {@code openedBefore}. */
  void dropCashDrawerShifts(CashDrawerShift.State state, Date openedBefore);

  /** Replaces every stored shift with {@code shifts}. */
  void repopulateCashDrawerShifts(List<CashDrawerShift> shifts);
}
