package com.squareup.reviewprompt

/** Decides whether the seller may be asked to review the app now. */
interface ReviewConditionsChecker
