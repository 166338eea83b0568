package com.squareup.checkoutflow;

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists;

/**
 * Builds the tender options a checkout offers, from the tender settings in force.
 */
public interface TenderOptionListsFactory {
  TenderOptionLists getTenderOptionLists();
}
