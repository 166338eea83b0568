package com.squareup.reviewprompt

/** Tells the review prompt of the events after which the seller may be asked for a review. */
interface ReviewPromptEventPublisher
