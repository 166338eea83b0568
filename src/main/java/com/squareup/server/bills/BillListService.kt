package com.squareup.server.bills

/** Retrofit service for bill lists; the logged-in graph provides it, no caller calls it yet. */
interface BillListService
