package com.squareup.addons

/** Keeps the add-ons installed on the device up to date. */
interface AddOnsUpdater
