package com.norvinia.norvinia_player.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.StackSizeSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the home navigation stack's size: HomeNavigationController sets it, the playlist screens
 * observe it.
 */
@Singleton
class UpdatableNavigationStackSizeProvider @Inject constructor() : StackSizeSource {

    private val stackSize = MutableLiveData<Int>()

    override fun getStackSize(): LiveData<Int> = stackSize

    fun setStackSize(size: Int) {
        stackSize.value = size
    }
}
