package com.squareup.btscan

/** Searches for Bluetooth LE devices (card readers to pair with). */
interface BleScanner : WirelessSearcher
