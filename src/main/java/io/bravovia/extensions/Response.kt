package io.bravovia.extensions

import io.bravovia.extensions.Response
import io.bravovia.ResponseException

/**
 * Checks if the response is successful.
 */
internal val Response<*>?.isSuccess get() = this != null && isSuccessful

/**
 * Unwraps body from response.
 * If response is not a valid success, throws an exception.
 * If body is not present, throws an exception.
 * @param T The response body type.
 * @return The response body.
 * @throws ResponseException If response is invalid.
 * @throws IllegalArgumentException If body is not present.
 */
internal fun <T> Response<T>?.requireResult(): T = requireNotNull(requireSuccess().body())

/**
 * Requires response to be not null and success one, otherwise throws an exception.
 * @param T The response body type.
 * @return The response.
 * @throws ResponseException If response is null or not a success one.
 */
internal fun <T> Response<T>?.requireSuccess(): Response<T> = takeIf {
    // A null response or a non-2xx one fails here, with the error text passed to the exception.
    isSuccess
} ?: throw ResponseException(this?.error?.toString())
