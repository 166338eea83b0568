package com.squareup.cashmanagement;

/** What a cash drawer shift operation gave: {@link #get} returns it, or throws its failure. */
public interface CashDrawerShiftsResult<T> {
  T get();
}
