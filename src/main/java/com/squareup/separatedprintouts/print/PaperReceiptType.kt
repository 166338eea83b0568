package com.squareup.separatedprintouts.print

/** The paper receipt printed with the separated printouts: the usual one or the formal one. */
enum class PaperReceiptType {
  NORMAL,
  FORMAL
}
