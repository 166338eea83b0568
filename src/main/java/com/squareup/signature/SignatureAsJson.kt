package com.squareup.signature

/** A buyer's signature as the JSON of its strokes, as the server stores it. */
data class SignatureAsJson(val json: String)
