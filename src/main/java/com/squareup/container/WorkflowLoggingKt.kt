/*
 * Builds readable log names for workflow sessions. A session's name comes from its identifier,
 * with its render key in parentheses when that key is not empty. logParents walks up the parent
 * chain and joins each ancestor's name with " < ". Identifiers are named through their KClass or
 * KType, and type arguments are named recursively.
 */
@file:JvmName("WorkflowLoggingKt")

package com.squareup.container

import com.squareup.util.Objects
import com.squareup.workflow1.WorkflowIdentifier
import com.squareup.workflow1.WorkflowInterceptor.WorkflowSession as Session
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal fun Session.toLoggingName(): String =
  if (renderKey.isEmpty()) identifier.toLoggingName()
  else "${identifier.toLoggingName()}($renderKey)"

internal fun Session.logParents(): String = mutableListOf<String>().apply {
  visitParents { add(it.toLoggingName()) }
}.joinToString(" < ")

internal fun Session.visitParents(block: (Session) -> Unit) {
  var session: Session? = parent
  while (session != null) {
    block(session)
    session = session.parent
  }
}

private fun WorkflowIdentifier.toLoggingName(): String =
  when (val identifierType = realIdentifierType) {
    is KClass<*> -> identifierType.toLoggingName()
    is KType -> identifierType.toLoggingName()
    else -> toString()
  }

private fun KType.toLoggingName(): String {
  if (classifier == null) return toString()

  val workflowName = when (val type = classifier!!) {
    is KClass<*> -> type.toLoggingName()
    else -> toString()
  }

  // Star projections have no type, so they print as "*". For example, a type with two arguments,
  // the second a star, logs as Name<Arg, *>.
  val renderingName = arguments.map { it.type?.toLoggingName() ?: "*" }

  return if (renderingName.isNotEmpty()) "$workflowName<${renderingName.joinToString(", ")}>"
  else workflowName
}

internal fun KClass<*>.toLoggingName(): String = Objects.getHumanClassName(this)
