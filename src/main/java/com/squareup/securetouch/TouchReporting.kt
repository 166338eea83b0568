package com.squareup.securetouch

/** Reports the screen's touches to a reader that watches them for secure touch pin entry. */
interface TouchReporting
