package com.squareup.checkoutflow.selecttender.tenderoption;

/**
 * Supplies one {@link UpdatedTenderOption} and the key that names it; the activity scope collects
 * all of them into a set for the {@link TenderOptionMap}.
 */
public interface TenderOptionFactory {
  UpdatedTenderOption getTenderOption();

  TenderOption.TenderOptionKey getTenderOptionKey();
}
