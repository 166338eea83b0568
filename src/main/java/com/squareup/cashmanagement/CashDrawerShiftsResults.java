package com.squareup.cashmanagement;

/** The results handed to a {@link CashDrawerShiftsCallback}. */
public final class CashDrawerShiftsResults {
  private CashDrawerShiftsResults() {
  }

  public static <T> CashDrawerShiftsResult<T> of(T value) {
    return () -> value;
  }

  /** A failed operation: {@link CashDrawerShiftsResult#get} throws, with the cause if known. */
  public static <T> CashDrawerShiftsResult<T> failure(Throwable cause) {
    return () -> {
      throw new IllegalStateException("Cash drawer shift operation failed", cause);
    };
  }
}
