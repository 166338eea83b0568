package com.squareup.prices

/** The taxes the tax engine matched to an order's items; its members come with their callers. */
class TaxEngineServiceResult
