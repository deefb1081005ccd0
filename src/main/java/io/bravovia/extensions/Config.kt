package io.bravovia.extensions

import io.bravovia.extensions.Config
import io.bravovia.ConfigHolder

/**
 * Bravovia config.
 */
val config: Config
    get() = ConfigHolder.config.value
