package com.squareup.server.messages

/** A message for the seller's message center, as the server sends it and the app keeps it. */
class Message
