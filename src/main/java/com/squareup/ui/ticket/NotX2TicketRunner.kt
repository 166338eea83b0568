package com.squareup.ui.ticket

/** For devices that aren't the terminal hardware: there is no terminal to keep tickets in step with. */
class NotX2TicketRunner : X2TicketRunner
