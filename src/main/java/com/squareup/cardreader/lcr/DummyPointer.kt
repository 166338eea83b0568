package com.squareup.cardreader.lcr

/**
 * A card reader handle at address 0, for code that must hand one on where no native reader stands
 * behind it.
 */
fun getDummyPointer(): SWIGTYPE_p_cr_cardreader_t = SWIGTYPE_p_cr_cardreader_t(0, false)
