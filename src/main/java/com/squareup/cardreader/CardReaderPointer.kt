package com.squareup.cardreader

import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t

/** The reader library's handle of one reader, as its features are initialized with. */
class CardReaderPointer(val pointer: SWIGTYPE_p_cr_cardreader_t)
