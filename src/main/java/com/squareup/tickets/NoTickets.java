/*
 * Stands in for the ticket store when tickets are not available, with no state of its own. The two
 * methods that create a ticket and getBroker throw IllegalStateException. Every other void method
 * does nothing and never invokes its callback, so a caller waiting on a TicketsCallback gets no
 * result. Value-returning queries answer with empties: zero unsynced counts, an Observable that
 * never emits, and a Bundler that saves and restores nothing.
 */
package com.squareup.tickets;

import android.os.Bundle;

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

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * One instance satisfies both the public and the internal ticket interfaces.
 */
public class NoTickets implements Tickets, Tickets.InternalTickets {

  /**
   * Injectable no-argument constructor; there are no fields to set up.
   */
  @Inject NoTickets() { }

  /**
   * Throws instead of returning a ticket, so a caller that reaches this fails at once rather than
   * holding a null OpenTicket.
   */
  @Override public OpenTicket addTicketAndLock(Date date, Cart cart, String employeeToken) {
    throw new IllegalStateException("Cannot addTicketAndLock");
  }

  @Override public OpenTicket addEmptyTicketAndLock(String ticketName, String definitionId,
      TicketGroup group, TicketTemplate template, EmployeeInfo employeeInfo, Date serverTimestamp,
      String deviceToken) {

    // Same rule as addTicketAndLock: none of the arguments are read and the call always throws.
    throw new IllegalStateException("Cannot addEmptyTicketAndLock");
  }

  @Override public void addTicket(Date date, Cart cart) {
    // No-op.
  }

  /**
   * The callback is dropped without being called, so no MergeResults ever arrive.
   */
  @Override public void additiveMergeToTicket(String newName, Order order, Res res,
      TicketsCallback<MergeResults> callback) {
    // No-op.
  }

  @Override public void close() {
    // No-op.
  }

  @Override public void closeTicketAndUnlock(OpenTicket ticket, IdPair tenderPair,
      Ticket.CloseEvent.CloseReason closeReason, String employeeToken) {
   // No-op.
  }

  @Override public void compTickets(List<String> ticketCodes,
      CompHandler compHandler,
      TicketsCallback<CompResults> callback) {
    // No-op.
  }

  @Override public void debugCloseAllTickets() {
    // No-op.
  }

  @Override public void deleteExpiredClosedTickets() {
    // No-op.
  }

  @Override public void deleteTicketAndUnlock(OpenTicket ticket, String employeeToken) {
    // No-op.
  }

  @Override public void deleteTickets(List<String> ticketCodes) {
    // No-op.
  }

  @Override public void getCustomTicketList(TicketSort ticketSort, String searchString,
      String employeeToken, TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback) {
    // No-op.
  }

  @Override public void getGroupTicketList(String ticketGroupId, TicketSort sort,
      String ownerToken, String searchString, TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback) {
    // No-op.
  }

  @Override public void getTicketAndLock(String ticketId, String employeeToken,
      TicketsCallback<OpenTicket> callback) {
    // No-op.
  }

  @Override public void getTicketCounts(String groupId,
      TicketsCallback<TicketCounter> callback) {
    // No-op.
  }

  @Override public void getTicketList(List<String> ticketCodes, TicketSort ticketSort,
      String searchText, String employeeToken,
      TicketStore.EmployeeAccess employeeAccess, TicketsCallback<TicketRowCursorList> callback) {
    // No-op.
  }

  /**
   * The callback is never called, so a caller waiting on an unsynced count receives nothing, not
   * zero.
   */
  @Override public void getUnsyncedTicketCount(TicketsCallback<Integer> callback) {
    // No-op.
  }

  @Override public void mergeTicketsToExisting(List<String> ticketCodes,
      String mergeToTicketCode, Order order, Res res,
      TicketsCallback<MergeResults> callback) {
    // No-op.
  }

  @Override public void mergeTicketsToNew(List<String> ticketCodes, OpenTicket newTicket,
      Order order, Res res, TicketsCallback<MergeResults> callback) {
    // No-op.
  }

  @Override public void processListResponse(List<OpenTicket> tickets,
      TicketsCallback<Boolean> callback) {
    // No-op.
  }

  @Override public void processUpdateResponse(OpenTicket ticket) {
    // No-op.
  }

  @Override public void transferOwnership(List<String> tickets, EmployeeInfo destination) {
    // No-op.
  }

  @Override public void unlock(String ticketId, String employeeToken) {
    // No-op.
  }

  @Override public void updateTerminalId(String ticketId, IdPair pair) {
    // No-op.
  }

  @Override public void updateTicketAndMaintainLock(OpenTicket ticket, String employeeToken) {
    // No-op.
  }

  @Override public void updateTicketAndUnlock(OpenTicket ticket, String employeeToken) {
    // No-op.
  }

  @Override public void voidTickets(List<String> ticketCodes, VoidHandler voidHandler,
      TicketsCallback<VoidResults> callback) {
    // No-op.
  }

  @Override public void retrieveNonzeroClientClockTickets(
      TicketsCallback<TicketRowCursorList> callback) {
    // No-op.
  }

  @Override public void retrieveTicketInfo(TicketsCallback<List<TicketInfo>> callback) {
    // No-op.
  }

  /**
   * Throws because there is no broker here; getBroker belongs to InternalTickets.
   */
  @Override public TicketsBroker getBroker() {
    throw new IllegalStateException("Cannot getBroker");
  }

  @Override
  public Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated() {
    // Observable.never emits nothing and never completes, so subscribers stay subscribed without
    // receiving any update events.
    return Observable.never();
  }

  @Override public Bundler getBundler() {
    // A new Bundler is built on each call; its lifecycle hooks all do nothing, so no ticket state
    // is written to or read from the Bundle.
    return new Bundler() {
      @Override public String getMortarBundleKey() {
        // Key under which Mortar registers this bundler within a scope.
        return "NoTickets";
      }

      @Override public void onEnterScope(MortarScope scope) {
        // No-op.
      }

      @Override public void onSave(Bundle outBundle) {
        // No-op.
      }

      @Override public void onLoad(Bundle inBundle) {
        // No-op.
      }

      @Override public void onExitScope() {
        // No-op.
      }
    };
  }

  @Override public long getRemoteUnsyncedFixableTicketCount() {
    // Always zero, since the matching setter discards its value.
    return 0;
  }

  @Override public long getRemoteUnsyncedUnfixableTicketCount() {
    return 0;
  }

  /**
   * The value is discarded, so both getters keep returning zero.
   */
  @Override public void setRemoteUnsyncedFixableTicketCount(long unsyncedTicketCount) {
    // No-op.
  }

  @Override public void setRemoteUnsyncedUnfixableTicketCount(long unsyncedTicketCount) {
    // No-op.
  }
}
