package app.di.modules

import org.koin.core.component.KoinComponent

/** A part of the checkout sheet (activity or bottom sheet) that resolves through the checkout's Koin. */
interface DismissListener : KoinComponent
