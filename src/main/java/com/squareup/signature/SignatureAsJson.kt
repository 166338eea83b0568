package com.squareup.signature

/** A drawn signature as the JSON of its strokes, as a tender sends it to the server. */
typealias SignatureAsJson = String
