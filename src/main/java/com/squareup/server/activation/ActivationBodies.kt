package com.squareup.server.activation

/** The seller's answers to the activation questions. */
class AnswersBody

/** The application for activation. */
class ApplyBody

/** More information the server asked for after an application. */
class ApplyMoreInfoBody
