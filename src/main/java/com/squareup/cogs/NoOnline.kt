package com.squareup.cogs

import com.squareup.shared.catalog.Catalog

/** The catalog server as [NoCogs] offers it: there is none to talk to. */
class NoOnline : Catalog.Online
