// Stand-in for the Bravovia SDK's io.bravovia.ResponseException, written from this app's callers
// (io.bravovia.extensions' requireSuccess): thrown for a missing or failed response.
package io.bravovia

class ResponseException(message: String?) : Exception(message)
