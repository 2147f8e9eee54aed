package app.player.ui

/** Suspend block that updates the given view model's state with `true` */
internal fun stateUpdateBlock(viewModel: PlayerViewModel): suspend () -> Unit = {
    viewModel.updateState(true)
}
