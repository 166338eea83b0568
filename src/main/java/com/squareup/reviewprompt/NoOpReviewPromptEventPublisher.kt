package com.squareup.reviewprompt

/** For apps that never ask for a review. */
object NoOpReviewPromptEventPublisher : ReviewPromptEventPublisher
