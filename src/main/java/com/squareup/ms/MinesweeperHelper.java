/*
 * Relays Minesweeper frames to the server and back, and turns Minesweeper log and failure
 * callbacks into crash breadcrumbs and remote warnings. passDataToServer sends each frame together
 * with the saved ticket. On success it stores any new ticket before handing any returned frame
 * back to the same Minesweeper instance, and failures are only logged.
 */
package com.squareup.ms;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.flipper.GetTicketRequest;
import com.squareup.protos.client.flipper.SealedTicket;
import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.util.Clock;
import com.squareup.util.Logs;

import javax.inject.Inject;

import okio.ByteString;

public class MinesweeperHelper implements Minesweeper.DataListener, Minesweeper.MinesweeperLogger {

  private final MinesweeperService minesweeperService;
  private final MinesweeperTicket minesweeperTicket;
  private final Analytics analytics;
  private final Clock clock;

  @Inject public MinesweeperHelper(MinesweeperService minesweeperService,
      MinesweeperTicket minesweeperTicket, Analytics analytics, Clock clock) {
    this.minesweeperService = minesweeperService;
    this.minesweeperTicket = minesweeperTicket;
    this.analytics = analytics;
    this.clock = clock;
  }

  @Override public void passDataToServer(byte[] msFrame, Minesweeper minesweeper) {
    GetTicketRequest.Builder getTicketBuilder = new GetTicketRequest.Builder()
        .ms_frame(ByteString.of(msFrame));
    SealedTicket currentTicket = minesweeperTicket.getTicket();
    // A saved ticket without ciphertext is reported to analytics and left out of the request, so
    // the frame is still sent, just without a ticket.
    if (currentTicket != null) {
      if (currentTicket.ciphertext == null) {
        analytics.logError(RegisterErrorName.FLIPPER_INVALID_SAVED_TICKET);
      } else {
        getTicketBuilder.current_ticket(currentTicket);
      }
    }
    minesweeperService.sendMinesweeperFrame(getTicketBuilder.build())
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(response -> {
          if (response.new_ticket != null) {
            // Only the server's lifetime is kept; creation and expiration are re-based on the
            // local clock. Example: server creation 1000 and expiration 61000 give a lifetime of
            // 60000, so at local time 5000 the saved ticket runs from 5000 to 65000.
            final long lifetime = response.new_ticket.expiration - response.new_ticket.creation;
            final long now = clock.getCurrentTimeMillis();
            final SealedTicket ticketToSave = new SealedTicket.Builder().creation(now)
                .expiration(now + lifetime)
                .ciphertext(response.new_ticket.ciphertext)
                .key_index(response.new_ticket.key_index)
                .build();
            minesweeperTicket.setTicket(ticketToSave);
          }
          if (response.ms_frame != null) {
            minesweeper.passDataToMinesweeper(response.ms_frame.toByteArray());
          }
        }, error -> SuccessOrFailureLogger.logFailure(error, "PassData")));
  }

  @Override public void logMinesweeperEvent(String message) {
    Breadcrumb.drop("MINESWEEPER - " + message);
  }

  @Override
  public void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType,
      Throwable throwable) {
    // The breadcrumb and the remote warning carry the same text: the error type followed by the
    // full stack trace.
    String message =
        String.format("Minesweeper error: %s\n%s", errorType, Logs.getStackTraceString(throwable));
    Breadcrumb.drop("MINESWEEPER - " + message);
    RemoteLog.w(throwable, message);
  }
}
