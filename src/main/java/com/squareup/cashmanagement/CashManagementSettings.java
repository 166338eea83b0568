package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;

import javax.inject.Inject;

/** The seller's cash management settings on this device. */
public class CashManagementSettings {
  private final Preference<Boolean> cashManagementEnabled;
  private final Preference<Boolean> autoPrintReportEnabled;
  private final Preference<Boolean> autoEmailReportEnabled;
  private final Preference<String> emailRecipient;

  @Inject public CashManagementSettings(
      @CashManagementEnabled Preference<Boolean> cashManagementEnabled,
      @AutoPrintReportEnabled Preference<Boolean> autoPrintReportEnabled,
      @AutoEmailReportEnabled Preference<Boolean> autoEmailReportEnabled,
      @CashReportEmailRecipient Preference<String> emailRecipient) {
    this.cashManagementEnabled = cashManagementEnabled;
    this.autoPrintReportEnabled = autoPrintReportEnabled;
    this.autoEmailReportEnabled = autoEmailReportEnabled;
    this.emailRecipient = emailRecipient;
  }

  public boolean isCashManagementEnabled() {
    return cashManagementEnabled.get();
  }

  /** The report of an ended shift is printed. */
  public boolean isPrintReportEnabled() {
    return autoPrintReportEnabled.get();
  }

  /** The report of an ended shift is emailed, when there is someone to email it to. */
  public boolean isEmailReportEnabled() {
    return autoEmailReportEnabled.get() && !emailRecipient.get().trim().isEmpty();
  }

  public String getEmailRecipient() {
    return emailRecipient.get();
  }
}
