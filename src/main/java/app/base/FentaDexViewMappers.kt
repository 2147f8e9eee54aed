/*
 * Switches a FentaDexView configuration between expanded and collapsed, pairing each state with
 * the action button that reverses it, and sorts player states into sticky or floating.
 */
package app.base

import app.fentadex.view.FentaDexView

fun FentaDexView.Configuration.toCollapsed() = copy(isExpanded = false, actionButton = FentaDexView.ActionButton.Expand)
fun FentaDexView.Configuration.expand() = copy(isExpanded = true, actionButton = FentaDexView.ActionButton.Collapse)
fun FentaDexView.PlayerState.isSticky(): Boolean = this == FentaDexView.PlayerState.StickyLeft || this == FentaDexView.PlayerState.StickyRight
fun FentaDexView.PlayerState.isFloating(): Boolean = this == FentaDexView.PlayerState.Floating
