/*
 * Wraps a list of TicketRow results with the sort and search text that produced it, a per-employee
 * count, and sync status flags that are set after construction. The shorter constructors fill in
 * NO_SEARCH and NO_EMPLOYEE. hasError combines the fixable and unfixable unsynced counts with the
 * offline flag.
 */
package com.squareup.tickets;

import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.ReadOnlyCursorList;
import com.squareup.util.ReadOnlyCursorListWrapper;
import com.squareup.util.Strings;

import java.util.Date;

public class TicketRowCursorList extends ReadOnlyCursorListWrapper<TicketRowCursorList.TicketRow> {
  public static final String NO_SEARCH = "";
  /**
   * Sentinel meaning no per-employee count was given; it changes how both count methods split
   * size().
   */
  public static final int NO_EMPLOYEE = -1;

  private final TicketSort sort;
  private final String searchText;
  private int countForCurrentEmployee;

  @SuppressWarnings("unused")
  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> list, TicketSort sort) {
    this(list, sort, NO_SEARCH);
  }

  @SuppressWarnings("unused")
  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> list, TicketSort sort,
      String searchText) {
    this(list, sort, searchText, NO_EMPLOYEE);
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> list, TicketSort sort, String searchText,
      int countForCurrentEmployee) {
    super(list);
    this.sort = sort;
    this.searchText = searchText;
    this.countForCurrentEmployee = countForCurrentEmployee;
  }

  public TicketSort getSort() {
    return sort;
  }

  public String getSearchText() {
    // Null search text is returned as an empty string, while hasSearch treats blank text as no
    // search.
    return Strings.nullToEmpty(searchText);
  }

  public boolean hasSearch() {
    return !Strings.isBlank(searchText);
  }

  public int countForCurrentEmployee() {
    // With NO_EMPLOYEE the whole list counts as the current employee's; otherwise the stored count
    // is returned as is.
    return countForCurrentEmployee == NO_EMPLOYEE ? size() : countForCurrentEmployee;
  }

  public int countForOtherEmployees() {
    // Example: size 10 and a stored count of 4 gives 4 from countForCurrentEmployee and 6 here;
    // with NO_EMPLOYEE this returns 0.
    return countForCurrentEmployee == NO_EMPLOYEE ? 0 : size() - countForCurrentEmployee;
  }

  /**
   * An error has occurred if this device is offline or has unsynced tickets.
   */
  public boolean hasError() {
    return hasUnsyncedFixableTickets() || hasUnsyncedUnfixableTickets() || isOffline();
  }

  /**
   * Whether there are unsynced tickets that can be fixed.
   */
  public boolean hasUnsyncedFixableTickets() {
    return fixableTickets > 0;
  }

  public long getUnsyncableFixableTicketCount() {
    return fixableTickets;
  }

  public void setUnsyncedFixableTicketCount(long count) {
    fixableTickets = count;
  }

  /**
   * Whether there are unsynced tickets that can't be fixed.
   */
  public boolean hasUnsyncedUnfixableTickets() {
    return unfixableTickets > 0;
  }

  public long getUnsyncableUnfixableTicketCount() {
    return unfixableTickets;
  }

  public void setUnsyncedUnfixableTicketCount(long count) {
    unfixableTickets = count;
  }

  /**
   * Both counts start at 0 and stay there until their setters are called, so a new list reports no
   * error unless setOffline(true) is called.
   */
  private long fixableTickets;
  private long unfixableTickets;

  /**
   * Whether the device is offline.
   */
  private boolean isOffline;

  public boolean isOffline() {
    return isOffline;
  }

  public void setOffline(boolean isOffline) {
    this.isOffline = isOffline;
  }

  /**
   * Row view produced by TicketRowCursor; getTimeCreated may return null.
   */
  public interface TicketRow {
    String getName();

    String getId();

    String getEmployeeToken();

    TextModel<String> getEmployeeName();

    long getPriceAmount();

    Date getTimeCreated();

    Date getTimeUpdated();

    OpenTicket getOpenTicket();
  }
}
