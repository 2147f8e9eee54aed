/*
 * Eight navigation tabs, each paired with a display label that may differ from its name, such as
 * MyTopics with "My Topics".
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum NavTab {
    Home("Home"),
    MyTopics("My Topics"),
    Search("Search"),
    Player("Player"),
    Profile("Profile"),
    Playlists("Playlists"),
    FavoriteBursts("Favorite Bursts"),
    RecentlyPlayed("Recently Played");
    
    @NotNull
    public final String value;

    NavTab(String value) {
        this.value = value;
    }

    /**
     * Returns the same label as the public value field.
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
