// Stand-in for the Bravovia SDK's io.bravovia.ConfigHolder, written from this app's callers
// (io.bravovia.extensions' config): holds the SDK's current Config.
package io.bravovia

import io.bravovia.extensions.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ConfigHolder {
    val config: StateFlow<Config> = MutableStateFlow(Config())
}
