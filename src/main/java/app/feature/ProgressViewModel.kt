/*
 * Holds a progress value as LiveData, with the writable source private so only this view model can
 * post to it.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProgressViewModel @Inject constructor() : ViewModel() {

    private val _progress = MutableLiveData<Float>()
    private val _loading = SingleLiveEvent<Boolean>()

    val progress: androidx.lifecycle.LiveData<Float> get() = _progress
}
