/*
 * Declares the Spotify Web API GET endpoints used by the scan as a Retrofit interface, which the
 * library turns into HTTP calls at runtime. Most endpoints come in two forms: overloads taking a
 * Callback return void and run asynchronously, delivering the parsed model to success or a
 * RetrofitError to failure, while overloads returning a model block the calling thread. Path
 * placeholders are filled from @Path arguments, and @Query arguments are appended to the URL.
 */
package com.zalnevan.music.android.spotify;

import com.zalnevan.music.android.spotify.models.Pager;
import com.zalnevan.music.android.spotify.models.Playlist;
import com.zalnevan.music.android.spotify.models.PlaylistTrack;
import com.zalnevan.music.android.spotify.models.SavedTrack;
import com.zalnevan.music.android.spotify.models.User;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface SpotifyService {

    @GET("/me")
    public void getMe(Callback<User> callback);

    @GET("/me")
    public User getMe();

    @GET("/users/{user_id}/playlists/{playlist_id}")
    public void getPlaylist(@Path("user_id") String user_id, @Path("playlist_id") String playlist_id, Callback<Playlist> callback);

    @GET("/users/{id}/playlists")
    public Pager<Playlist> getPlaylists(
            @Path("id") String user_id);

    /**
     * Offset and limit are fixed in the path, so this form always returns the first 50 playlists.
     */
    @GET("/users/{id}/playlists?offset=0&limit=50")
    public void getPlaylists(
            @Path("id") String user_id,
            Callback<Pager<Playlist>> callback);

    @GET("/users/{id}/playlists")
    public void getPlaylists(
            @Path("id") String user_id,
            @Query("offset") int offset,
            @Query("limit") int limit,
            Callback<Pager<Playlist>> callback);

    @GET("/users/{id}/playlists")
    public Pager<Playlist> getPlaylists(
            @Path("id") String user_id,
            @Query("offset") int offset,
            @Query("limit") int limit);

    @GET("/users/{user_id}/playlists/{playlist_id}/tracks")
    public void getPlaylistTracks(
            @Path("user_id") String user_id, @Path("playlist_id") String playlist_id,
            Callback<Pager<PlaylistTrack>> callback);

    @GET("/users/{user_id}/playlists/{playlist_id}/tracks")
    public Pager<PlaylistTrack> getPlaylistTracks(
            @Path("user_id") String user_id,
            @Path("playlist_id") String playlist_id);

    /**
     * offset counts items from the start of the list and limit caps the page size; the scan passes
     * the previous page's offset plus limit to move forward.
     */
    @GET("/users/{user_id}/playlists/{playlist_id}/tracks")
    public void getPlaylistTracks(
           @Path("user_id") String user_id,
           @Path("playlist_id") String playlist_id,
           @Query("offset") int offset, @Query("limit") int limit,
           Callback<Pager<PlaylistTrack>> callback);

    @GET("/users/{user_id}/playlists/{playlist_id}/tracks")
    public Pager<PlaylistTrack> getPlaylistTracks(
            @Path("user_id") String user_id, @Path("playlist_id") String playlist_id,
            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Without offset or limit the server's default page size applies, so only the first page of
     * saved tracks comes back.
     */
    @GET("/me/tracks")
    public Pager<SavedTrack> getMySavedTracks();

    @GET("/me/tracks")
    public Pager<SavedTrack> getMySavedTracks(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/me/tracks")
    public void getMySavedTracks(Callback<Pager<SavedTrack>> callback);

    @GET("/me/tracks")
    public void getMySavedTracks(
            @Query("offset") int offset,
            @Query("limit") int limit,
            Callback<Pager<SavedTrack>> callback);
}
