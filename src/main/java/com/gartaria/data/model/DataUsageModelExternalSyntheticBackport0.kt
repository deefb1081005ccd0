/*
 * Declares an empty class that has no members, no constructor parameters and no behaviour.
 */
package com.gartaria.data.model

class `DataUsageModelExternalSyntheticBackport0`
