/*
 * Wraps a ticket proto and reads the name, note and owner from the cart's open-ticket feature
 * details, and the seat and item counts from the cart. Each getter gives null, or zero items, when
 * any level of that chain is missing. The client clock version is kept beside the proto, not
 * inside it. saveToBundle and loadFromBundle carry both across a Bundle under one key, with the
 * version stored under that key plus a fixed suffix.
 */
package com.squareup.tickets;

import android.os.Bundle;

import com.squareup.payment.Order;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.tickets.Ticket;

import java.io.IOException;
import java.util.List;

/**
 * An open ticket: a saved cart with its name, note and owner, kept as its {@link Ticket} proto,
 * and the local version of its client clock.
 */
public class OpenTicket {
  private Ticket ticket;
  /**
   * Starts at 0 for createTicket, and is separate from the proto's own client_clock field.
   */
  private long clientClockVersion;

  private OpenTicket(Ticket ticket) {
    this.ticket = ticket;
  }

  public static OpenTicket createTicket(Ticket ticket) {
    return new OpenTicket(ticket);
  }

  /** Returns null when the bundle holds no ticket under the key. */
  public static OpenTicket loadFromBundle(String key, Bundle bundle) {
    // A null bundle and a missing key both give null rather than an exception, while bytes that
    // fail to decode throw.
    byte[] bytes = bundle == null ? null : bundle.getByteArray(key);
    if (bytes == null) return null;
    OpenTicket openTicket;
    try {
      openTicket = new OpenTicket(Ticket.ADAPTER.decode(bytes));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // Bundle.getLong gives 0 when the suffixed key is absent, so ticket bytes saved without a
    // version load with version 0.
    openTicket.clientClockVersion = bundle.getLong(key + "_CLIENT_CLOCK_VERSION");
    return openTicket;
  }

  public void saveToBundle(String key, Bundle bundle) {
    bundle.putByteArray(key, Ticket.ADAPTER.encode(ticket));
    bundle.putLong(key + "_CLIENT_CLOCK_VERSION", clientClockVersion);
  }

  /** Writes the order (without its keypad item) into the ticket's cart. */
  public void updateAndSetWriteOnlyDeletes(Order order, boolean discountApplicationIdEnabled) {
    // Only the cart is swapped; the proto's other fields carry over through newBuilder().
    ticket = ticket.newBuilder().cart(order.getCartProtoForTicket()).build();
  }

  public Cart getCart() {
    return ticket.cart;
  }

  private Cart.FeatureDetails.OpenTicket openTicketDetails() {
    Cart cart = ticket.cart;
    // A shared null-safe step for the getters below: a missing cart or feature_details makes each
    // of them return null.
    return cart == null || cart.feature_details == null ? null : cart.feature_details.open_ticket;
  }

  public IdPair getIdPair() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    return details == null ? null : details.ticket_id_pair;
  }

  public String getName() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    return details == null ? null : details.name;
  }

  public String getNote() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    return details == null ? null : details.note;
  }

  public Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    return details == null ? null : details.predefined_ticket;
  }

  public boolean isPredefinedTicket() {
    return getPredefinedTicket() != null;
  }

  public List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> getProductsOpenedOn() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    return details == null ? null : details.products_opened_on;
  }

  private Employee owner() {
    Cart.FeatureDetails.OpenTicket details = openTicketDetails();
    // A missing ticket_owner or missing details both give null, and so a null token and null
    // names.
    return details == null || details.ticket_owner == null ? null : details.ticket_owner.employee;
  }

  public String getEmployeeToken() {
    Employee owner = owner();
    return owner == null ? null : owner.employee_token;
  }

  public String getEmployeeFirstName() {
    Employee owner = owner();
    return owner == null ? null : owner.first_name;
  }

  public String getEmployeeLastName() {
    Employee owner = owner();
    return owner == null ? null : owner.last_name;
  }

  /** The seats (covers) of the ticket's cart that are in use. */
  public int getEnabledSeatCount() {
    Cart cart = ticket.cart;
    // Seating goes in as null when the cart or its feature details are missing. The count is the
    // size of the enabled seat list built from it.
    return new com.squareup.payment.OrderSeatingHandler(
        cart == null || cart.feature_details == null ? null : cart.feature_details.seating)
        .getEnabledSeats().size();
  }

  public int getItemsCount() {
    Cart cart = ticket.cart;
    // No cart or no line_items counts as 0; otherwise each itemization counts once, so three
    // itemizations give 3.
    return cart == null || cart.line_items == null ? 0 : cart.line_items.itemization.size();
  }

  public long getClientClockVersion() {
    return clientClockVersion;
  }

  public void setClientClockVersion(long clientClockVersion) {
    this.clientClockVersion = clientClockVersion;
  }

  public Ticket getTicketProtoWithoutClientClock() {
    // Returns a copy with client_clock unset; the held ticket keeps its clock.
    return ticket.newBuilder().client_clock(null).build();
  }
}
