// Stand-in for the Bravovia SDK's io.bravovia.extensions.Response, written from this app's callers
// (io.bravovia.extensions' isSuccess, requireSuccess, requireResult): an HTTP status with its body
// on success or its error text otherwise.
package io.bravovia.extensions

class Response<T>(private val code: Int, private val content: T?, val error: String?) {

    /** A 2xx status. */
    val isSuccessful: Boolean
        get() = code in 200..299

    fun body(): T? = content
}
