package com.gartaria.common

class VariableConstants {

    companion object {
        /**
         * A process-wide flag that suppresses app-open handling while it is true; the splash
         * screen must reset it, or foreground events are ignored.
         */
        var isSplashScreen : Boolean = false
        var isInterShown: Boolean=false

        // The same flags under the other names callers use.
        var splashScreen: Boolean
            get() = isSplashScreen
            @JvmName("changeSplashScreen") set(value) { isSplashScreen = value }

        @JvmName("splashScreenNow") fun isSplashScreen() = isSplashScreen
        @JvmName("changeSplashScreenTo") fun setSplashScreen(value: Boolean) { isSplashScreen = value }
        @JvmName("interShownNow") fun isInterShown() = isInterShown
    }
}
