/*
 * Holds mutable process-wide flags in a companion object.
 */
package com.gartaria.common

class VariableConstants {

    companion object {
        var isSplashScreen : Boolean = false
        var isInterShown: Boolean=false
    }
}
