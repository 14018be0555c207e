/*
 * Serves the app's Spotify Web API calls from a JSON library: the bearer token picks a library,
 * and the path picks the user, the user's playlists, a playlist's tracks or the saved tracks, each
 * returned as a page.
 */
package com.zalnevan.music.android.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Spotify Web API calls of SpotifyTaskIntentService, serving /v1 from spotify.json
 * (users' libraries): GET /me, /users/{id}/playlists, /users/{owner}/playlists/{id}/tracks and
 * /me/tracks, paged by offset and limit into {href, items, limit, next, offset, previous, total}.
 * Every call needs an "Authorization: Bearer ..." header; any token stands for that user, except the
 * tokens under "libraries", each of which signs in the user of its own library (user, playlists,
 * saved; the tracks are shared).
 */
class SpotifyServer extends Main.Handler {

    static final String PATH = "/v1";

    private final String mBase;
    private final JsonObject mData;
    private final Map<String, JsonObject> mTracks = new LinkedHashMap<>();

    SpotifyServer(JsonObject data, String base) {
        mBase = base;
        mData = data;
        for (JsonElement t : data.getAsJsonArray("tracks")) {
            mTracks.put(t.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject());
        }
    }

    @Override
    void serve(HttpExchange ex, JsonElement body) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= "Bearer ".length()) {
            Main.send(ex, 401, error(401, "No token provided"));
            return;
        }
        // Any non-empty bearer token is accepted, and an unknown one falls back to the top-level
        // library, unlike Spotify, which answers 401 to an invalid or expired token.
        JsonObject library = mData.has("libraries") && mData.getAsJsonObject("libraries").has(auth.substring(7))
                ? mData.getAsJsonObject("libraries").getAsJsonObject(auth.substring(7)) : mData;
        JsonObject me = library.getAsJsonObject("user");
        String path = ex.getRequestURI().getPath().substring(PATH.length()).replaceAll("/+$", "");
        String[] p = path.split("/");
        Map<String, String> q = Main.params(ex, body);
        Object answer = null;
        if (path.equals("/me")) {
            answer = user(me);
        } else if (path.equals("/me/tracks")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement s : library.getAsJsonArray("saved")) {
                JsonObject item = new JsonObject();
                item.add("added_at", s.getAsJsonObject().get("added_at"));
                item.add("track", track(s.getAsJsonObject().get("track").getAsString()));
                items.add(item);
            }
            answer = pager(path, items, q, 20);
        } else if (p.length == 4 && p[1].equals("users") && p[3].equals("playlists")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement playlist : library.getAsJsonArray("playlists")) {
                if (p[2].equals(me.get("id").getAsString()) || p[2].equals(playlist.getAsJsonObject().get("owner").getAsString())) {
                    items.add(playlist(playlist.getAsJsonObject()));
                }
            }
            answer = p[2].equals(me.get("id").getAsString()) || !items.isEmpty() ? pager(path, items, q, 20) : null;
        } else if (p.length == 6 && p[1].equals("users") && p[3].equals("playlists") && p[5].equals("tracks")) {
            for (JsonElement element : library.getAsJsonArray("playlists")) {
                JsonObject playlist = element.getAsJsonObject();
                if (playlist.get("id").getAsString().equals(p[4]) && playlist.get("owner").getAsString().equals(p[2])) {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement id : playlist.getAsJsonArray("tracks")) {
                        JsonObject item = new JsonObject();
                        // Every playlist item gets the same fixed added_at, and added_by is always
                        // the owner, whereas Spotify reports when and by whom each track was
                        // added.
                        item.addProperty("added_at", "2016-01-01T00:00:00Z");
                        item.add("added_by", owner(playlist.get("owner").getAsString()));
                        item.add("track", track(id.getAsString()));
                        items.add(item);
                    }
                    answer = pager(path, items, q, 100);
                }
            }
        }
        if (answer == null) {
            Main.send(ex, 404, error(404, "Not found."));
        } else {
            Main.send(ex, 200, answer);
        }
    }

    private JsonObject user(JsonObject me) {
        JsonObject user = me.deepCopy();
        JsonObject followers = new JsonObject();
        followers.add("href", null);
        followers.add("total", user.remove("followers"));
        user.add("followers", followers);
        user.add("images", new JsonArray());
        user.addProperty("type", "user");
        user.addProperty("href", mBase + "/users/" + user.get("id").getAsString());
        user.addProperty("uri", "spotify:user:" + user.get("id").getAsString());
        return user;
    }

    private JsonObject owner(String id) {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", id);
        owner.addProperty("type", "user");
        owner.addProperty("href", mBase + "/users/" + id);
        owner.addProperty("uri", "spotify:user:" + id);
        return owner;
    }

    private JsonObject playlist(JsonObject p) {
        String id = p.get("id").getAsString();
        String owner = p.get("owner").getAsString();
        JsonObject playlist = new JsonObject();
        playlist.addProperty("id", id);
        playlist.add("name", p.get("name"));
        playlist.add("owner", owner(owner));
        playlist.addProperty("collaborative", false);
        // Collaborative and public are fixed here, whereas Spotify reports each playlist's own
        // settings.
        playlist.addProperty("public", true);
        playlist.addProperty("href", mBase + "/users/" + owner + "/playlists/" + id);
        playlist.addProperty("uri", "spotify:user:" + owner + ":playlist:" + id);
        JsonObject tracks = new JsonObject();
        tracks.addProperty("href", playlist.get("href").getAsString() + "/tracks");
        tracks.addProperty("total", p.getAsJsonArray("tracks").size());
        playlist.add("tracks", tracks);
        return playlist;
    }

    /** A full track; artist and album ids are made from their names. */
    private JsonObject track(String id) {
        JsonObject t = mTracks.get(id);
        JsonObject track = new JsonObject();
        track.addProperty("id", id);
        track.add("name", t.get("name"));
        track.addProperty("type", "track");
        track.addProperty("uri", "spotify:track:" + id);
        JsonArray artists = new JsonArray();
        for (JsonElement name : t.getAsJsonArray("artists")) {
            String artistId = slug(name.getAsString());
            JsonObject artist = new JsonObject();
            artist.addProperty("id", artistId);
            artist.add("name", name);
            artist.addProperty("type", "artist");
            artist.addProperty("uri", "spotify:artist:" + artistId);
            artists.add(artist);
        }
        track.add("artists", artists);
        JsonObject album = new JsonObject();
        album.addProperty("id", slug(t.get("album").getAsString()));
        album.add("name", t.get("album"));
        album.addProperty("album_type", "album");
        track.add("album", album);
        return track;
    }

    /** One page of items from offset (default 0), limit items long (default given, at most 100). */
    private JsonObject pager(String path, List<JsonObject> all, Map<String, String> q, int defaultLimit) {
        Double o = Main.number(q, "offset");
        Double l = Main.number(q, "limit");
        int offset = o == null ? 0 : Math.max(0, o.intValue());
        // Limit is clamped to 1..100 for every list here, whereas Spotify allows at most 50 for
        // saved tracks and user playlists.
        int limit = l == null ? defaultLimit : Math.max(1, Math.min(100, l.intValue()));
        JsonArray items = new JsonArray();
        for (JsonObject item : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))) {
            items.add(item);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("href", mBase + path + "?offset=" + offset + "&limit=" + limit);
        pager.add("items", items);
        pager.addProperty("limit", limit);
        pager.addProperty("offset", offset);
        pager.addProperty("total", all.size());
        pager.addProperty("next", offset + limit < all.size()
                ? mBase + path + "?offset=" + (offset + limit) + "&limit=" + limit : null);
        pager.addProperty("previous", offset > 0
                ? mBase + path + "?offset=" + Math.max(0, offset - limit) + "&limit=" + limit : null);
        return pager;
    }

    private static String slug(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "");
    }

    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return wrapper;
    }
}
