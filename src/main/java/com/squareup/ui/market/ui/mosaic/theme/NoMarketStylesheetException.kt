package com.squareup.ui.market.ui.mosaic.theme

/**
 * Exception when you try to use [stylesheet] but there's no such stylesheet defined in your
 * market theme.
 *
 * Make sure you have added the stylesheet you accessed to the theme data.
 *
 * @param stylesheetName Name of the stylesheet that triggers the exception.
 */
class NoMarketStylesheetException(stylesheetName: String) :
    Exception("Can't load $stylesheetName, please check your market theme setting")
