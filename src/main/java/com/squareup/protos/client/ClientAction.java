/*
 * Wire message for a one-of of 38 mutually exclusive Empty-typed alternatives under tags 1 to 38,
 * where which field is non-null carries the meaning. The full constructor enforces the at-most-one
 * rule by throwing when more than one is set, and each Builder setter keeps it by nulling the
 * other 37 alternatives, so the last setter called wins. The private adapter writes whichever
 * alternative is set followed by the unknown bytes, and decodes by calling those same setters,
 * which makes a later tag on the wire displace an earlier one. equals, hashCode, toString and
 * redact all walk the 38 fields in tag order.
 */
package com.squareup.protos.client;

import com.squareup.protos.common.messages.Empty;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Something the server asks the client to do, such as open a screen; at most one action is set.
 */
public final class ClientAction extends Message<ClientAction, ClientAction.Builder> {
  /**
   * Passed to super in the constructor, so Message's own encoding of an instance runs through the
   * private adapter at the bottom of this class.
   */
  public static final ProtoAdapter<ClientAction> ADAPTER = new ProtoAdapter_ClientAction();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; like every alternative here its type is Empty, so presence is what the constructor
   * check, the setters and toString test, while the Empty's own contents only matter to equals,
   * hashCode and encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_checkout_applet;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_orders_applet;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_invoices_applet;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_all_invoices;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_invoice;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_transactions_applet;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_reports_applet;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_sales_report;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_all_disputes;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_dispute;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_deposits_applet;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_all_deposits;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_customers_applet;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_customer_message_center;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_customer_conversation;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_items_applet;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty create_item;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_settings_applet;

  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_bank_account;

  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_support_applet;

  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_support_message_center;

  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_tutorials_and_tours;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_deposits_settings;

  @WireField(
      tag = 24,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_overdue_invoices;

  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_free_processing;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty activate_account;

  @WireField(
      tag = 27,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty finish_account_setup;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty link_bank_account;

  @WireField(
      tag = 29,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_invoices_add_ons_library_detail;

  @WireField(
      tag = 30,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_loyalty_add_ons_library_detail;

  @WireField(
      tag = 31,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_gift_cards_add_ons_library_detail;

  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_online_checkout_add_ons_library_detail;

  @WireField(
      tag = 33,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_open_tickets_add_ons_library_detail;

  @WireField(
      tag = 34,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_cash_management_add_ons_library_detail;

  @WireField(
      tag = 35,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_team_management_add_ons_library_detail;

  @WireField(
      tag = 36,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_marketing_add_ons_library_detail;

  @WireField(
      tag = 37,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_add_ons_library_applet_home;

  /**
   * Tag 38, the highest; decode's switch, encode's sequence, hashCode's fold and toString's chain
   * all end with this field.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.protos.common.messages.Empty#ADAPTER"
  )
  public final Empty view_add_ons_personalized_start;

  /**
   * Convenience constructor with no unknown bytes; it still goes through the one-of check, so
   * passing two non-null Empty values throws.
   */
  public ClientAction(Empty view_checkout_applet, Empty view_orders_applet, Empty view_invoices_applet, Empty view_all_invoices, Empty view_invoice, Empty view_transactions_applet, Empty view_reports_applet, Empty view_sales_report, Empty view_all_disputes, Empty view_dispute, Empty view_deposits_applet, Empty view_all_deposits, Empty view_customers_applet, Empty view_customer_message_center, Empty view_customer_conversation, Empty view_items_applet, Empty create_item, Empty view_settings_applet, Empty view_bank_account, Empty view_support_applet, Empty view_support_message_center, Empty view_tutorials_and_tours, Empty view_deposits_settings, Empty view_overdue_invoices, Empty view_free_processing, Empty activate_account, Empty finish_account_setup, Empty link_bank_account, Empty view_invoices_add_ons_library_detail, Empty view_loyalty_add_ons_library_detail, Empty view_gift_cards_add_ons_library_detail, Empty view_online_checkout_add_ons_library_detail, Empty view_open_tickets_add_ons_library_detail, Empty view_cash_management_add_ons_library_detail, Empty view_team_management_add_ons_library_detail, Empty view_marketing_add_ons_library_detail, Empty view_add_ons_library_applet_home, Empty view_add_ons_personalized_start) {
    this(view_checkout_applet, view_orders_applet, view_invoices_applet, view_all_invoices, view_invoice, view_transactions_applet, view_reports_applet, view_sales_report, view_all_disputes, view_dispute, view_deposits_applet, view_all_deposits, view_customers_applet, view_customer_message_center, view_customer_conversation, view_items_applet, create_item, view_settings_applet, view_bank_account, view_support_applet, view_support_message_center, view_tutorials_and_tours, view_deposits_settings, view_overdue_invoices, view_free_processing, activate_account, finish_account_setup, link_bank_account, view_invoices_add_ons_library_detail, view_loyalty_add_ons_library_detail, view_gift_cards_add_ons_library_detail, view_online_checkout_add_ons_library_detail, view_open_tickets_add_ons_library_detail, view_cash_management_add_ons_library_detail, view_team_management_add_ons_library_detail, view_marketing_add_ons_library_detail, view_add_ons_library_applet_home, view_add_ons_personalized_start, ByteString.EMPTY);
  }

  public ClientAction(Empty view_checkout_applet, Empty view_orders_applet, Empty view_invoices_applet, Empty view_all_invoices, Empty view_invoice, Empty view_transactions_applet, Empty view_reports_applet, Empty view_sales_report, Empty view_all_disputes, Empty view_dispute, Empty view_deposits_applet, Empty view_all_deposits, Empty view_customers_applet, Empty view_customer_message_center, Empty view_customer_conversation, Empty view_items_applet, Empty create_item, Empty view_settings_applet, Empty view_bank_account, Empty view_support_applet, Empty view_support_message_center, Empty view_tutorials_and_tours, Empty view_deposits_settings, Empty view_overdue_invoices, Empty view_free_processing, Empty activate_account, Empty finish_account_setup, Empty link_bank_account, Empty view_invoices_add_ons_library_detail, Empty view_loyalty_add_ons_library_detail, Empty view_gift_cards_add_ons_library_detail, Empty view_online_checkout_add_ons_library_detail, Empty view_open_tickets_add_ons_library_detail, Empty view_cash_management_add_ons_library_detail, Empty view_team_management_add_ons_library_detail, Empty view_marketing_add_ons_library_detail, Empty view_add_ons_library_applet_home, Empty view_add_ons_personalized_start, ByteString unknownFields) {
    // super must come first in a Java constructor, so the base class receives the adapter and
    // unknown bytes before the one-of check runs and before any field is assigned.
    super(ADAPTER, unknownFields);
    // countNonNull over all 38 arguments: 0 or 1 passes, e.g. only view_dispute set gives 1, while
    // view_invoice and view_dispute both set give 2 and throw IllegalArgumentException; an
    // instance with no action set is allowed.
    if (Internal.countNonNull(view_checkout_applet, view_orders_applet, view_invoices_applet, view_all_invoices, view_invoice, view_transactions_applet, view_reports_applet, view_sales_report, view_all_disputes, view_dispute, view_deposits_applet, view_all_deposits, view_customers_applet, view_customer_message_center, view_customer_conversation, view_items_applet, create_item, view_settings_applet, view_bank_account, view_support_applet, view_support_message_center, view_tutorials_and_tours, view_deposits_settings, view_overdue_invoices, view_free_processing, activate_account, finish_account_setup, link_bank_account, view_invoices_add_ons_library_detail, view_loyalty_add_ons_library_detail, view_gift_cards_add_ons_library_detail, view_online_checkout_add_ons_library_detail, view_open_tickets_add_ons_library_detail, view_cash_management_add_ons_library_detail, view_team_management_add_ons_library_detail, view_marketing_add_ons_library_detail, view_add_ons_library_applet_home, view_add_ons_personalized_start) > 1) {
      throw new IllegalArgumentException("at most one of view_checkout_applet, view_orders_applet, view_invoices_applet, view_all_invoices, view_invoice, view_transactions_applet, view_reports_applet, view_sales_report, view_all_disputes, view_dispute, view_deposits_applet, view_all_deposits, view_customers_applet, view_customer_message_center, view_customer_conversation, view_items_applet, create_item, view_settings_applet, view_bank_account, view_support_applet, view_support_message_center, view_tutorials_and_tours, view_deposits_settings, view_overdue_invoices, view_free_processing, activate_account, finish_account_setup, link_bank_account, view_invoices_add_ons_library_detail, view_loyalty_add_ons_library_detail, view_gift_cards_add_ons_library_detail, view_online_checkout_add_ons_library_detail, view_open_tickets_add_ons_library_detail, view_cash_management_add_ons_library_detail, view_team_management_add_ons_library_detail, view_marketing_add_ons_library_detail, view_add_ons_library_applet_home, view_add_ons_personalized_start may be non-null");
    }
    // Reached only after the check, so an instance never holds two alternatives; the references
    // are stored as passed, in tag order.
    this.view_checkout_applet = view_checkout_applet;
    this.view_orders_applet = view_orders_applet;
    this.view_invoices_applet = view_invoices_applet;
    this.view_all_invoices = view_all_invoices;
    this.view_invoice = view_invoice;
    this.view_transactions_applet = view_transactions_applet;
    this.view_reports_applet = view_reports_applet;
    this.view_sales_report = view_sales_report;
    this.view_all_disputes = view_all_disputes;
    this.view_dispute = view_dispute;
    this.view_deposits_applet = view_deposits_applet;
    this.view_all_deposits = view_all_deposits;
    this.view_customers_applet = view_customers_applet;
    this.view_customer_message_center = view_customer_message_center;
    this.view_customer_conversation = view_customer_conversation;
    this.view_items_applet = view_items_applet;
    this.create_item = create_item;
    this.view_settings_applet = view_settings_applet;
    this.view_bank_account = view_bank_account;
    this.view_support_applet = view_support_applet;
    this.view_support_message_center = view_support_message_center;
    this.view_tutorials_and_tours = view_tutorials_and_tours;
    this.view_deposits_settings = view_deposits_settings;
    this.view_overdue_invoices = view_overdue_invoices;
    this.view_free_processing = view_free_processing;
    this.activate_account = activate_account;
    this.finish_account_setup = finish_account_setup;
    this.link_bank_account = link_bank_account;
    this.view_invoices_add_ons_library_detail = view_invoices_add_ons_library_detail;
    this.view_loyalty_add_ons_library_detail = view_loyalty_add_ons_library_detail;
    this.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
    this.view_online_checkout_add_ons_library_detail = view_online_checkout_add_ons_library_detail;
    this.view_open_tickets_add_ons_library_detail = view_open_tickets_add_ons_library_detail;
    this.view_cash_management_add_ons_library_detail = view_cash_management_add_ons_library_detail;
    this.view_team_management_add_ons_library_detail = view_team_management_add_ons_library_detail;
    this.view_marketing_add_ons_library_detail = view_marketing_add_ons_library_detail;
    this.view_add_ons_library_applet_home = view_add_ons_library_applet_home;
    this.view_add_ons_personalized_start = view_add_ons_personalized_start;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field straight into the Builder's public fields rather than through the setters,
    // which would null the rest; this works because a constructed instance already holds at most
    // one non-null alternative.
    Builder builder = new Builder();
    builder.view_checkout_applet = view_checkout_applet;
    builder.view_orders_applet = view_orders_applet;
    builder.view_invoices_applet = view_invoices_applet;
    builder.view_all_invoices = view_all_invoices;
    builder.view_invoice = view_invoice;
    builder.view_transactions_applet = view_transactions_applet;
    builder.view_reports_applet = view_reports_applet;
    builder.view_sales_report = view_sales_report;
    builder.view_all_disputes = view_all_disputes;
    builder.view_dispute = view_dispute;
    builder.view_deposits_applet = view_deposits_applet;
    builder.view_all_deposits = view_all_deposits;
    builder.view_customers_applet = view_customers_applet;
    builder.view_customer_message_center = view_customer_message_center;
    builder.view_customer_conversation = view_customer_conversation;
    builder.view_items_applet = view_items_applet;
    builder.create_item = create_item;
    builder.view_settings_applet = view_settings_applet;
    builder.view_bank_account = view_bank_account;
    builder.view_support_applet = view_support_applet;
    builder.view_support_message_center = view_support_message_center;
    builder.view_tutorials_and_tours = view_tutorials_and_tours;
    builder.view_deposits_settings = view_deposits_settings;
    builder.view_overdue_invoices = view_overdue_invoices;
    builder.view_free_processing = view_free_processing;
    builder.activate_account = activate_account;
    builder.finish_account_setup = finish_account_setup;
    builder.link_bank_account = link_bank_account;
    builder.view_invoices_add_ons_library_detail = view_invoices_add_ons_library_detail;
    builder.view_loyalty_add_ons_library_detail = view_loyalty_add_ons_library_detail;
    builder.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
    builder.view_online_checkout_add_ons_library_detail = view_online_checkout_add_ons_library_detail;
    builder.view_open_tickets_add_ons_library_detail = view_open_tickets_add_ons_library_detail;
    builder.view_cash_management_add_ons_library_detail = view_cash_management_add_ons_library_detail;
    builder.view_team_management_add_ons_library_detail = view_team_management_add_ons_library_detail;
    builder.view_marketing_add_ons_library_detail = view_marketing_add_ons_library_detail;
    builder.view_add_ons_library_applet_home = view_add_ons_library_applet_home;
    builder.view_add_ons_personalized_start = view_add_ons_personalized_start;
    // Unknown bytes are carried over too, so build() on the untouched builder reproduces an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientAction)) return false;
    ClientAction o = (ClientAction) other;
    // Unknown bytes are compared first, then each of the 38 alternatives in tag order;
    // Internal.equals lets two nulls match, so messages with the same single alternative and the
    // same unknown bytes are equal, while different alternatives make them unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(view_checkout_applet, o.view_checkout_applet)
        && Internal.equals(view_orders_applet, o.view_orders_applet)
        && Internal.equals(view_invoices_applet, o.view_invoices_applet)
        && Internal.equals(view_all_invoices, o.view_all_invoices)
        && Internal.equals(view_invoice, o.view_invoice)
        && Internal.equals(view_transactions_applet, o.view_transactions_applet)
        && Internal.equals(view_reports_applet, o.view_reports_applet)
        && Internal.equals(view_sales_report, o.view_sales_report)
        && Internal.equals(view_all_disputes, o.view_all_disputes)
        && Internal.equals(view_dispute, o.view_dispute)
        && Internal.equals(view_deposits_applet, o.view_deposits_applet)
        && Internal.equals(view_all_deposits, o.view_all_deposits)
        && Internal.equals(view_customers_applet, o.view_customers_applet)
        && Internal.equals(view_customer_message_center, o.view_customer_message_center)
        && Internal.equals(view_customer_conversation, o.view_customer_conversation)
        && Internal.equals(view_items_applet, o.view_items_applet)
        && Internal.equals(create_item, o.create_item)
        && Internal.equals(view_settings_applet, o.view_settings_applet)
        && Internal.equals(view_bank_account, o.view_bank_account)
        && Internal.equals(view_support_applet, o.view_support_applet)
        && Internal.equals(view_support_message_center, o.view_support_message_center)
        && Internal.equals(view_tutorials_and_tours, o.view_tutorials_and_tours)
        && Internal.equals(view_deposits_settings, o.view_deposits_settings)
        && Internal.equals(view_overdue_invoices, o.view_overdue_invoices)
        && Internal.equals(view_free_processing, o.view_free_processing)
        && Internal.equals(activate_account, o.activate_account)
        && Internal.equals(finish_account_setup, o.finish_account_setup)
        && Internal.equals(link_bank_account, o.link_bank_account)
        && Internal.equals(view_invoices_add_ons_library_detail, o.view_invoices_add_ons_library_detail)
        && Internal.equals(view_loyalty_add_ons_library_detail, o.view_loyalty_add_ons_library_detail)
        && Internal.equals(view_gift_cards_add_ons_library_detail, o.view_gift_cards_add_ons_library_detail)
        && Internal.equals(view_online_checkout_add_ons_library_detail, o.view_online_checkout_add_ons_library_detail)
        && Internal.equals(view_open_tickets_add_ons_library_detail, o.view_open_tickets_add_ons_library_detail)
        && Internal.equals(view_cash_management_add_ons_library_detail, o.view_cash_management_add_ons_library_detail)
        && Internal.equals(view_team_management_add_ons_library_detail, o.view_team_management_add_ons_library_detail)
        && Internal.equals(view_marketing_add_ons_library_detail, o.view_marketing_add_ons_library_detail)
        && Internal.equals(view_add_ons_library_applet_home, o.view_add_ons_library_applet_home)
        && Internal.equals(view_add_ons_personalized_start, o.view_add_ons_personalized_start);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the base class field; 0 means not yet computed, so a fold that
    // happens to produce 0 is simply recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      // The fold starts from the unknown-field hash u, and each of the 38 steps multiplies by 37
      // and adds the field's hash or 0 for null, wrapping on int overflow; with only view_dispute
      // (tag 10, hash h) set the result is u * 37^38 + h * 37^28.
      result = unknownFields().hashCode();
      result = result * 37 + (view_checkout_applet != null ? view_checkout_applet.hashCode() : 0);
      result = result * 37 + (view_orders_applet != null ? view_orders_applet.hashCode() : 0);
      result = result * 37 + (view_invoices_applet != null ? view_invoices_applet.hashCode() : 0);
      result = result * 37 + (view_all_invoices != null ? view_all_invoices.hashCode() : 0);
      result = result * 37 + (view_invoice != null ? view_invoice.hashCode() : 0);
      result = result * 37 + (view_transactions_applet != null ? view_transactions_applet.hashCode() : 0);
      result = result * 37 + (view_reports_applet != null ? view_reports_applet.hashCode() : 0);
      result = result * 37 + (view_sales_report != null ? view_sales_report.hashCode() : 0);
      result = result * 37 + (view_all_disputes != null ? view_all_disputes.hashCode() : 0);
      result = result * 37 + (view_dispute != null ? view_dispute.hashCode() : 0);
      result = result * 37 + (view_deposits_applet != null ? view_deposits_applet.hashCode() : 0);
      result = result * 37 + (view_all_deposits != null ? view_all_deposits.hashCode() : 0);
      result = result * 37 + (view_customers_applet != null ? view_customers_applet.hashCode() : 0);
      result = result * 37 + (view_customer_message_center != null ? view_customer_message_center.hashCode() : 0);
      result = result * 37 + (view_customer_conversation != null ? view_customer_conversation.hashCode() : 0);
      result = result * 37 + (view_items_applet != null ? view_items_applet.hashCode() : 0);
      result = result * 37 + (create_item != null ? create_item.hashCode() : 0);
      result = result * 37 + (view_settings_applet != null ? view_settings_applet.hashCode() : 0);
      result = result * 37 + (view_bank_account != null ? view_bank_account.hashCode() : 0);
      result = result * 37 + (view_support_applet != null ? view_support_applet.hashCode() : 0);
      result = result * 37 + (view_support_message_center != null ? view_support_message_center.hashCode() : 0);
      result = result * 37 + (view_tutorials_and_tours != null ? view_tutorials_and_tours.hashCode() : 0);
      result = result * 37 + (view_deposits_settings != null ? view_deposits_settings.hashCode() : 0);
      result = result * 37 + (view_overdue_invoices != null ? view_overdue_invoices.hashCode() : 0);
      result = result * 37 + (view_free_processing != null ? view_free_processing.hashCode() : 0);
      result = result * 37 + (activate_account != null ? activate_account.hashCode() : 0);
      result = result * 37 + (finish_account_setup != null ? finish_account_setup.hashCode() : 0);
      result = result * 37 + (link_bank_account != null ? link_bank_account.hashCode() : 0);
      result = result * 37 + (view_invoices_add_ons_library_detail != null ? view_invoices_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_loyalty_add_ons_library_detail != null ? view_loyalty_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_gift_cards_add_ons_library_detail != null ? view_gift_cards_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_online_checkout_add_ons_library_detail != null ? view_online_checkout_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_open_tickets_add_ons_library_detail != null ? view_open_tickets_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_cash_management_add_ons_library_detail != null ? view_cash_management_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_team_management_add_ons_library_detail != null ? view_team_management_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_marketing_add_ons_library_detail != null ? view_marketing_add_ons_library_detail.hashCode() : 0);
      result = result * 37 + (view_add_ons_library_applet_home != null ? view_add_ons_library_applet_home.hashCode() : 0);
      result = result * 37 + (view_add_ons_personalized_start != null ? view_add_ons_personalized_start.hashCode() : 0);
      // Cached only after all 38 fields are folded in, so a stored value always covers the whole
      // message.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null alternative appends ", name=value"; given the one-of rule, at most one segment
    // is added.
    StringBuilder builder = new StringBuilder();
    if (view_checkout_applet != null) builder.append(", view_checkout_applet=").append(view_checkout_applet);
    if (view_orders_applet != null) builder.append(", view_orders_applet=").append(view_orders_applet);
    if (view_invoices_applet != null) builder.append(", view_invoices_applet=").append(view_invoices_applet);
    if (view_all_invoices != null) builder.append(", view_all_invoices=").append(view_all_invoices);
    if (view_invoice != null) builder.append(", view_invoice=").append(view_invoice);
    if (view_transactions_applet != null) builder.append(", view_transactions_applet=").append(view_transactions_applet);
    if (view_reports_applet != null) builder.append(", view_reports_applet=").append(view_reports_applet);
    if (view_sales_report != null) builder.append(", view_sales_report=").append(view_sales_report);
    if (view_all_disputes != null) builder.append(", view_all_disputes=").append(view_all_disputes);
    if (view_dispute != null) builder.append(", view_dispute=").append(view_dispute);
    if (view_deposits_applet != null) builder.append(", view_deposits_applet=").append(view_deposits_applet);
    if (view_all_deposits != null) builder.append(", view_all_deposits=").append(view_all_deposits);
    if (view_customers_applet != null) builder.append(", view_customers_applet=").append(view_customers_applet);
    if (view_customer_message_center != null) builder.append(", view_customer_message_center=").append(view_customer_message_center);
    if (view_customer_conversation != null) builder.append(", view_customer_conversation=").append(view_customer_conversation);
    if (view_items_applet != null) builder.append(", view_items_applet=").append(view_items_applet);
    if (create_item != null) builder.append(", create_item=").append(create_item);
    if (view_settings_applet != null) builder.append(", view_settings_applet=").append(view_settings_applet);
    if (view_bank_account != null) builder.append(", view_bank_account=").append(view_bank_account);
    if (view_support_applet != null) builder.append(", view_support_applet=").append(view_support_applet);
    if (view_support_message_center != null) builder.append(", view_support_message_center=").append(view_support_message_center);
    if (view_tutorials_and_tours != null) builder.append(", view_tutorials_and_tours=").append(view_tutorials_and_tours);
    if (view_deposits_settings != null) builder.append(", view_deposits_settings=").append(view_deposits_settings);
    if (view_overdue_invoices != null) builder.append(", view_overdue_invoices=").append(view_overdue_invoices);
    if (view_free_processing != null) builder.append(", view_free_processing=").append(view_free_processing);
    if (activate_account != null) builder.append(", activate_account=").append(activate_account);
    if (finish_account_setup != null) builder.append(", finish_account_setup=").append(finish_account_setup);
    if (link_bank_account != null) builder.append(", link_bank_account=").append(link_bank_account);
    if (view_invoices_add_ons_library_detail != null) builder.append(", view_invoices_add_ons_library_detail=").append(view_invoices_add_ons_library_detail);
    if (view_loyalty_add_ons_library_detail != null) builder.append(", view_loyalty_add_ons_library_detail=").append(view_loyalty_add_ons_library_detail);
    if (view_gift_cards_add_ons_library_detail != null) builder.append(", view_gift_cards_add_ons_library_detail=").append(view_gift_cards_add_ons_library_detail);
    if (view_online_checkout_add_ons_library_detail != null) builder.append(", view_online_checkout_add_ons_library_detail=").append(view_online_checkout_add_ons_library_detail);
    if (view_open_tickets_add_ons_library_detail != null) builder.append(", view_open_tickets_add_ons_library_detail=").append(view_open_tickets_add_ons_library_detail);
    if (view_cash_management_add_ons_library_detail != null) builder.append(", view_cash_management_add_ons_library_detail=").append(view_cash_management_add_ons_library_detail);
    if (view_team_management_add_ons_library_detail != null) builder.append(", view_team_management_add_ons_library_detail=").append(view_team_management_add_ons_library_detail);
    if (view_marketing_add_ons_library_detail != null) builder.append(", view_marketing_add_ons_library_detail=").append(view_marketing_add_ons_library_detail);
    if (view_add_ons_library_applet_home != null) builder.append(", view_add_ons_library_applet_home=").append(view_add_ons_library_applet_home);
    if (view_add_ons_personalized_start != null) builder.append(", view_add_ons_personalized_start=").append(view_add_ons_personalized_start);
    // replace(0, 2, ...) swaps the leading ", " for the class prefix: view_invoice alone gives
    // ClientAction{view_invoice=...}, and with nothing set the empty builder becomes
    // ClientAction{}.
    return builder.replace(0, 2, "ClientAction{").append('}').toString();
  }

  /**
   * Mutable staging area whose 38 public fields can also be assigned directly; the setters null
   * every other alternative, but direct assignment does not, and build() then throws if two or
   * more end up non-null.
   */
  public static final class Builder extends Message.Builder<ClientAction, Builder> {
    /**
     * Java starts these fields at null, so a fresh builder builds a ClientAction with no action
     * set.
     */
    public Empty view_checkout_applet;

    public Empty view_orders_applet;

    public Empty view_invoices_applet;

    public Empty view_all_invoices;

    public Empty view_invoice;

    public Empty view_transactions_applet;

    public Empty view_reports_applet;

    public Empty view_sales_report;

    public Empty view_all_disputes;

    public Empty view_dispute;

    public Empty view_deposits_applet;

    public Empty view_all_deposits;

    public Empty view_customers_applet;

    public Empty view_customer_message_center;

    public Empty view_customer_conversation;

    public Empty view_items_applet;

    public Empty create_item;

    public Empty view_settings_applet;

    public Empty view_bank_account;

    public Empty view_support_applet;

    public Empty view_support_message_center;

    public Empty view_tutorials_and_tours;

    public Empty view_deposits_settings;

    public Empty view_overdue_invoices;

    public Empty view_free_processing;

    public Empty activate_account;

    public Empty finish_account_setup;

    public Empty link_bank_account;

    public Empty view_invoices_add_ons_library_detail;

    public Empty view_loyalty_add_ons_library_detail;

    public Empty view_gift_cards_add_ons_library_detail;

    public Empty view_online_checkout_add_ons_library_detail;

    public Empty view_open_tickets_add_ons_library_detail;

    public Empty view_cash_management_add_ons_library_detail;

    public Empty view_team_management_add_ons_library_detail;

    public Empty view_marketing_add_ons_library_detail;

    public Empty view_add_ons_library_applet_home;

    public Empty view_add_ons_personalized_start;

    public Builder() {
    }

    /**
     * Stores the tag-1 alternative and nulls the other 37, then returns this for chaining;
     * whatever alternative was set before is dropped, and decode's case 1 comes here.
     */
    public Builder view_checkout_applet(Empty view_checkout_applet) {
      this.view_checkout_applet = view_checkout_applet;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 2. After view_checkout_applet(a).view_orders_applet(b) only view_orders_applet is
     * non-null, so build passes the constructor's check; without the null assignments below it
     * would see 2 and throw.
     */
    public Builder view_orders_applet(Empty view_orders_applet) {
      this.view_orders_applet = view_orders_applet;
      this.view_checkout_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 3. Passing null stores null here and nulls the rest as well, so the call leaves the
     * builder with no alternative set at all.
     */
    public Builder view_invoices_applet(Empty view_invoices_applet) {
      this.view_invoices_applet = view_invoices_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 4, reached from decode's case 4; a stream carrying tag 3 and then tag 4 ends with only
     * view_all_invoices set, because this call nulls view_invoices_applet.
     */
    public Builder view_all_invoices(Empty view_all_invoices) {
      this.view_all_invoices = view_all_invoices;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 5. If view_dispute was assigned directly on the builder beforehand, this call clears it
     * too, so the builder is back to a single alternative.
     */
    public Builder view_invoice(Empty view_invoice) {
      this.view_invoice = view_invoice;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 6. Unlike writing builder.view_transactions_applet = x, which leaves any other
     * alternative in place, this setter clears all 37 others.
     */
    public Builder view_transactions_applet(Empty view_transactions_applet) {
      this.view_transactions_applet = view_transactions_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 7. Calling it twice keeps only the second Empty; the first reference is overwritten, not
     * merged.
     */
    public Builder view_reports_applet(Empty view_reports_applet) {
      this.view_reports_applet = view_reports_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 8. After this call the built message's toString shows only the view_sales_report
     * segment, since every other field is null.
     */
    public Builder view_sales_report(Empty view_sales_report) {
      this.view_sales_report = view_sales_report;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 9. A message built after this call encodes only a tag-9 record plus any unknown bytes,
     * because the adapter skips the 37 null alternatives.
     */
    public Builder view_all_disputes(Empty view_all_disputes) {
      this.view_all_disputes = view_all_disputes;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 10; in hashCode this field's hash is weighted by 37^28, since 28 more fields are folded
     * in after it.
     */
    public Builder view_dispute(Empty view_dispute) {
      this.view_dispute = view_dispute;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 11. Two builders that both end with this setter, given equal Empty values and equal
     * unknown bytes, build messages that compare equal.
     */
    public Builder view_deposits_applet(Empty view_deposits_applet) {
      this.view_deposits_applet = view_deposits_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 12. Order of calls decides the outcome: view_all_deposits(a) then
     * view_deposits_applet(b) leaves view_deposits_applet, while the reverse order leaves this
     * field.
     */
    public Builder view_all_deposits(Empty view_all_deposits) {
      this.view_all_deposits = view_all_deposits;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 13. Only the 38 alternatives are touched; unknown bytes already added to the builder
     * stay as they were.
     */
    public Builder view_customers_applet(Empty view_customers_applet) {
      this.view_customers_applet = view_customers_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 14. On a builder from newBuilder() of a message holding another action, this replaces
     * that action, and build yields a message with only view_customer_message_center set.
     */
    public Builder view_customer_message_center(Empty view_customer_message_center) {
      this.view_customer_message_center = view_customer_message_center;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 15, reached from decode's case 15; the assignment comes first and the 37 clears follow,
     * so the argument itself is never nulled.
     */
    public Builder view_customer_conversation(Empty view_customer_conversation) {
      this.view_customer_conversation = view_customer_conversation;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 16. Returning this allows chains, and only the last setter in a chain decides which
     * alternative survives.
     */
    public Builder view_items_applet(Empty view_items_applet) {
      this.view_items_applet = view_items_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 17, the only alternative whose name does not start with view_ or name an account step;
     * it is cleared like the rest whenever another setter runs.
     */
    public Builder create_item(Empty create_item) {
      this.create_item = create_item;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 18; its hash is weighted by 37^20 in hashCode, as 20 fields follow it in the fold.
     */
    public Builder view_settings_applet(Empty view_settings_applet) {
      this.view_settings_applet = view_settings_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 19. Setting this after view_settings_applet drops view_settings_applet, leaving a
     * message that encodes a single tag-19 record.
     */
    public Builder view_bank_account(Empty view_bank_account) {
      this.view_bank_account = view_bank_account;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 20. Nothing here checks the argument, so any Empty, including one decoded with its own
     * unknown bytes, is stored as given.
     */
    public Builder view_support_applet(Empty view_support_applet) {
      this.view_support_applet = view_support_applet;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 21. Among the 37 fields it clears is view_customer_message_center at tag 14, so only one
     * message-center alternative can be set at a time.
     */
    public Builder view_support_message_center(Empty view_support_message_center) {
      this.view_support_message_center = view_support_message_center;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 22, reached from decode's case 22; a later known tag in the same stream displaces it
     * through that tag's setter.
     */
    public Builder view_tutorials_and_tours(Empty view_tutorials_and_tours) {
      this.view_tutorials_and_tours = view_tutorials_and_tours;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 23. After this call countNonNull over the builder's fields is at most 1, so build's
     * constructor check cannot fail.
     */
    public Builder view_deposits_settings(Empty view_deposits_settings) {
      this.view_deposits_settings = view_deposits_settings;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 24. view_all_invoices and view_invoice are cleared with the others, so at most one
     * invoice-related alternative survives.
     */
    public Builder view_overdue_invoices(Empty view_overdue_invoices) {
      this.view_overdue_invoices = view_overdue_invoices;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 25; its weight in hashCode is 37^13, since 13 fields come after it.
     */
    public Builder view_free_processing(Empty view_free_processing) {
      this.view_free_processing = view_free_processing;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 26. A stream holding tag 26 followed by tag 27 decodes to a message with only
     * finish_account_setup set, because that setter clears this field.
     */
    public Builder activate_account(Empty activate_account) {
      this.activate_account = activate_account;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 27. Passing a non-null Empty here nulls activate_account and link_bank_account along
     * with the other alternatives.
     */
    public Builder finish_account_setup(Empty finish_account_setup) {
      this.finish_account_setup = finish_account_setup;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 28. view_bank_account at tag 19 is a separate alternative and is cleared here, so a
     * builder cannot hold both.
     */
    public Builder link_bank_account(Empty link_bank_account) {
      this.link_bank_account = link_bank_account;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 29, the first of the add-ons-library detail alternatives; the other detail fields are
     * cleared like every other alternative.
     */
    public Builder view_invoices_add_ons_library_detail(Empty view_invoices_add_ons_library_detail) {
      this.view_invoices_add_ons_library_detail = view_invoices_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 30. Following view_invoices_add_ons_library_detail(a) with this call leaves only tag 30
     * set.
     */
    public Builder view_loyalty_add_ons_library_detail(Empty view_loyalty_add_ons_library_detail) {
      this.view_loyalty_add_ons_library_detail = view_loyalty_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 31, reached from decode's case 31; encode later writes it between tags 30 and 32, and
     * since every other alternative is null it is the only record.
     */
    public Builder view_gift_cards_add_ons_library_detail(Empty view_gift_cards_add_ons_library_detail) {
      this.view_gift_cards_add_ons_library_detail = view_gift_cards_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 32. view_checkout_applet at tag 1 is a distinct alternative and is cleared here like the
     * rest.
     */
    public Builder view_online_checkout_add_ons_library_detail(Empty view_online_checkout_add_ons_library_detail) {
      this.view_online_checkout_add_ons_library_detail = view_online_checkout_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 33; weighted by 37^5 in hashCode, as five fields are folded in after it.
     */
    public Builder view_open_tickets_add_ons_library_detail(Empty view_open_tickets_add_ons_library_detail) {
      this.view_open_tickets_add_ons_library_detail = view_open_tickets_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 34. The stored Empty is passed to Empty.ADAPTER.redact when the message is redacted,
     * since this becomes the only non-null field.
     */
    public Builder view_cash_management_add_ons_library_detail(Empty view_cash_management_add_ons_library_detail) {
      this.view_cash_management_add_ons_library_detail = view_cash_management_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 35. toString of a message built after this call prints
     * ClientAction{view_team_management_add_ons_library_detail=...}.
     */
    public Builder view_team_management_add_ons_library_detail(Empty view_team_management_add_ons_library_detail) {
      this.view_team_management_add_ons_library_detail = view_team_management_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 36. After this call build's constructor sees exactly one non-null argument when the
     * argument is non-null, and none when it is null.
     */
    public Builder view_marketing_add_ons_library_detail(Empty view_marketing_add_ons_library_detail) {
      this.view_marketing_add_ons_library_detail = view_marketing_add_ons_library_detail;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 37. A stream carrying tag 37 and then tag 38 ends with view_add_ons_personalized_start
     * set, since that setter clears this field.
     */
    public Builder view_add_ons_library_applet_home(Empty view_add_ons_library_applet_home) {
      this.view_add_ons_library_applet_home = view_add_ons_library_applet_home;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_personalized_start = null;
      return this;
    }

    /**
     * Tag 38, the last alternative; its hash is added in the final fold step with weight 37^0,
     * that is, unmultiplied.
     */
    public Builder view_add_ons_personalized_start(Empty view_add_ons_personalized_start) {
      this.view_add_ons_personalized_start = view_add_ons_personalized_start;
      this.view_checkout_applet = null;
      this.view_orders_applet = null;
      this.view_invoices_applet = null;
      this.view_all_invoices = null;
      this.view_invoice = null;
      this.view_transactions_applet = null;
      this.view_reports_applet = null;
      this.view_sales_report = null;
      this.view_all_disputes = null;
      this.view_dispute = null;
      this.view_deposits_applet = null;
      this.view_all_deposits = null;
      this.view_customers_applet = null;
      this.view_customer_message_center = null;
      this.view_customer_conversation = null;
      this.view_items_applet = null;
      this.create_item = null;
      this.view_settings_applet = null;
      this.view_bank_account = null;
      this.view_support_applet = null;
      this.view_support_message_center = null;
      this.view_tutorials_and_tours = null;
      this.view_deposits_settings = null;
      this.view_overdue_invoices = null;
      this.view_free_processing = null;
      this.activate_account = null;
      this.finish_account_setup = null;
      this.link_bank_account = null;
      this.view_invoices_add_ons_library_detail = null;
      this.view_loyalty_add_ons_library_detail = null;
      this.view_gift_cards_add_ons_library_detail = null;
      this.view_online_checkout_add_ons_library_detail = null;
      this.view_open_tickets_add_ons_library_detail = null;
      this.view_cash_management_add_ons_library_detail = null;
      this.view_team_management_add_ons_library_detail = null;
      this.view_marketing_add_ons_library_detail = null;
      this.view_add_ons_library_applet_home = null;
      return this;
    }

    /**
     * Passes all 38 fields to the checking constructor; the setters alone never leave two non-null
     * values, but direct field assignments can, and then this throws IllegalArgumentException.
     */
    @Override
    public ClientAction build() {
      return new ClientAction(view_checkout_applet, view_orders_applet, view_invoices_applet, view_all_invoices, view_invoice, view_transactions_applet, view_reports_applet, view_sales_report, view_all_disputes, view_dispute, view_deposits_applet, view_all_deposits, view_customers_applet, view_customer_message_center, view_customer_conversation, view_items_applet, create_item, view_settings_applet, view_bank_account, view_support_applet, view_support_message_center, view_tutorials_and_tours, view_deposits_settings, view_overdue_invoices, view_free_processing, activate_account, finish_account_setup, link_bank_account, view_invoices_add_ons_library_detail, view_loyalty_add_ons_library_detail, view_gift_cards_add_ons_library_detail, view_online_checkout_add_ons_library_detail, view_open_tickets_add_ons_library_detail, view_cash_management_add_ons_library_detail, view_team_management_add_ons_library_detail, view_marketing_add_ons_library_detail, view_add_ons_library_applet_home, view_add_ons_personalized_start, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientAction extends ProtoAdapter<ClientAction> {
    public ProtoAdapter_ClientAction() {
      // Registers the proto2 type URL for this message and the LENGTH_DELIMITED framing it uses
      // when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, ClientAction.class, "type.googleapis.com/squareup.client.ClientAction", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientAction value) {
      // Sums the per-field sizes in tag order plus the unknown bytes; a null alternative
      // contributes nothing, so with one set the total is that field's tag, length prefix and
      // Empty body plus the unknown bytes.
      return Empty.ADAPTER.encodedSizeWithTag(1, value.view_checkout_applet)
          + Empty.ADAPTER.encodedSizeWithTag(2, value.view_orders_applet)
          + Empty.ADAPTER.encodedSizeWithTag(3, value.view_invoices_applet)
          + Empty.ADAPTER.encodedSizeWithTag(4, value.view_all_invoices)
          + Empty.ADAPTER.encodedSizeWithTag(5, value.view_invoice)
          + Empty.ADAPTER.encodedSizeWithTag(6, value.view_transactions_applet)
          + Empty.ADAPTER.encodedSizeWithTag(7, value.view_reports_applet)
          + Empty.ADAPTER.encodedSizeWithTag(8, value.view_sales_report)
          + Empty.ADAPTER.encodedSizeWithTag(9, value.view_all_disputes)
          + Empty.ADAPTER.encodedSizeWithTag(10, value.view_dispute)
          + Empty.ADAPTER.encodedSizeWithTag(11, value.view_deposits_applet)
          + Empty.ADAPTER.encodedSizeWithTag(12, value.view_all_deposits)
          + Empty.ADAPTER.encodedSizeWithTag(13, value.view_customers_applet)
          + Empty.ADAPTER.encodedSizeWithTag(14, value.view_customer_message_center)
          + Empty.ADAPTER.encodedSizeWithTag(15, value.view_customer_conversation)
          + Empty.ADAPTER.encodedSizeWithTag(16, value.view_items_applet)
          + Empty.ADAPTER.encodedSizeWithTag(17, value.create_item)
          + Empty.ADAPTER.encodedSizeWithTag(18, value.view_settings_applet)
          + Empty.ADAPTER.encodedSizeWithTag(19, value.view_bank_account)
          + Empty.ADAPTER.encodedSizeWithTag(20, value.view_support_applet)
          + Empty.ADAPTER.encodedSizeWithTag(21, value.view_support_message_center)
          + Empty.ADAPTER.encodedSizeWithTag(22, value.view_tutorials_and_tours)
          + Empty.ADAPTER.encodedSizeWithTag(23, value.view_deposits_settings)
          + Empty.ADAPTER.encodedSizeWithTag(24, value.view_overdue_invoices)
          + Empty.ADAPTER.encodedSizeWithTag(25, value.view_free_processing)
          + Empty.ADAPTER.encodedSizeWithTag(26, value.activate_account)
          + Empty.ADAPTER.encodedSizeWithTag(27, value.finish_account_setup)
          + Empty.ADAPTER.encodedSizeWithTag(28, value.link_bank_account)
          + Empty.ADAPTER.encodedSizeWithTag(29, value.view_invoices_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(30, value.view_loyalty_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(31, value.view_gift_cards_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(32, value.view_online_checkout_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(33, value.view_open_tickets_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(34, value.view_cash_management_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(35, value.view_team_management_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(36, value.view_marketing_add_ons_library_detail)
          + Empty.ADAPTER.encodedSizeWithTag(37, value.view_add_ons_library_applet_home)
          + Empty.ADAPTER.encodedSizeWithTag(38, value.view_add_ons_personalized_start)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientAction value) throws IOException {
      // Fields are written in tag order from 1 to 38 with null ones skipped, then the unknown
      // bytes; the output must match what encodedSize counted.
      Empty.ADAPTER.encodeWithTag(writer, 1, value.view_checkout_applet);
      Empty.ADAPTER.encodeWithTag(writer, 2, value.view_orders_applet);
      Empty.ADAPTER.encodeWithTag(writer, 3, value.view_invoices_applet);
      Empty.ADAPTER.encodeWithTag(writer, 4, value.view_all_invoices);
      Empty.ADAPTER.encodeWithTag(writer, 5, value.view_invoice);
      Empty.ADAPTER.encodeWithTag(writer, 6, value.view_transactions_applet);
      Empty.ADAPTER.encodeWithTag(writer, 7, value.view_reports_applet);
      Empty.ADAPTER.encodeWithTag(writer, 8, value.view_sales_report);
      Empty.ADAPTER.encodeWithTag(writer, 9, value.view_all_disputes);
      Empty.ADAPTER.encodeWithTag(writer, 10, value.view_dispute);
      Empty.ADAPTER.encodeWithTag(writer, 11, value.view_deposits_applet);
      Empty.ADAPTER.encodeWithTag(writer, 12, value.view_all_deposits);
      Empty.ADAPTER.encodeWithTag(writer, 13, value.view_customers_applet);
      Empty.ADAPTER.encodeWithTag(writer, 14, value.view_customer_message_center);
      Empty.ADAPTER.encodeWithTag(writer, 15, value.view_customer_conversation);
      Empty.ADAPTER.encodeWithTag(writer, 16, value.view_items_applet);
      Empty.ADAPTER.encodeWithTag(writer, 17, value.create_item);
      Empty.ADAPTER.encodeWithTag(writer, 18, value.view_settings_applet);
      Empty.ADAPTER.encodeWithTag(writer, 19, value.view_bank_account);
      Empty.ADAPTER.encodeWithTag(writer, 20, value.view_support_applet);
      Empty.ADAPTER.encodeWithTag(writer, 21, value.view_support_message_center);
      Empty.ADAPTER.encodeWithTag(writer, 22, value.view_tutorials_and_tours);
      Empty.ADAPTER.encodeWithTag(writer, 23, value.view_deposits_settings);
      Empty.ADAPTER.encodeWithTag(writer, 24, value.view_overdue_invoices);
      Empty.ADAPTER.encodeWithTag(writer, 25, value.view_free_processing);
      Empty.ADAPTER.encodeWithTag(writer, 26, value.activate_account);
      Empty.ADAPTER.encodeWithTag(writer, 27, value.finish_account_setup);
      Empty.ADAPTER.encodeWithTag(writer, 28, value.link_bank_account);
      Empty.ADAPTER.encodeWithTag(writer, 29, value.view_invoices_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 30, value.view_loyalty_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 31, value.view_gift_cards_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 32, value.view_online_checkout_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 33, value.view_open_tickets_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 34, value.view_cash_management_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 35, value.view_team_management_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 36, value.view_marketing_add_ons_library_detail);
      Empty.ADAPTER.encodeWithTag(writer, 37, value.view_add_ons_library_applet_home);
      Empty.ADAPTER.encodeWithTag(writer, 38, value.view_add_ons_personalized_start);
      // Unknown bytes always go after the known fields, whatever position they were read from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientAction decode(ProtoReader reader) throws IOException {
      // Fills the builder through its setters rather than its fields, so the one-of rule holds
      // whatever the stream contains.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case decodes the nested Empty and hands it to the matching setter, which nulls
          // the rest: a stream with tag 1 and then tag 38 builds a message with only
          // view_add_ons_personalized_start set.
          case 1: builder.view_checkout_applet(Empty.ADAPTER.decode(reader)); break;
          case 2: builder.view_orders_applet(Empty.ADAPTER.decode(reader)); break;
          case 3: builder.view_invoices_applet(Empty.ADAPTER.decode(reader)); break;
          case 4: builder.view_all_invoices(Empty.ADAPTER.decode(reader)); break;
          case 5: builder.view_invoice(Empty.ADAPTER.decode(reader)); break;
          case 6: builder.view_transactions_applet(Empty.ADAPTER.decode(reader)); break;
          case 7: builder.view_reports_applet(Empty.ADAPTER.decode(reader)); break;
          case 8: builder.view_sales_report(Empty.ADAPTER.decode(reader)); break;
          case 9: builder.view_all_disputes(Empty.ADAPTER.decode(reader)); break;
          case 10: builder.view_dispute(Empty.ADAPTER.decode(reader)); break;
          case 11: builder.view_deposits_applet(Empty.ADAPTER.decode(reader)); break;
          case 12: builder.view_all_deposits(Empty.ADAPTER.decode(reader)); break;
          case 13: builder.view_customers_applet(Empty.ADAPTER.decode(reader)); break;
          case 14: builder.view_customer_message_center(Empty.ADAPTER.decode(reader)); break;
          case 15: builder.view_customer_conversation(Empty.ADAPTER.decode(reader)); break;
          case 16: builder.view_items_applet(Empty.ADAPTER.decode(reader)); break;
          case 17: builder.create_item(Empty.ADAPTER.decode(reader)); break;
          case 18: builder.view_settings_applet(Empty.ADAPTER.decode(reader)); break;
          case 19: builder.view_bank_account(Empty.ADAPTER.decode(reader)); break;
          case 20: builder.view_support_applet(Empty.ADAPTER.decode(reader)); break;
          case 21: builder.view_support_message_center(Empty.ADAPTER.decode(reader)); break;
          case 22: builder.view_tutorials_and_tours(Empty.ADAPTER.decode(reader)); break;
          case 23: builder.view_deposits_settings(Empty.ADAPTER.decode(reader)); break;
          case 24: builder.view_overdue_invoices(Empty.ADAPTER.decode(reader)); break;
          case 25: builder.view_free_processing(Empty.ADAPTER.decode(reader)); break;
          case 26: builder.activate_account(Empty.ADAPTER.decode(reader)); break;
          case 27: builder.finish_account_setup(Empty.ADAPTER.decode(reader)); break;
          case 28: builder.link_bank_account(Empty.ADAPTER.decode(reader)); break;
          case 29: builder.view_invoices_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 30: builder.view_loyalty_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 31: builder.view_gift_cards_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 32: builder.view_online_checkout_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 33: builder.view_open_tickets_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 34: builder.view_cash_management_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 35: builder.view_team_management_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 36: builder.view_marketing_add_ons_library_detail(Empty.ADAPTER.decode(reader)); break;
          case 37: builder.view_add_ons_library_applet_home(Empty.ADAPTER.decode(reader)); break;
          // Last known tag; any tag not matched by cases 1 to 38 falls to the default branch.
          case 38: builder.view_add_ons_personalized_start(Empty.ADAPTER.decode(reader)); break;
          default: {
            // Unmatched tags are recorded as unknown bytes so that re-encoding writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown bytes collected since beginMessage; build cannot fail the one-of
      // check here because the setters left at most one alternative set.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientAction redact(ClientAction value) {
      // Starts from a builder copy, so the message passed in keeps its values.
      Builder builder = value.newBuilder();
      // Each present alternative is replaced by its redacted form through Empty.ADAPTER; these
      // assignments bypass the setters, but each one only swaps a non-null value for another, so
      // the number of set alternatives does not change.
      if (builder.view_checkout_applet != null) builder.view_checkout_applet = Empty.ADAPTER.redact(builder.view_checkout_applet);
      if (builder.view_orders_applet != null) builder.view_orders_applet = Empty.ADAPTER.redact(builder.view_orders_applet);
      if (builder.view_invoices_applet != null) builder.view_invoices_applet = Empty.ADAPTER.redact(builder.view_invoices_applet);
      if (builder.view_all_invoices != null) builder.view_all_invoices = Empty.ADAPTER.redact(builder.view_all_invoices);
      if (builder.view_invoice != null) builder.view_invoice = Empty.ADAPTER.redact(builder.view_invoice);
      if (builder.view_transactions_applet != null) builder.view_transactions_applet = Empty.ADAPTER.redact(builder.view_transactions_applet);
      if (builder.view_reports_applet != null) builder.view_reports_applet = Empty.ADAPTER.redact(builder.view_reports_applet);
      if (builder.view_sales_report != null) builder.view_sales_report = Empty.ADAPTER.redact(builder.view_sales_report);
      if (builder.view_all_disputes != null) builder.view_all_disputes = Empty.ADAPTER.redact(builder.view_all_disputes);
      if (builder.view_dispute != null) builder.view_dispute = Empty.ADAPTER.redact(builder.view_dispute);
      if (builder.view_deposits_applet != null) builder.view_deposits_applet = Empty.ADAPTER.redact(builder.view_deposits_applet);
      if (builder.view_all_deposits != null) builder.view_all_deposits = Empty.ADAPTER.redact(builder.view_all_deposits);
      if (builder.view_customers_applet != null) builder.view_customers_applet = Empty.ADAPTER.redact(builder.view_customers_applet);
      if (builder.view_customer_message_center != null) builder.view_customer_message_center = Empty.ADAPTER.redact(builder.view_customer_message_center);
      if (builder.view_customer_conversation != null) builder.view_customer_conversation = Empty.ADAPTER.redact(builder.view_customer_conversation);
      if (builder.view_items_applet != null) builder.view_items_applet = Empty.ADAPTER.redact(builder.view_items_applet);
      if (builder.create_item != null) builder.create_item = Empty.ADAPTER.redact(builder.create_item);
      if (builder.view_settings_applet != null) builder.view_settings_applet = Empty.ADAPTER.redact(builder.view_settings_applet);
      if (builder.view_bank_account != null) builder.view_bank_account = Empty.ADAPTER.redact(builder.view_bank_account);
      if (builder.view_support_applet != null) builder.view_support_applet = Empty.ADAPTER.redact(builder.view_support_applet);
      if (builder.view_support_message_center != null) builder.view_support_message_center = Empty.ADAPTER.redact(builder.view_support_message_center);
      if (builder.view_tutorials_and_tours != null) builder.view_tutorials_and_tours = Empty.ADAPTER.redact(builder.view_tutorials_and_tours);
      if (builder.view_deposits_settings != null) builder.view_deposits_settings = Empty.ADAPTER.redact(builder.view_deposits_settings);
      if (builder.view_overdue_invoices != null) builder.view_overdue_invoices = Empty.ADAPTER.redact(builder.view_overdue_invoices);
      if (builder.view_free_processing != null) builder.view_free_processing = Empty.ADAPTER.redact(builder.view_free_processing);
      if (builder.activate_account != null) builder.activate_account = Empty.ADAPTER.redact(builder.activate_account);
      if (builder.finish_account_setup != null) builder.finish_account_setup = Empty.ADAPTER.redact(builder.finish_account_setup);
      if (builder.link_bank_account != null) builder.link_bank_account = Empty.ADAPTER.redact(builder.link_bank_account);
      if (builder.view_invoices_add_ons_library_detail != null) builder.view_invoices_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_invoices_add_ons_library_detail);
      if (builder.view_loyalty_add_ons_library_detail != null) builder.view_loyalty_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_loyalty_add_ons_library_detail);
      if (builder.view_gift_cards_add_ons_library_detail != null) builder.view_gift_cards_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_gift_cards_add_ons_library_detail);
      if (builder.view_online_checkout_add_ons_library_detail != null) builder.view_online_checkout_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_online_checkout_add_ons_library_detail);
      if (builder.view_open_tickets_add_ons_library_detail != null) builder.view_open_tickets_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_open_tickets_add_ons_library_detail);
      if (builder.view_cash_management_add_ons_library_detail != null) builder.view_cash_management_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_cash_management_add_ons_library_detail);
      if (builder.view_team_management_add_ons_library_detail != null) builder.view_team_management_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_team_management_add_ons_library_detail);
      if (builder.view_marketing_add_ons_library_detail != null) builder.view_marketing_add_ons_library_detail = Empty.ADAPTER.redact(builder.view_marketing_add_ons_library_detail);
      if (builder.view_add_ons_library_applet_home != null) builder.view_add_ons_library_applet_home = Empty.ADAPTER.redact(builder.view_add_ons_library_applet_home);
      if (builder.view_add_ons_personalized_start != null) builder.view_add_ons_personalized_start = Empty.ADAPTER.redact(builder.view_add_ons_personalized_start);
      // Unknown bytes are dropped last, after all 38 alternatives have been handled.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
