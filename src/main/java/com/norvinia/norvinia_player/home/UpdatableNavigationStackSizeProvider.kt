package com.norvinia.norvinia_player.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.StackSizeSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The home screen's fragment stack size, set by the navigation controller and read by the screens' toolbars.
 */
@Singleton
class UpdatableNavigationStackSizeProvider @Inject constructor() : StackSizeSource {
    private val stackSize = MutableLiveData<Int>()

    override fun getStackSize(): LiveData<Int> = stackSize

    fun setStackSize(size: Int) {
        stackSize.value = size
    }
}
