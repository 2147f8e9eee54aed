/*
 * Declares many ways to fetch one Playlist: by id, ids, key, name, token, query, payload,
 * position, count, page, or nearness to coordinates. Every fetch takes a PlaylistRequest and a
 * source string first, plus a User and a DeviceType, so the fetches differ mainly in their
 * selector argument. observeResults returns a Flow of Outcome<Playlist> and needs no continuation,
 * so plain Java can call it directly.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Coordinates;
import app.model.DeviceType;
import app.model.Playlist;
import app.model.Outcome;
import app.model.User;

/**
 * Every fetch is a Kotlin suspend function: the Object returned is either the Outcome<Playlist> or
 * the suspension marker, and the value then arrives through the continuation.
 */
public interface ItemRepository {
    /**
     * fetchAll and fetchAllPlaylists take the same parameters and return the same type; only their
     * names tell them apart.
     */
    @NotNull Object fetchAll(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchAllPlaylists(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * count is a primitive int, so it cannot be null, and the interface sets no range on it.
     */
    @NotNull Object fetchByCount(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, int count, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchById(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull String id, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * The id list comes before the User here, unlike fetchById and the other fetches, where the
     * selector follows the User.
     */
    @NotNull Object fetchByIds(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull List<String> ids, @NotNull User user, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchByKey(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull String key, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * name is nullable here, unlike key, token and query in their own fetches, which are all
     * non-null.
     */
    @NotNull Object fetchByName(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @Nullable String name, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * payload is passed as a byte array reference; the signature fixes no length or format for it.
     */
    @NotNull Object fetchByPayload(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull byte[] payload, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * position is a primitive int, so a caller must always supply a number.
     */
    @NotNull Object fetchByPosition(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, int position, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchByQuery(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull String query, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchByToken(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull String token, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * fetchNear requires coordinates, while fetchNearQuery and fetchNearby both accept null for
     * them.
     */
    @NotNull Object fetchNear(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @NotNull Coordinates coordinates, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * query comes before the User here and is required, while fetchNearby puts its nullable query
     * after the coordinates.
     */
    @NotNull Object fetchNearQuery(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull String query, @NotNull User user, @Nullable Coordinates coordinates, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    @NotNull Object fetchNearby(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @NotNull User user, @Nullable Coordinates coordinates, @Nullable String query, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * query and page come before the User and may both be null; page is a boxed Integer for that
     * reason, unlike the primitive int of fetchByPosition and fetchByCount.
     */
    @NotNull Object fetchPage(@NotNull Playlist.PlaylistRequest playlistRequest, @NotNull String source, @Nullable String query, @Nullable Integer page, @NotNull User user, @NotNull DeviceType deviceType, @NotNull Continuation<? super Outcome<Playlist>> continuation);

    /**
     * The Flow carries Outcome values, so failures arrive as elements rather than as thrown
     * errors.
     */
    @NotNull Flow<Outcome<Playlist>> observeResults();
}
