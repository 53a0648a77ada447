package io.primer.android

/** The sheet's look: the label text theme, light or dark, and how tall the sheet opens. */
class PrimerTheme(
    @JvmField val labelTheme: TextTheme,
    @JvmField val isDarkTheme: Boolean,
    @JvmField val windowMode: WindowMode,
) {
    enum class WindowMode { BOTTOM_SHEET, FULL_HEIGHT }
}
