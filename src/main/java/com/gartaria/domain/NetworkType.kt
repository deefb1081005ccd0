/*
 * Selects which connection type a usage query covers: mobile, Wi-Fi, or all.
 */
package com.gartaria.domain

enum class NetworkType {
    MOBILE,
    WIFI,
    ALL
}
