package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow1.Workflow

/** The secure touch keypad: the buyer's PIN goes to the reader, the keypad shows how far it got. */
interface SecureTouchKeypadWorkflow :
  Workflow<SecureTouchKeypadProps, SecureTouchResult, SecureTouchKeypadScreen>
