package com.squareup.ui.ticket

/** Keeps open tickets in step with the seller's terminal hardware (X2), where there is one. */
interface X2TicketRunner
