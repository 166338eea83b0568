package com.squareup.tenderpayment;

import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData;

/**
 * Makes what the legacy keyed card screen shows for the transaction's amount.
 */
public interface ManualCardEntryScreenDataHelper {
  ManualCardEntryScreenData getScreenData();
}
