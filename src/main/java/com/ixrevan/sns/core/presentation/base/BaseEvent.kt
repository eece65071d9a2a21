package com.ixrevan.sns.core.presentation.base

/** A one-off event a view model sends to its screen (navigate, finish, show a dialog, ...). */
interface BaseEvent

/** A state a view model keeps for its screen. */
interface BaseState

/** An intent a screen sends to its view model (retry, skip, ...). */
interface ViewIntent

/** Anything a view model's view-state flow emits. */
interface ViewStateItem

/** The base of the view states a screen renders. */
abstract class BaseViewState : ViewStateItem
