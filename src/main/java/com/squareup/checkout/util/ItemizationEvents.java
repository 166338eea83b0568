/*
 * Creates Itemization.Event protos that record actions on cart items: creation, delete, void,
 * comp, uncomp, discount add and remove, and split. Each one goes through a single private builder
 * that stamps the type, the current time, a fresh random client id and, when known, the creating
 * employee. itemWithEvent then attaches such an event to a CartItem.
 */
package com.squareup.checkout.util;

import com.squareup.checkout.CartItem;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization.Event;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Preconditions;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

public class ItemizationEvents {

  public static Event creationEvent(Employee employee) {
    return eventBuilder(Event.EventType.CREATION, employee).build();
  }

  /**
   * Calls created_at a second time after eventBuilder already set it to now, so the later value
   * from tryBuildISO8601Date(date) replaces the current time.
   */
  public static Event creationEvent(Employee employee, Date date) {
    return eventBuilder(Event.EventType.CREATION, employee)
        .created_at(ISO8601Dates.tryBuildISO8601Date(date))
        .build();
  }

  public static Event deleteEvent(Employee employee) {
    return eventBuilder(Event.EventType.DELETE, employee).build();
  }

  /**
   * Void and comp reasons pass through Preconditions.nonNull with the labels void-reason and
   * comp-reason. The discount events below pass the reason on unchecked, so null is accepted
   * there.
   */
  public static Event voidEvent(Employee employee, String reason) {
    return eventBuilder(Event.EventType.VOID, employee).reason(Preconditions.nonNull(reason,
        "void-reason")).build();
  }

  public static Event compEvent(Employee employee, String reason) {
    return eventBuilder(Event.EventType.COMP, employee).reason(Preconditions.nonNull(reason,
        "comp-reason")).build();
  }

  public static Event uncompEvent(Employee employee) {
    return eventBuilder(Event.EventType.UNCOMP, employee).build();
  }

  public static Event discountAddEvent(final Employee employee, String reason) {
    return eventBuilder(Event.EventType.DISCOUNT, employee).reason(reason).build();
  }

  public static Event discountRemoveEvent(final Employee employee,
      final String reason) {
    return eventBuilder(Event.EventType.REMOVE_DISCOUNT, employee).reason(reason).build();
  }

  /**
   * Records one SPLIT event listing two child itemizations, first item then second. Each pairs the
   * item's own idPair with a ticket IdPair whose client_id is newTicketId, so both children point
   * to the same new ticket.
   */
  public static Event splitEvent(Employee employee, CartItem firstCartItem,
                                 CartItem secondCartItem, String newTicketId) {
    return eventBuilder(Event.EventType.SPLIT, employee)
        .split_event_details(new Event.SplitEventDetails.Builder()
            .child_itemization(Arrays.asList(splitChildItemization(firstCartItem.idPair, newTicketId),
                splitChildItemization(secondCartItem.idPair, newTicketId)))
            .build())
        .build();
  }

  /**
   * Returns a CartItem rebuilt from item via buildUpon() with addEvent(event) applied.
   */
  public static CartItem itemWithEvent(CartItem item, Event event) {
    return item.buildUpon().addEvent(event).build();
  }

  /**
   * Every event gets a new UUID as its client_id, so two calls with identical arguments still
   * yield distinct event ids.
   */
  private static Event.Builder eventBuilder(Event.EventType type, Employee employee) {
    Event.Builder builder = new Event.Builder()
        .event_type(type)
        .created_at(ISO8601Dates.now())
        .event_id_pair(new IdPair.Builder()
            .client_id(UUID.randomUUID().toString())
            .build());

    // Only real employees are recorded as the event's creator.
    if (employee != null
        && employee != EmployeeInfo.EMPTY_EMPLOYEE_PROTO) {
      // The empty-employee check compares by reference, so only the
      // EmployeeInfo.EMPTY_EMPLOYEE_PROTO instance itself is skipped.
      builder.creator_details(new CreatorDetails.Builder().employee(employee).build());
    }

    return builder;
  }

  private static Event.SplitEventDetails.ChildItemization splitChildItemization(
      final IdPair itemIdPair, String newTicketId) {
    return new Event.SplitEventDetails.ChildItemization.Builder()
        .ticket_id_pair(
            new IdPair.Builder().client_id(newTicketId).build())
        .child_itemization_id_pair(itemIdPair)
        .build();
  }
}
