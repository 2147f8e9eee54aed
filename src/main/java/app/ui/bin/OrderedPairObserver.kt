/*
 * Observes one source, storing each value in the shared firstValue ref, and clears the mediator
 * when the value turns null. When both refs hold values it emits a pair that puts the other
 * source's value first.
 */
package app.ui.bin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class OrderedPairObserver<T>(
        private val data: MediatorLiveData<Pair<T, T>>,
        private val firstValue: Ref.ObjectRef<T>,
        private val secondValue: Ref.ObjectRef<T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == null && data.value != null)
            data.value = null

        firstValue.element = value
        val prevValue = secondValue.element
        if (prevValue != null && value != null)
            // The other source comes first: with secondValue holding "a" and "b" arriving, the
            // pair is ("a", "b").
            data.value = prevValue to firstValue.element!!
    }
}
