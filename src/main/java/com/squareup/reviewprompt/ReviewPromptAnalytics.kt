package com.squareup.reviewprompt

/** Logs the seller's answers to the review prompt. */
interface ReviewPromptAnalytics
