/*
 * Observes one source and writes its latest value into the shared firstValue ref, which a sibling
 * observer can read. The mediator gets null when this source turns null, and a pair only when both
 * values are non-null.
 */
package app.ui.bin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class LatestPairObserver<T>(
        private val data: MediatorLiveData<Pair<T, T>>,
        private val firstValue: Ref.ObjectRef<T>,
        private val secondValue: Ref.ObjectRef<T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == null && data.value != null)
            data.value = null

        firstValue.element = value
        if (value != null && secondValue.element != null)
            // This value comes first: with "b" arriving and secondValue holding "a", the pair is
            // ("b", "a").
            data.value = value to secondValue.element!!
    }
}
