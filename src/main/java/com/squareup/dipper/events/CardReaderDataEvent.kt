package com.squareup.dipper.events

/** What the device's Bluetooth stack tells of card reader links, apart from the readers' own events. */
abstract class CardReaderDataEvent
