package com.squareup.opentickets

import shadow.mortar.Scoped

/** Sweeps the open tickets that are no longer used while the main activity's scope is up. */
interface TicketsSweeperManager : Scoped
