// Small replacement for Groupie's click listener (com.xwray.groupie), which no registry serves. Java with a raw
// Item, as callers override it with Item<*> as well as Item<GroupieViewHolder>; Kotlin callers may pass a lambda.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    @SuppressWarnings("rawtypes")
    void onItemClick(@NonNull Item item, @NonNull View view);
}
