package com.squareup.addons

import javax.inject.Inject

/** For apps that install no add-ons. */
class NoOpAddOnsUpdater @Inject constructor() : AddOnsUpdater
