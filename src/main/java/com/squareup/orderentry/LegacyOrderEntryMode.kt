package com.squareup.orderentry

/**
 * A mode the order entry applet opens in. This build has no order entry applet
 * ([NoOrderEntryAppletGateway]) and no caller names a mode, so none is declared.
 */
enum class LegacyOrderEntryMode
