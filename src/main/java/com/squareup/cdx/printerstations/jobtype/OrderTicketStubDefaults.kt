package com.squareup.cdx.printerstations.jobtype

/** A new printer station starts with ticket stubs off, as its other job types do. */
internal fun isPrintStubsOnNewPrintersEnabled() =
  OnOffPrinterStationJobType(enabled = false, key = "OrderTicketStub")
