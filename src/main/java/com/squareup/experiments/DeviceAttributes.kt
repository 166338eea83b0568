package com.squareup.experiments

/** The attributes of this device that experiments target; its members come with their callers. */
interface DeviceAttributes
