package com.squareup.container

import com.squareup.workflow.pos.SoftInputMode

/** A key whose screen wants the keyboard handled as [softInputMode] on phones. */
interface HasSoftInputModeForPhone {
  val softInputMode: SoftInputMode
}
