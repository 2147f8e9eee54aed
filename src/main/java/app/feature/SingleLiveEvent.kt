/*
 * Changes MutableLiveData so that each value set is handed to an observer at most once, which
 * keeps a value from being delivered again when an observer re-subscribes.
 */
package app.feature

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set before super.setValue so that the wrapped observers, which run during that call, see
        // the flag.
        pending.set(true)
        super.setValue(t)
    }
}
