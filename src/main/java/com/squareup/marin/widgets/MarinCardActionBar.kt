package com.squareup.marin.widgets

/**
 * The action bar of a screen shown as a card. Its own type lets a card's component share one
 * (see [MarinCardActionBarModule]) beside the [MarinActionBar] of the screen under it.
 */
class MarinCardActionBar : MarinActionBar()
