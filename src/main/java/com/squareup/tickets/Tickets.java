package com.squareup.tickets;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.payment.Order;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import shadow.mortar.bundler.Bundler;

public interface Tickets {

  /**
   * Supplied by the caller of voidTickets and applied to one ticket at a time; it returns an
   * IdPair for that ticket.
   */
  interface VoidHandler {
    IdPair voidTicket(OpenTicket ticket);
  }

  /**
   * Passed to the voidTickets callback. The constructor is package-private, so only classes in
   * com.squareup.tickets can create one.
   */
  class VoidResults {
    public final int voidedCount;
    VoidResults(int voidedCount) {
      this.voidedCount = voidedCount;
    }
  }

  /**
   * Supplied by the caller of compTickets and applied to one ticket at a time; it returns an
   * IdPair for that ticket.
   */
  interface CompHandler {
    IdPair compTicket(OpenTicket ticket);
  }

  /**
   * Passed to the compTickets callback; compedCount is the number of tickets comped.
   */
  class CompResults {
    public final int compedCount;
    CompResults(int compedCount) {
      this.compedCount = compedCount;
    }
  }

  /**
   * Passed to the callbacks of the three merge methods. The two-argument constructor always sets
   * canceledDueToClosedTicket to false.
   */
  class MergeResults {
    public final String ticketName;
    public final int mergedCount;
    public final boolean canceledDueToClosedTicket;

    MergeResults(String ticketName, int mergedCount) {
      this.ticketName = ticketName;
      this.mergedCount = mergedCount;
      this.canceledDueToClosedTicket = false;
    }

    /**
     * Use this form to report a merge that was canceled because a ticket had been closed.
     */
    MergeResults(String ticketName, int mergedCount, boolean canceledDueToClosedTicket) {
      this.ticketName = ticketName;
      this.mergedCount = mergedCount;
      this.canceledDueToClosedTicket = canceledDueToClosedTicket;
    }
  }

  /** Add a ticket and lock it. */
  OpenTicket addTicketAndLock(Date date, Cart cart, String employeeToken);

  /**
   * Add an empty ticket based on a ticket template and lock it.
   */
  OpenTicket addEmptyTicketAndLock(String ticketName, String definitionId,
      TicketGroup group, TicketTemplate template, EmployeeInfo employeeInfo,
      Date serverTimestamp, String deviceToken);

  /**
   * Adds a ticket for {@code cart}.
   */
  void addTicket(Date date, Cart cart);

  /**
   * Retrieves the ticket counts.
   */
  void getTicketCounts(String employeeToken, TicketsCallback<TicketCounter> callback);

  /**
   * Retrieves the tickets of a ticket group.
   */
  void getGroupTicketList(String ticketGroupId, TicketSort ticketSort, String defaultOwnerEmployeeToken,
      String searchTextOrNull, TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /**
   * Retrieves a custom list of tickets.
   */
  void getCustomTicketList(TicketSort ticketSort, String searchTextOrNull,
      String employeeToken, TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /**
   * Get a list of tickets, sorted according to {@code sort}.
   * @param ticketIds Which tickets to get.
   * @param sort What sort to use.
   */
  void getTicketList(List<String> ticketIds,
      TicketSort sort,
      String searchTextOrNull, String employeeToken, TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /**
   * Merges the contents of {@code order} into a ticket.
   */
  void additiveMergeToTicket(String newTicketName, Order order, Res res,
      TicketsCallback<MergeResults> callback);

  /**
   * Merges all tickets named by {@code ticketCodes} into {@code mergeToTicketCode}.
   */
  void mergeTicketsToExisting(List<String> ticketCodes, String mergeToTicketCode, Order order,
      Res res, TicketsCallback<MergeResults> callback);

  /**
   * Merges all tickets contained in {@code ticketCodes} into {@code newTicket}.
   */
  void mergeTicketsToNew(List<String> ticketCodes, OpenTicket newTicket, Order order, Res res,
      TicketsCallback<MergeResults> callback);

  /** Deletes the given tickets. */
  void deleteTickets(List<String> ticketCodes);

  /**
   * Deletes a ticket and unlocks it.
   */
  void deleteTicketAndUnlock(OpenTicket ticket, String employeeToken);

  /** Void all of the specified tickets and report the number voided. */
  void voidTickets(List<String> ticketCodes,
      VoidHandler voidHandler, TicketsCallback<VoidResults> callback);

  /** Comp all of the specified tickets and report the number comped. */
  void compTickets(List<String> ticketCodes, CompHandler compHandler,
      TicketsCallback<CompResults> callback);

  /**
   * Reassigns the listed tickets to the employee "to". There is no callback or return value, so
   * the caller learns nothing about the outcome.
   */
  void transferOwnership(List<String> ticketCodes, EmployeeInfo to);

  /**
   * Updates a ticket and then unlocks it.
   */
  void updateTicketAndUnlock(OpenTicket ticket, String employeeToken);

  /**
   * Updates a ticket and does not unlock it.
   */
  void updateTicketAndMaintainLock(OpenTicket ticket, String employeeToken);

  /**
   * Closes a ticket and unlocks it.
   */
  void closeTicketAndUnlock(OpenTicket ticket, IdPair tenderIdPair,
      Ticket.CloseEvent.CloseReason closeReason, String employeeToken);

  /**
   * Gets a ticket and locks it.
   */
  void getTicketAndLock(String ticketCode, String employeeToken,
      TicketsCallback<OpenTicket> callback);

  /**
   * Unlocks a ticket.
   */
  void unlock(String ticketCode, String employeeToken);

  /**
   * Updates the terminal id associated with a ticket.
   */
  void updateTerminalId(String clientId, IdPair pair);

  /**
   * A debug method for closing all currently open tickets.
   */
  void debugCloseAllTickets();

  /**
   * Reports the number of unsynced tickets.
   */
  void getUnsyncedTicketCount(TicketsCallback<Integer> callback);

  /**
   * Returns the number of remote unsynced tickets that can be fixed.
   */
  long getRemoteUnsyncedFixableTicketCount();

  /**
   * Returns the number of remote unsynced tickets that can't be fixed.
   */
  long getRemoteUnsyncedUnfixableTicketCount();

  /**
   * Emits lists of local ticket changes. NoTickets returns a stream that never emits.
   */
  Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated();

  /**
   * Methods kept apart from the main Tickets methods. NoTickets implements both interfaces.
   */
  interface InternalTickets {
    /**
     * NoTickets throws here instead of returning a broker.
     */
    TicketsBroker getBroker();

    /**
     * Deletes expired closed tickets.
     */
    void deleteExpiredClosedTickets();

    /**
     * Processes the tickets of a list response.
     */
    void processListResponse(List<OpenTicket> openTickets, TicketsCallback<Boolean> callback);

    /**
     * Processes the ticket of an update response.
     */
    void processUpdateResponse(OpenTicket openTicket);

    /**
     * Retrieves the tickets with a nonzero client clock.
     */
    void retrieveNonzeroClientClockTickets(TicketsCallback<TicketRowCursorList> callback);

    /**
     * Retrieves TicketInfo objects for the local tickets.
     */
    void retrieveTicketInfo(TicketsCallback<List<TicketInfo>> callback);

    /**
     * Stores the values that getRemoteUnsyncedFixableTicketCount and
     * getRemoteUnsyncedUnfixableTicketCount return. NoTickets discards them.
     */
    void setRemoteUnsyncedFixableTicketCount(long count);

    void setRemoteUnsyncedUnfixableTicketCount(long count);

    void close();
  }

  /**
   * Gives the Mortar bundle key and the save and load hooks for this store's scope state.
   */
  Bundler getBundler();
}
