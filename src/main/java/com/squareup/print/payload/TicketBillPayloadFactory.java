/*
 * Builds a TicketBillPayload from an OrderSnapshot in one pass. It computes the tax breakdown
 * once, looks up the order's employee, and then asks each section class to build its part from the
 * order, the merchant settings, the formatter and the features. The header is dated with the
 * current time, so a bill printed again later carries the new time.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.payment.OrderSnapshot;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/** Builds the bill of an open ticket from a snapshot of its order, dated when it prints. */
public class TicketBillPayloadFactory {
  private final Res res;
  private final AccountStatusSettings settings;
  private final ReceiptFormatter formatter;
  private final Features features;
  private final Provider<Locale> localeProvider;
  private final EmployeeManagement employeeManagement;
  private final VoidCompSettings voidCompSettings;
  private final DeviceIdProvider deviceIdProvider;
  private final String posVersion;

  @Inject public TicketBillPayloadFactory(Res res, AccountStatusSettings settings,
      ReceiptFormatter formatter, Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      DeviceIdProvider deviceIdProvider, String posVersion) {
    this.res = res;
    this.settings = settings;
    this.formatter = formatter;
    this.features = features;
    this.localeProvider = localeProvider;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersion = posVersion;
  }

  public TicketBillPayload fromOrder(OrderSnapshot order) {
    // Computed once and handed to the items, the total and the tax table, so all three work from
    // the same figures.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrder(order);
    // May be null when no employee matches the token, and HeaderSection.createSection receives it
    // as it is.
    Employee employee = employeeManagement.getEmployeeByToken(order.getEmployeeToken());
    // new Date() stamps the header with the moment of printing, not with the order's time.
    HeaderSection header = HeaderSection.createSection(settings, formatter, new Date(), employee,
        false, false, false, features);
    CodesSection codes = CodesSection.fromOrder(settings, formatter, order, null, null, null,
        order.getDisplayName(), features);
    // Reads the locale from its provider at this call, and reads whether comps are on from the
    // void/comp settings.
    ItemsAndDiscountsSection items =
        ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(settings, formatter, order,
            taxBreakdown, features, localeProvider.get(), voidCompSettings.isCompEnabled(), res);
    SubtotalAndAdjustmentsSection subtotal =
        SubtotalAndAdjustmentsSection.fromOrder(formatter, order, null, null, false);
    // The total shown is the order's amount due.
    TotalSection total = TotalSection.fromOrder(formatter, order, taxBreakdown,
        order.getAmountDue(), settings, features);
    // The tax table is built only when the settings and features allow it. Otherwise it is null,
    // and TicketBillPayload skips it when rendering.
    MultipleTaxBreakdownSection taxTable = SectionUtils.canShowTaxBreakDownTable(settings, features)
        ? MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown, res, false,
            settings.getMerchantLocationSettings().getCountryCode())
        : null;
    // The device id provider and posVersion are used here, in the footer, and nowhere else in this
    // method.
    FooterSection footer = FooterSection.fromOrder(settings, formatter, order, features, false,
        false, deviceIdProvider, posVersion);
    return new TicketBillPayload(header, codes, items, subtotal, total, taxTable, footer);
  }
}
