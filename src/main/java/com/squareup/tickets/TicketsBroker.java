/*
 * Moves open tickets between the local ticket store and the remote tickets service. listTickets
 * reads the ticket infos held locally and sends them in a list request. It then hands the
 * converted server tickets and the incompatible-ticket counts back to the local store.
 * updateTicket sends one ticket and passes the server's copy back to the store, and
 * updateUnsyncedTickets calls updateTicket for every stored ticket with a nonzero client clock.
 * The local store is the shared state at both ends, and each network result arrives asynchronously
 * through an Rx subscription.
 */
package com.squareup.tickets;

import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.log.tickets.UnsyncedTicketsUploaded;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.v2.ListRequest;
import com.squareup.protos.client.tickets.v2.ListResponse;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.protos.client.tickets.v2.UpdateRequest;
import com.squareup.protos.client.tickets.v2.UpdateResponse;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.tickets.TicketsService;
import com.squareup.util.LockWithTimeout;
import com.squareup.wire.Wire;

import java.util.LinkedList;
import java.util.List;

import shadow.timber.log.Timber;

public class TicketsBroker {
  /**
   * Sent as include_omitted_open_tickets on every list request; nothing changes it, so each list
   * request asks for omitted open tickets.
   */
  private static final boolean OMITTED_TICKETS_STATE = true;
  private final OpenTicketsLogger ticketsLogger;
  private final TicketsService ticketsService;
  private final Tickets.InternalTickets localTickets;

  TicketsBroker(OpenTicketsLogger ticketsLogger, TicketsService ticketsService,
      Tickets.InternalTickets localTickets) {
    this.ticketsLogger = ticketsLogger;
    this.ticketsService = ticketsService;
    this.localTickets = localTickets;
  }

  /**
   * Works in two asynchronous hops: first the local store lookup, then the network call. callback
   * is reached through processListResponse on success, or directly with false on a network, server
   * or client error. When lock is not null it is released once the request is built, so it covers
   * only the read of local ticket infos and not the network round trip.
   */
  public void listTickets(final TicketsCallback<Boolean> callback, final String dataCenterHint,
      final LockWithTimeout lock) {
    Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Hitting local store to get ticket infos for list request.");
    localTickets.retrieveTicketInfo(ticketInfo -> {
      List<TicketInfo> knownTicketInfo = ticketInfo.get();
      Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Requesting list tickets with %d ticket infos.",
          knownTicketInfo.size());

      ListRequest request = new ListRequest.Builder()
          .known_ticket_info(knownTicketInfo)
          .include_omitted_open_tickets(OMITTED_TICKETS_STATE)
          .data_center_hint(dataCenterHint)
          .build();

      if (lock != null) {
        lock.unlock();
      }

      ticketsService.listTickets(request)
          .successOrFailure()
          .subscribe(response -> {
            if (response instanceof SuccessOrFailure.HandleSuccess) {
              ListResponse listResponse =
                  ((ListResponse) ((SuccessOrFailure.HandleSuccess) response).getResponse());
              // Absent count fields read as 0 instead of null, so the setters below always get a
              // number.
              long remoteFixableCount = Wire.get(listResponse.incompatible_ticket_count_fixable_via_upgrade, 0L);
              long remoteUnfixableCount = Wire.get(listResponse.incompatible_ticket_count_unfixable, 0L);
              int ticketCount = listResponse.ticket.size();

              Timber.tag("TicketsBroker").d(
                  "[Ticket_Broker_List] Received response of %d tickets from smart list tickets response. %d remote unsyced fixable tickets, %d remote unsyced unfixable tickets, .",
                  ticketCount, remoteFixableCount, remoteUnfixableCount);

              ticketsLogger.startListResponseToTicketList(ticketCount);

              localTickets.setRemoteUnsyncedFixableTicketCount(remoteFixableCount);
              localTickets.setRemoteUnsyncedUnfixableTicketCount(remoteUnfixableCount);

              // The server's Ticket protos are converted to OpenTicket in their original order,
              // and callback goes along so the store decides when to report the result.
              localTickets.processListResponse(toOpenTickets(listResponse.ticket), callback);
            } else {
              ReceivedResponse result = ((SuccessOrFailure.ShowFailure) response).getReceived();
              // A rejected response only has its status title and description logged; callback is
              // not called in this branch or in the last, unclassified failure branch.
              if (result instanceof ReceivedResponse.Okay.Rejected) {
                ListResponse rejectedListResponse =
                    (ListResponse) ((ReceivedResponse.Okay.Rejected) result).getResponse();
                Timber.tag("TicketsBroker").d("[Ticket_Broker_List] ERROR : %s | %s",
                    rejectedListResponse.status.localized_title, rejectedListResponse.status.localized_description);
              } else if (result instanceof ReceivedResponse.Error) {
                Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Network/Server/Client error! Executing callback on main thread...");
                callback.call(TicketsResults.of(false));
              } else {
                SuccessOrFailureLogger.logFailure(response, "[Ticket_Broker_List]");
              }
            }
          });
    });
  }

  void updateTicket(final OpenTicket ticket) {
    // Captured before the request, so the result is tagged with the version the ticket had when
    // the update was asked for, even if the ticket's own value changes while the request is in
    // flight.
    final long snapshot = ticket.getClientClockVersion();
    Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Requesting to update %s with %s itemizations.", ticket.getName(),
        ticket.getItemsCount());

    // The request carries the ticket proto without its client clock; the clock is set again
    // locally from snapshot once the response arrives.
    UpdateRequest request = new UpdateRequest.Builder()
        .ticket(ticket.getTicketProtoWithoutClientClock())
        .build();

    ticketsService.updateTicket(request).successOrFailure().subscribe(result -> {
      if (result instanceof SuccessOrFailure.HandleSuccess) {
        UpdateResponse updateResponse =
            ((UpdateResponse) ((SuccessOrFailure.HandleSuccess) result).getResponse());

        OpenTicket receivedTicket = OpenTicket.createTicket(updateResponse.ticket);
        receivedTicket.setClientClockVersion(snapshot);
        // Both line_items and itemization can be null on the returned cart, so each is checked
        // before the size is read for the log.
        if (receivedTicket.getCart().line_items != null && receivedTicket.getCart().line_items.itemization != null) {
          Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Server returned ticket %s with %s itemizations.",
              receivedTicket.getName(), receivedTicket.getCart().line_items.itemization.size());
        } else {
          Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Server returned ticket %s with no itemizations.",
              receivedTicket.getName());
        }

        localTickets.processUpdateResponse(receivedTicket);
      } else {
        ReceivedResponse receivedResponse = ((SuccessOrFailure.ShowFailure) result).getReceived();
        if (receivedResponse instanceof ReceivedResponse.Okay.Rejected) {
          UpdateResponse rejectedUpdate =
              (UpdateResponse) ((ReceivedResponse.Okay.Rejected) receivedResponse).getResponse();
          Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] ERROR : %s | %s",
              rejectedUpdate.status.localized_title, rejectedUpdate.status.localized_description);
        } else {
          SuccessOrFailureLogger.logFailure(result, "[Ticket_Broker_Update]");
        }
      }
    });
  }

  /**
   * Each unsynced ticket gets its own updateTicket call. The calls are fired one after another
   * without waiting, so responses can return in any order and each is handled alone. An empty
   * result still logs an UnsyncedTicketsUploaded event with a count of 0.
   */
  public void updateUnsyncedTickets() {
    localTickets.retrieveNonzeroClientClockTickets(ticket -> {
      TicketRowCursorList nonzeroTickets = ticket.get();
      int nonzeroTicketNumber = nonzeroTickets.size();
      Timber.tag("TicketsBroker").d("[Ticket_Broker_Update_Unsynced] Found %d tickets that are unsynced.", nonzeroTicketNumber);

      ticketsLogger.logTicketAction(new UnsyncedTicketsUploaded(nonzeroTicketNumber));

      for (TicketRowCursorList.TicketRow ticketRow : nonzeroTickets) {
        OpenTicket openTicket = ticketRow.getOpenTicket();
        Timber.tag("TicketsBroker").d("[Ticket_Broker_Update_Unsynced] Requesting to update %s with local version %d",
            openTicket.getName(), openTicket.getClientClockVersion());
        updateTicket(openTicket);
      }
    });
  }

  /**
   * Builds a new list with one OpenTicket per proto, in the same order; an empty input gives an
   * empty list.
   */
  private static List<OpenTicket> toOpenTickets(List<Ticket> tickets) {
    List<OpenTicket> openTickets = new LinkedList<>();
    for (Ticket ticket : tickets) {
      openTickets.add(OpenTicket.createTicket(ticket));
    }
    return openTickets;
  }
}
