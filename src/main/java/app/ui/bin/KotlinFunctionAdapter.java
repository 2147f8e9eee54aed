/*
 * Wraps a Kotlin one-argument function as an androidx.arch Function, so APIs that take that
 * interface can call it. apply passes the input straight through and returns the function's
 * result.
 */
package app.ui.bin;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class KotlinFunctionAdapter implements Function {
    public final Function1 function;

    public KotlinFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return function.invoke(input);
    }

}
