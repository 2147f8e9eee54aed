/*
 * Click listener whose onClick ignores the view; INSTANCE is one shared object for reuse.
 */
package music.analytics.events;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {}
}
