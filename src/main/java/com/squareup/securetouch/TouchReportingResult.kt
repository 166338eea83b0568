package com.squareup.securetouch

/** How the reader took a request to turn its touch reporting on or off. */
enum class TouchReportingResult {
  SUCCESS,
  FAILURE
}
