package com.squareup.cardreader.ble

import com.squareup.btscan.WirelessSearcher

/** Searches for Bluetooth LE card readers to pair with, for the legacy reader stack. */
interface BleScanner : WirelessSearcher
