// Small replacement for Groupie's long-click listener (com.xwray.groupie), which no registry serves. Java with a
// raw Item, as callers override it with Item<*> as well as Item<GroupieViewHolder>; Kotlin callers may pass a lambda.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    /** Returns true when the long click is consumed. */
    @SuppressWarnings("rawtypes")
    boolean onItemLongClick(@NonNull Item item, @NonNull View view);
}
