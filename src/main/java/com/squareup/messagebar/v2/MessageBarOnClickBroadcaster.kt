package com.squareup.messagebar.v2

/** Tells the app what a tap on the message bar asks for (see [MessageBarOnClickIntent]). */
interface MessageBarOnClickBroadcaster
