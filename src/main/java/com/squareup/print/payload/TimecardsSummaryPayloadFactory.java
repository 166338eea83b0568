/*
 * Builds the printable summary of an employee's shifts from the workday summary in a timecard stop
 * response. It reuses ReceiptPayloadFactory's shared setup for resources, settings and formatters,
 * and adds a clock for the printed-at line and the merchant country, which selects the wording.
 * The single builder turns each job summary into a shift section, numbered only when there are
 * several, and wraps the sections with a title, an employee summary and a printed-at section.
 */
package com.squareup.print.payload;

import com.squareup.CountryCode;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.money.ForTaxPercentage;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.sections.EmployeeSummarySection;
import com.squareup.print.sections.PrintedAtSection;
import com.squareup.print.sections.ShiftSection;
import com.squareup.protos.client.timecards.StopTimecardResponse;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimecardsSummaryPayloadFactory extends ReceiptPayloadFactory {

  private final Clock clock;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  @Inject public TimecardsSummaryPayloadFactory(Res res, AccountStatusSettings accountStatusSettings, Features features,
                                                Provider<Locale> localeProvider, EmployeeManagement employeeManagement,
                                                VoidCompSettings voidCompSettings,
                                                Formatter<Percentage> percentageFormatter,
                                                @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter, PhoneNumberHelper phoneNumberHelper,
                                                Formatter<Money> moneyFormatter,
                                                BarcodeOnReceiptSettings barcodeOnReceiptSettings,
                                                Clock clock, MerchantCountryCodeProvider merchantCountryCodeProvider,
                                                DeviceIdProvider deviceIdProvider, String localeCode) {
    // Two superclass arguments are passed as null; the builder below uses only the inherited res
    // and settings from that shared setup.
    super(accountStatusSettings, features, null, null, employeeManagement, voidCompSettings, percentageFormatter,
        taxPercentageFormatter, res, phoneNumberHelper, localeProvider, moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, localeCode);

    this.clock = clock;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Shift numbers are 1-based and appear only when there is more than one job summary. With three
   * summaries the sections get 1, 2 and 3; with one summary it gets null; an empty list yields no
   * shift sections.
   */
  public TimecardsSummaryPayload fromEmployeeAndShiftSummary(Employee employee,
      StopTimecardResponse.WorkdayShiftSummary shiftSummary) {
    List<StopTimecardResponse.WorkdayShiftSummary.JobSummary> jobSummaries = shiftSummary.job_summaries;
    boolean displayShiftNumbers = jobSummaries.size() > 1;
    String summaryScreenTitle;
    String shiftsHeader;

    // Australian merchants get their own title and header strings; every other country, including
    // a null code, uses the default pair.
    if (merchantCountryCodeProvider.getCountryCode() == CountryCode.AU) {
      summaryScreenTitle = res.getString(R.string.timecards_shift_report_header_AU);
      shiftsHeader = res.getString(R.string.timecards_shifts_header_AU);
    } else {
      summaryScreenTitle = res.getString(R.string.timecards_shift_report_header);
      shiftsHeader = res.getString(R.string.timecards_shifts_header);
    }

    List<ShiftSection> shiftSections = new ArrayList<>();
    for (int i = 0; i < jobSummaries.size(); i++) {
      Integer shiftNumber = displayShiftNumbers ? Integer.valueOf(i + 1) : null;
      shiftSections.add(ShiftSection.fromSummary(res, jobSummaries.get(i), shiftNumber));
    }
    // The employee section is built from the employee, the whole shift summary and the inherited
    // settings; the printed-at time is read from the clock at build time.
    return new TimecardsSummaryPayload(summaryScreenTitle,
        EmployeeSummarySection.fromEmployeeAndSummary(res, employee, shiftSummary, settings),
        shiftsHeader,
        shiftSections,
        PrintedAtSection.fromClock(res, clock));
  }
}
