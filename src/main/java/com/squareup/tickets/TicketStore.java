package com.squareup.tickets;

/** The store of open tickets. */
public interface TicketStore {
  /** Which tickets an employee may see. */
  enum EmployeeAccess {
  }
}
