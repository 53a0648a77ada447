package io.primer.android

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A theme colour; [resolve] gives the ARGB value for the light or the dark theme. */
@Serializable
sealed class ColorData {
    abstract fun resolve(context: Context, isDarkTheme: Boolean): Int
}

/** A colour given as ARGB values: `default` for the light theme, `dark` (when set) for the dark one. */
@Serializable
data class DynamicColor(
    @SerialName("default") val defaultValue: Int,
    val dark: Int? = null,
) : ColorData() {
    override fun resolve(context: Context, isDarkTheme: Boolean): Int =
        if (isDarkTheme && dark != null) dark else defaultValue
}
