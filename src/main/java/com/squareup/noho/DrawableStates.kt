package com.squareup.noho

import com.squareup.sdk.reader.api.R

/** The drawable state of an edit row whose content is wrong. */
internal val ERROR_DRAWABLE_STATE = intArrayOf(R.attr.state_error)

/** The drawable state of an edit row whose content was checked and is right. */
internal val VALIDATED_DRAWABLE_STATE = intArrayOf(R.attr.state_validated)
