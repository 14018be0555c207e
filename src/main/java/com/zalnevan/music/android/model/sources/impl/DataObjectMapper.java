/*
 * Converts SHMusic API response objects into the app's model entities (events, venues, artists,
 * tickets and notifications), replacing many missing fields with empty strings, placeholders or
 * defaults. Every method is static and no mutable state is shared; the only common inputs are the
 * constants below and the Favorites object callers pass in, which sets each entity's favorite
 * flag. Detail translators call the compact and ticket translators for their nested lists, and
 * ticket URLs pass through editGCID before they become URIs. Notification payloads take a separate
 * path that rewrites incoming links into the app's own link scheme.
 */
package com.zalnevan.music.android.model.sources.impl;

import android.net.Uri;
import android.util.Log;

import com.zalnevan.music.android.data.apis.SHMusic;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.cache.IModelObjectCache;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.entities.Event;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.entities.ExternalLink;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.widget.card.TicketsCardController;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DataObjectMapper {

	/**
	 * Log tag shared by every warning and error below.
	 */
	private static final String TAG = DataObjectMapper.class.getCanonicalName();

	/**
	 * Query parameter prefix that editGCID searches for and writes back into ticket URLs.
	 */
	private static final String sGcid = "GCID=";
	/**
	 * Written after the prefix for URLs without ".co.uk"; GCID_UK takes its place when the URL
	 * contains ".co.uk".
	 */
	private static final String GCID_COM = "ShowDriftAndroid";
	private static final String GCID_UK = "ShowDriftAndroidUK";

	/**
	 * Joins genre components in buildGenre and is also searched for to cut the trailing separator.
	 */
	private static final String GENRE_SEPARATOR = " / ";
	/**
	 * Cap on how many genres buildGenre joins.
	 */
	private static final int NUM_GENRE_COMPONENTS = 2;

	/**
	 * Fallback for missing text; it is the empty string, so missing values stay blank rather than
	 * showing a marker.
	 */
	private static final String UNKNOWN = "";

	/**
	 * Every member is static, so an instance carries no state.
	 */
	public DataObjectMapper() {

	}

	/**
	 * Builds a Google Static Maps request for a roadmap at zoom 18, 517 by 210 pixels at scale 2,
	 * with a red marker at the given point; the coordinates are appended with String.valueOf, so
	 * 40.5 appears as "40.5".
	 */
	private static URI deriveVenueImage(final Double latitude,
			final Double longitude) {
		final String uri = "https://maps.googleapis.com/maps/api/staticmap?zoom=18&scale=2&size=517x210"
				+ "&maptype=roadmap%20&markers=color:red%7C"
				+ String.valueOf(latitude) + "," + String.valueOf(longitude);
		return URI.create(uri);
	}

	/**
	 * The three overloads exist because the API exposes coordinates on three unrelated venue
	 * types; each forwards latitude and longitude unchanged.
	 */
	private static URI deriveVenueImage(SHMusic.EventVenue v) {
		return deriveVenueImage(v.latitude, v.longitude);
	}

	private static URI deriveVenueImage(SHMusic.Venue v) {
		return deriveVenueImage(v.latitude, v.longitude);
	}

	private static URI deriveVenueImage(SHMusic.VenueDetail v) {
		return deriveVenueImage(v.latitude, v.longitude);
	}

	/**
	 * The genre of a list event comes from its first performer only; a null or empty performer
	 * list, a null first performer, or a first performer without genres yields "".
	 */
	private static String deriveEventGenre(final SHMusic.Event e) {
		String genre = "";
		final List<SHMusic.Performer> performers = e.performers;
		if ((performers != null) && (performers.size() > 0)
				&& (performers.get(0) != null)
				&& performers.get(0).genres != null) {
			final SHMusic.Performer p = performers.get(0);
			genre = buildGenre(p.genres, NUM_GENRE_COMPONENTS);
		}
		return genre;
	}

	/**
	 * Same first-performer rule for event details; "" is returned directly only for a null or
	 * empty performer list, otherwise buildGenre decides.
	 */
	private static String deriveEventGenre(final SHMusic.EventDetail e) {
		String genre = "";
		final List<SHMusic.EventPerformer> performers = e.performers;
		if ((performers != null) && (performers.size() > 0)) {
			final SHMusic.EventPerformer p = performers.get(0);
			genre = buildGenre(p.genres, NUM_GENRE_COMPONENTS);
		}
		return genre;
	}

	/**
	 * Joins up to NUM_GENRE_COMPONENTS non-null genres, each passed through
	 * AndroidUtils.capitalizeFirtLetterEachWord, with GENRE_SEPARATOR between them. Example: three
	 * non-null genres A, B, C produce "A / B / " in the loop, and cutting the trailing separator
	 * leaves "A / B". A null list gives UNKNOWN; an empty list, or one whose first two entries are
	 * null, gives "".
	 */
	private static String buildGenre(final List<String> genres,
			final int numGenres) {

		String result = null;

		if ((null != genres) && (numGenres >= 1)) {
			final StringBuilder genreStringBuilder = new StringBuilder();
			String c;
			// At most two entries are examined, and a null entry still uses up one of those slots,
			// so [null, X, Y] gives just X.
			for (int i = 0; (i < genres.size()) && i < NUM_GENRE_COMPONENTS; i++) {
				c = genres.get(i);
				if (c != null) {
					c = AndroidUtils.capitalizeFirtLetterEachWord(c);
					genreStringBuilder.append(c);
					genreStringBuilder.append(GENRE_SEPARATOR);
				}
			}
			// Every appended component is followed by a separator, so the last separator found is
			// always the trailing one; j is -1 only when nothing was appended.
			final int j = genreStringBuilder.lastIndexOf(GENRE_SEPARATOR);
			if (j > -1) {
				genreStringBuilder.delete(j, genreStringBuilder.length());
			}
			result = genreStringBuilder.toString();
		} else {
			result = UNKNOWN;
		}

		return result;
	}

	/**
	 * Builds the list-row view of an event. Performer names are collected in order, skipping null
	 * performers, and each venue field falls back to UNKNOWN on its own. A null favoriteEvents
	 * makes the event non-favorite instead of failing.
	 */
	public static EventCompact translateEventCompact(
			final Favorites favoriteEvents,
			final SHMusic.Event e) {
		final List<String> artistNames = new ArrayList<String>();
		if (e.performers != null) {
			for (final SHMusic.Performer p : e.performers) {
				if (p != null) {
					artistNames.add(p.name);
				}
			}
		}
		final String title = deriveTitle(e);
		final String genre = deriveEventGenre(e);
		final String venueTitle =
				((e.venue != null) && (e.venue.name != null)) ? e.venue.name
						: UNKNOWN;
		final String venueTimezone =
				((e.venue != null) && (e.venue.timezone != null)) ? e.venue.timezone
						: UNKNOWN;
		final String venueCity =
				((e.venue != null) && (e.venue.city != null)) ? e.venue.city
						: UNKNOWN;
		final String venueState =
				((e.venue != null) && (e.venue.state != null)) ? e.venue.state
						: UNKNOWN;
		// Only a non-null URL is parsed into an Android Uri and turned back into a string; a null
		// image URL stays null in the result.
		final Uri imageUri;
		if (e.imageUrl == null) {
			imageUri = null;
		} else {
			imageUri = Uri.parse(e.imageUrl);
		}

		// Missing dates default to now: the local date through new Date() and the UTC date through
		// a UTC Calendar, both giving the current instant.
		final Date date =
				(e.eventDateLocal == null) ? new Date() : e.eventDateLocal;
		final Date utcDate =
				(e.eventDateUTC == null) ? Calendar.getInstance(
						TimeZone.getTimeZone("UTC")).getTime() : e.eventDateUTC;

		// Only the first similarTo entry is kept; an absent or empty list leaves it null.
		String similarTo = null;
		if (e.similarTo != null && e.similarTo.size() > 0) {
			similarTo = e.similarTo.get(0);
		}
		final boolean inYourLibrary = e.inYourLibrary;
		return new
				EventCompact(e.id
						,title
						,artistNames
						,genre
						,venueTitle
						,venueTimezone
						,venueCity
						,venueState
						,((null != favoriteEvents) && favoriteEvents.isFavoriteEvent(e.id))
						,date
						,utcDate
						,imageUri != null ? imageUri.toString()
						: null
						,similarTo
						,inYourLibrary);
	}

	/* An event's name may be missing or empty: fall back to the first performer's
	 * name, otherwise log it and use the empty string.
	 */
	private static String deriveTitle(final SHMusic.Event e) {
		String title = UNKNOWN;

		// A null or zero-length name counts as missing.
		if ((e.name != null) && (e.name.length() > 0)) {
			title = e.name;
		} else {
			if (e.performers != null && e.performers.size() > 0) {
				final SHMusic.Performer p = e.performers.get(0);
				if ((p != null) && (p.name != null) && (p.name.length() > 0)) {
					// Returns early so the error below is logged only when no usable name exists;
					// e.g. name "" with first performer "X" gives "X" and no log.
					return p.name;
				}
			}
			Log.e(TAG, "<-- No name for event: " + (e.id != null ? e.id : "<null>"));
		}
		return title;
	}

	/**
	 * Translates each event with no favorites lookup, then sets the flag from favorites.isFavorite
	 * on the built entity, so favorites must be non-null whenever shEvents is non-empty. Every
	 * event is also offered to the cache under its server id. A null or empty input returns a new
	 * empty list, never null.
	 */
	public static ArrayList<EventCompact> translateEventCompactListAndCache(
			final List<SHMusic.Event> shEvents,
			final IModelObjectCache<EventCompact, String> eventCompactCache,
			Favorites favorites) {

		final ArrayList<EventCompact> eventCompacts;
		if ((shEvents != null) && (shEvents.size() > 0)) {
			eventCompacts = new ArrayList<EventCompact>(shEvents.size());
			for (final SHMusic.Event shEvent : shEvents) {
				final EventCompact event = translateEventCompact(null, shEvent);
				event.setFavorite(favorites.isFavorite(event));
				eventCompacts.add(event);
				eventCompactCache.putIfAbsent(event.getServerId(), event);
			}
		} else {
			eventCompacts = new ArrayList<EventCompact>();
		}
		return eventCompacts;
	}

	/**
	 * Returns null for a null venue. Missing text fields get "?"-prefixed placeholders such as
	 * "?city", missing coordinates become 0.0, and the description is always null.
	 * favoriteFavoriteVenues is used without a null check, so it is required.
	 */
	public static VenueCompact translateVenueCompact(
			final Favorites favoriteFavoriteVenues,
			final SHMusic.Venue v) {
		VenueCompact vc = null;
		if (v != null) {

			final VenueCompact.Builder b = new VenueCompact.Builder();
			b.setId(v.id)
					.setName(v.name != null ? v.name : "?name")
					.setLongitude(v.longitude != null ? v.longitude : 0.0)
					.setLatitude(v.latitude != null ? v.latitude : 0.0)
					.setImage(v.url == null ? null : URI.create(v.url))
					.setStreet(
							(v.address != null && v.address.address1 != null) ? v.address.address1
									: "?street")
					.setCity(
							(v.address != null && v.address.city != null) ? v.address.city
									: "?city")
					.setState(
							(v.address != null && v.address.state != null) ? v.address.state
									: "?state")
					.setZip(
							(v.address != null && v.address.postalCode != null) ? v.address.postalCode
									: "?postalCode")
					.setDescription(null)
					.setFavorite(favoriteFavoriteVenues.isFavoriteVenue(v.id));

			vc = b.build();
		}

		return vc;
	}

	/**
	 * Returns null for a null performer. A missing name becomes "name" and a missing URL becomes a
	 * fixed placeholder image URI; events count as available only when eventCount is positive.
	 * favoriteArtists is required.
	 */
	public static ArtistCompact translateArtistCompact(
			final Favorites favoriteArtists,
			final SHMusic.Performer p) {

		ArtistCompact ac = null;
		if (p != null) {
			final ArtistCompact.Builder b = new ArtistCompact.Builder();
			b.setId(p.id)
					.setName((p.name != null) ? p.name : "name")
					.setImage(
							(p.url != null) ? URI.create(p.url) : URI
									.create("http://foobar/i.png"))
					.setEventsAvailable(p.eventCount > 0)
					.setFavorite(favoriteArtists.isFavoriteArtist(p.id))
					.setDescription(null);
			ac = b.build();
		}
		return ac;
	}

	/**
	 * Collects names in a fixed order: all events, then venues, then performers, keeping
	 * duplicates and any null names. A null input gives an empty list.
	 */
	public static List<String> translateAutoSuggestStrings(
			final SHMusic.AutoSuggest autoComplete) {
		List<String> titles = new ArrayList<String>();
		if (autoComplete != null) {
			if ((autoComplete.events != null) && (autoComplete.events.size() > 0)) {
				for (final SHMusic.Event e : autoComplete.events) {
					titles.add(e.name);
				}
			}
			if ((autoComplete.venues != null) && (autoComplete.venues.size() > 0)) {
				for (final SHMusic.Venue v : autoComplete.venues) {
					titles.add(v.name);
				}
			}
			if ((autoComplete.performers != null) && (autoComplete.performers.size() > 0)) {
				for (final SHMusic.Performer p : autoComplete.performers) {
					titles.add(p.name);
				}
			}
		}
		return titles;
	}

	/**
	 * Shifts a local wall-clock Date toward GMT by subtracting the default zone's raw offset; if
	 * the result falls in daylight time, the DST saving is subtracted as well, but only when that
	 * further shifted moment is still in daylight time. Example: at UTC+1 with a one-hour saving,
	 * 12:00 becomes 11:00, and in summer 10:00.
	 */
	private static Date cvtToGmt(Date date) {
		TimeZone tz = TimeZone.getDefault();
		Date ret = new Date(date.getTime() - tz.getRawOffset());

		// if we are now in DST, back off by the delta too
		if (tz.inDaylightTime(ret)) {
			Date dstDate = new Date(ret.getTime() - tz.getDSTSavings());

			// if the DST rules go "back", then use dstDate
			if (tz.inDaylightTime(dstDate)) {
				ret = dstDate;
			}
		}

		return ret;
	}

	/**
	 * Translate from SHMusic.Artist (server-specific) to ArtistCompact
	 * (common, simpler)
	 */
	public static List<ArtistCompact> translateArtists(List<SHMusic.Artist> shArtists) {
		// Unlike translateArtistCompact, a missing id, name or description becomes "", the image
		// comes from the first image entry, and no favorite flag is set.
		List<ArtistCompact> artists = new ArrayList<ArtistCompact>();

		if ((shArtists != null) && (shArtists.size() > 0)) {
			ArtistCompact a;
			for (SHMusic.Artist shArtist : shArtists) {
				URI image = null;
				// Any failure while building the image URI leaves image null instead of dropping
				// the artist.
				try {
					if ((shArtist.images != null) && (shArtist.images.size() > 0)
							&& (shArtist.images.get(0) != null)
							&& (shArtist.images.get(0).url != null)) {
						image = URI.create(shArtist.images.get(0).url);
					}
				} catch (Exception e) {
					// eat this
				}
				a = new ArtistCompact.Builder()
						.setId((shArtist.id != null) ? shArtist.id : "")
						.setDescription((shArtist.description != null) ? shArtist.description : "")
						.setName((shArtist.name != null) ? shArtist.name : "").setImage(image)
						.setEventsAvailable((shArtist.eventCount > 0)).build();
				artists.add(a);
			}
		}
		return artists;
	}

	/**
	 * Returns null for a null detail. A malformed link is logged and leaves the web page null; the
	 * image is always the static map built from the venue's coordinates.
	 */
	public static Venue translateVenueDetail(
			final Favorites favoriteFavoriteVenues,
			final SHMusic.VenueDetail shV,
			final Double referenceLatitude,
			final Double referenceLongitude) {
		Venue v = null;
		final List<ExternalLink> externalLinks = new ArrayList<ExternalLink>();
		URI uri = null;
		if (shV != null) {
			try {
				uri = (shV.link == null) ? null : URI.create(shV.link);
			} catch (IllegalArgumentException e) {
				Log.w(TAG, "Invalid venue URL format for " + shV.name);
			}

			final Venue.Builder b = new Venue.Builder()
					.setId(shV.id)
					.setName((shV.name != null) ? shV.name : "")
					.setLatitude((shV.latitude != null) ? shV.latitude : 0.0)
					.setLongitude((shV.longitude != null) ? shV.longitude : 0.0)
					.setStreet((shV.address1 != null) ? shV.address1 : "")
					.setCity((shV.city != null) ? shV.city : "")
					.setState((shV.state != null) ? shV.state : "")
					.setZip((shV.postalCode != null) ? shV.postalCode : "")
					.setPhoneNumber((shV.phone != null) ? shV.phone : "")
					.setWebPage(uri).setImage(deriveVenueImage(shV))
					.setFavorite(favoriteFavoriteVenues.isFavoriteVenue(shV.id))
					.setDescription((shV.description != null) ? shV.description : "");

			v = b.build();
		}

		return v;
	}

	/**
	 * Builds a full artist from its detail plus event lists that are already translated. The event
	 * count is the size of upcoming, or 0 when upcoming is null, and a null favorites leaves the
	 * artist non-favorite.
	 */
	public static Artist translateArtistDetail(
			final Favorites favorites,
			final SHMusic.ArtistDetail shA,
			final ArrayList<EventCompact> upcoming,
			final ArrayList<EventCompact> recommended) {
		Artist a = null;
		final ArrayList<ExternalLink> links = new ArrayList<ExternalLink>();
		URI uri = null;

		// Only the three known link keys are kept; any other key in the map is ignored.
		if (shA.urls != null) {
			for (final Map.Entry<String, String> urlEntry : shA.urls.entrySet()) {
				if (urlEntry.getKey().equals("facebook_url")
						|| urlEntry.getKey().equals("twitter_url")
						|| urlEntry.getKey().equals("official_url")) {
					links.add(new ExternalLink(urlEntry.getKey(), URI
							.create(urlEntry.getValue())));
				}
			}
			// Orders links as facebook_url, twitter_url, official_url; map keys are distinct, so
			// each comparison involves two different ids, and for every such pair the rules give
			// that order.
			Collections.sort(links, new Comparator<ExternalLink>() {
				@Override
				public int compare(ExternalLink lhs, ExternalLink rhs) {
					if (lhs.getId().equals("facebook_url") && !rhs.getId().equals("facebook_url")) {
						return -1;
					} else if (lhs.getId().equals("twitter_url") && !rhs.getId().equals("facebook_url")) {
						return -1;
					} else if (lhs.getId().equals("official_url") && (!rhs.getId().equals("twitter_url") && !rhs.getId().equals("facebook_url"))) {
						return -1;
					}
					return 1;
				}
			});
		}

		// Credit and image URI are both taken from the first image, and only when its URL is
		// present; otherwise credit stays UNKNOWN and the URI null.
		String imageCredit = UNKNOWN;
		try {
			if ((shA != null) && (shA.images != null) && (shA.images.size() > 0)
					&& (shA.images.get(0) != null) && (shA.images.get(0).url != null)) {
				uri = URI.create(shA.images.get(0).url);
				imageCredit = shA.images.get(0).credit;
			}
		} catch (IllegalArgumentException e) {
			Log.w(TAG, "Invalid artist URL format for " + shA.name);
		}

		if (shA != null) {
			a = new Artist.Builder()
					.setId(shA.id)
					.setName((shA.name != null) ? shA.name : "")
					.setDescription((shA.description != null) ? shA.description : "")
					.setGenre(
							(shA.genres != null && shA.genres.size() > 0) ? buildGenre(shA.genres,
									NUM_GENRE_COMPONENTS) : "")
					.setImageURI(uri)
					.setImageCredit(imageCredit)
					.setFavorite((null != favorites) && (shA.id != null) && favorites.isFavoriteArtist(shA.id))
					.setLinks(links).setEventCount((null == upcoming) ? 0 : upcoming.size())
					.setRecommended(recommended).setUpcoming(upcoming).build();
		}
		return a;
	}

	/**
	 * Assembles the full event: venue, images, performers, tickets and recommendations are
	 * translated here, reusing translateTicketsWithUrls and translateEventCompactListAndCache.
	 * favotiteEvents is required, since the venue, artist and event favorite flags all read it.
	 */
	public static Event translateEventDetail(
			final Favorites favotiteEvents,
			final IModelObjectCache<EventCompact, String> eventCache,
			final IActiveUserProfile activeUser,
			final SHMusic.EventDetail e,
			final List<SHMusic.TicketInfo> tickets,
			final List<SHMusic.Event> recommended) {
		VenueCompact venue = null;

		// The compact venue comes from the event's embedded venue, with its image from the static
		// map; without an embedded venue, venue stays null and the city becomes "".
		if (e.venue != null) {
			final SHMusic.EventVenue v = e.venue;
			venue = new VenueCompact.Builder()
					.setId(v.id)
					.setName((v.name != null) ? v.name : "")
					.setLongitude(v.longitude)
					.setLatitude(v.latitude)
					.setImage(deriveVenueImage(v))
					.setStreet((v.address1 != null) ? v.address1 : "")
					.setCity((v.city != null) ? v.city : "")
					.setState((v.state != null) ? v.state : "")
					.setZip((v.postalCode != null) ? v.postalCode : "")
					.setDescription((v.description != null) ? v.description : "")
					.setFavorite(favotiteEvents.isFavoriteVenue(v.id)).build();
		}
		List<URI> imageUrls = new ArrayList<URI>();
		String credit = UNKNOWN;

		// Credit comes from the first image only, while every image contributes a URL below.
		if (e.images != null && (e.images.size() > 0) && (e.images.get(0) != null) && (e.images.get(0).credit != null)) {
			credit = e.images.get(0).credit;
		}

		// With no images a single placeholder URI is used, so imageUrls is never empty.
		if ((e.images == null) || (e.images.size() == 0)) {
			imageUrls.add(URI.create("http://bogus/image.png"));
		} else {
			for (final SHMusic.EventImage im : e.images) {
				imageUrls.add(URI.create(im.url));
			}
		}

		final List<ArtistCompact> artists = new ArrayList<ArtistCompact>();
		if (e.performers != null) {
			for (final SHMusic.EventPerformer p : e.performers) {
				if (p != null) {
					// description
					final String description;
					// An empty description is treated like a missing one.
					if (p.description != null && p.description.length() > 0) {
						description = p.description;
					}
					else {
						description = UNKNOWN;
					}
					// image
					URI imageUri = null;
					// A bad image URL is logged and leaves that performer without an image instead
					// of aborting the whole event.
					try {
						if ((p.images != null) && (p.images.size() > 0) && (p.images.get(0) != null)
								&& (p.images.get(0).url != null)) {
							imageUri = URI.create(p.images.get(0).url);
						}
					} catch (Throwable t) {
						Log.e(TAG, "bad image url: " + p.images.get(0).url);
						imageUri = null;
					}
					artists.add(new ArtistCompact.Builder()
							.setId(p.id)
							.setImage(imageUri)
							.setDescription(description)
							.setName(
									(p.name != null) ? p.name : "")
							.setFavorite(
									favotiteEvents.isFavoriteArtist(p.id))
							.build());
				}
			}
		}
		// The event's web link is the venue's link.
		final String webLink = ((e.venue != null) && (e.venue.link != null)) ? e.venue.link
				: null;
		// Null tickets or recommended lists map to null, not to empty lists; the title falls back
		// to "" without the performer-name fallback used for compact events, and the description
		// is always UNKNOWN.
		return new Event.Builder()
				.setId(e.id)
				.setTitle((e.name != null) ? e.name : "")
				.setGenre(deriveEventGenre(e))
				.setTickets(
						(tickets != null) ? DataObjectMapper
								.translateTicketsWithUrls(tickets) : null)
				.setVenue(venue)
				.setCity(
						((e.venue != null) && (e.venue.city != null)) ? e.venue.city
								: "")
				.setDate((e.eventDateLocal != null) ? e.eventDateLocal
						: new Date())
				.setImageUrls(imageUrls)
				.setImageCredit(credit)
				.setDescription(
						UNKNOWN)
				.setArtists(artists)
				.setRecommended(
						(recommended != null) ? DataObjectMapper
								.translateEventCompactListAndCache(recommended, eventCache, favotiteEvents)
								: null).setFavorite(favotiteEvents.isFavoriteEvent(e.id))
				.setWebLink(webLink).build();
	}

	/**
	 * Picks one ticket source in priority order: explicit ticket URLs; then the venue's website as
	 * a single entry flagged as the venue website, with an empty provider; then an empty list.
	 * Only a null input returns null. A malformed venue link still yields the venue entry, with a
	 * null URI.
	 */
	public static List<TicketCompact> translateTickets(
			final SHMusic.Tickets umTickets) {

		final List<TicketCompact> tickets;
		if (umTickets == null) {
			tickets = null;
		} else if ((umTickets.ticketUrls != null)
				&& (umTickets.ticketUrls.size() > 0)) {
			tickets = translateTicketsWithUrls(umTickets.ticketUrls);
		} else if ((umTickets.venue != null) && (umTickets.venue.link != null)) {
			URI venueBoxOfficeUri = null;
			try {
				venueBoxOfficeUri = (umTickets.venue.link == null) ? null : URI
						.create(umTickets.venue.link);
			} catch (Exception ex) {
				// A malformed link leaves the URI null.
			}
			tickets = new ArrayList<TicketCompact>();
			tickets.add(new TicketCompact.Builder().setIsVenueWebsite(true)
					.setProvider(UNKNOWN).setUri(venueBoxOfficeUri).build());
		} else {
			// No ticket sources: empty list.
			tickets = new ArrayList<TicketCompact>();
		}

		return tickets;
	}

	/**
	 * Each URL is rewritten by editGCID before parsing; a URL that new URI rejects is logged and
	 * left out, so the output can be shorter than the input. Price and currency are set only when
	 * ticketInfo is present, and a null input returns null.
	 */
	public static List<TicketCompact> translateTicketsWithUrls(
			final List<SHMusic.TicketInfo> umTickets) {
		final ArrayList<TicketCompact> tickets;
		if (umTickets == null) {
			tickets = null;
		} else {
			tickets = new ArrayList<TicketCompact>();
			for (final SHMusic.TicketInfo shtc : umTickets) {

				/*
				 * Whatever GCID the ticket url carries is replaced with the
				 * app's own value.
				 */
				String url = editGCID(shtc.url);
				try {
					final TicketCompact.Builder b = new TicketCompact.Builder();
					if (shtc.ticketInfo != null) {
						b.setCurrencyCode(shtc.ticketInfo.currencyCode).setPrice(shtc.ticketInfo.minPrice);
					}
					tickets.add(b.setProvider(shtc.source).setUri(new URI(url))
							.build());
				} catch (URISyntaxException e) {
					Log.w(TAG, "Failure to parse uri " + url);
				}

			}
			// Returns -1 when lhs's provider is contained in
			// TicketsCardController.ZALNEVAN_PROVIDER and 0 otherwise, ranking those providers
			// ahead of the rest; the other tickets keep their relative order because
			// Collections.sort is stable.
			Collections.sort(tickets, new Comparator<TicketCompact>() {
				@Override
				public int compare(TicketCompact lhs, TicketCompact rhs) {
					if (TicketsCardController.ZALNEVAN_PROVIDER.contains(lhs.getProvider())) {
						return -1;
					}
					return 0;
				}
			});
		}

		return tickets;
	}

	/**
	 * Unlike translateTicketsWithUrls, a bad URL keeps the ticket with a null URI, and a null
	 * source becomes "". eventDetail.ticketUrls must be non-null because it is iterated directly.
	 */
	public static List<TicketCompact> translateTickets(
			final SHMusic.EventDetail eventDetail) {
		final ArrayList<TicketCompact> tickets = new ArrayList<TicketCompact>();
		for (final SHMusic.EventTicketUrl u : eventDetail.ticketUrls) {
			URI uri = null;
			try {
				String url = editGCID(u.url);
				uri = (url != null) ? URI.create(url) : null;
			} catch (IllegalArgumentException e) {
				Log.w(TAG, "bad url in " + eventDetail.toString());
			}
			final TicketCompact t = new TicketCompact.Builder()
					.setUri(uri)
					.setProvider(
							(u.source != null) ? u.source : "").build();
			tickets.add(t);
		}
		return tickets;
	}

	/* Helper method to edit gcid for zalnevan url. */
	private static String editGCID(String url) {
		String genDomain = GCID_COM;
		String newGCID;
		String ret;

		int gIndex = url.indexOf(sGcid);
		if (gIndex > -1) {	// gcid exists
			// Keep the delimiter that precedes the GCID parameter.
			char delimChar = url.charAt(gIndex - 1);
			int gIndexEnd;

			/* Find where the GCID parameter ends. */
			for (gIndexEnd = gIndex; gIndexEnd < url.length(); gIndexEnd++) {
				// Either '&' or '$' ends the old value; if neither occurs, the scan runs to the
				// end of the URL.
				if (url.charAt(gIndexEnd) == '&' || url.charAt(gIndexEnd) == '$') {
					break;
				}
			}

			// ".co.uk" anywhere in the URL, not only in the host, selects GCID_UK.
			if (url.contains(".co.uk")) {
				genDomain = GCID_UK;
			}
			newGCID = delimChar + sGcid + genDomain;

			/* Generate url substring - if there were delimiters after the GCID. */
			if (gIndexEnd == url.length()) {
				// Cutting at gIndex - 1 drops the old delimiter, which newGCID puts back as its
				// first character.
				ret = url.substring(0, gIndex - 1) + newGCID;
			} else {
				ret = url.substring(0, gIndex - 1) + newGCID
						+ url.substring(gIndexEnd, url.length());
			}
		} else {	// gcid doesn't exist, have to add
			char delimChar = '?';
			if (url.contains("?")) {
				delimChar = '&';
			}

			if (url.contains(".co.uk")) {
				genDomain = GCID_UK;
			}
			ret = url + delimChar + sGcid + genDomain;
		}

		// Each rewritten URL is logged at info level.
		Log.i(TAG, "ticket url: " + ret);
		return ret;
	}

	/**
	 * Returns null for a null payload. Only the first performer is used, missing venue text
	 * becomes "", and the other fields are copied as received. event.type must be non-null, since
	 * a switch on a null String throws NullPointerException.
	 */
	public static ZalneVanNotification.EventNotification translateNotificationEvent(
			final SHMusic.EventNotification event) {
		ZalneVanNotification.EventNotification n = null;
		if (event != null) {
			final SHMusic.NotificationPerformer performer = ((event.performers != null)
					&& (event.performers.size() > 0) && (event.performers.get(0) != null)) ? event.performers
					.get(0) : null;
			final String venueName = ((event.venue != null)
					&& (event.venue.name != null)) ? event.venue.name : "";
			final String venueCity = ((event.venue != null)
					&& (event.venue.city != null)) ? event.venue.city : "";
			final String venueState = ((event.venue != null)
					&& (event.venue.state != null)) ? event.venue.state : "";
			// "one_day" and any unrecognised type keep DAY_AHEAD.
			ZalneVanNotification.EventNotification.Kind kind = ZalneVanNotification.EventNotification.Kind.DAY_AHEAD;
			switch (event.type) {
				case "one_week":
					kind = ZalneVanNotification.EventNotification.Kind.WEEK_AHEAD;
					break;
				case "new_event":
					kind = ZalneVanNotification.EventNotification.Kind.NEW;
					break;
				case "one_day":
					break;
			}
			n = new ZalneVanNotification.EventNotification.Builder()
					.setEventID(event.eventID)
					.setNotificationTitle(event.alert)
					.setEventName(event.eventName)
					.setEventDate(event.eventDateLocal)
					.setKind(kind)
					.setPerformerName(performer != null ? performer.name : "")
					.setPerformerID(performer != null ? performer.id : "")
					.setVenueID(event.venueID).setVenueName(venueName)
					.setVenueCity(venueCity).setVenueState(venueState)
					.setImageUrl(event.imageUrl).build();
		}
		return n;
	}

	/**
	 * Result of translateURL: the rewritten URL (null when the link has no mapping), its kind
	 * (null for single-component links), and the path components split from the link.
	 */
	private static class ModelUrlWithLink {
		public final String url;
		public final String[] path;
		public final ZalneVanNotification.URLNotification.Kind kind;

		public ModelUrlWithLink(String url, ZalneVanNotification.URLNotification.Kind kind, String[] path) {
			this.url = url;
			this.path = path;
			this.kind = kind;
		}
	}

	/**
	 * Builds a URL notification only when translateURL gives a URL; otherwise, or when URI.create
	 * rejects that URL, null is returned, with a log in the second case. The alert is split on
	 * CRLF into two display lines, and missing pieces become "".
	 */
	public static ZalneVanNotification.URLNotification translateURLNotification(SHMusic.URLNotification n) {
		ZalneVanNotification.URLNotification ret = null;
		ModelUrlWithLink m = translateURL(n);
		try {
			String[] l = n.alert.split("\r\n");
			String[] lines = new String[2];
			// split drops trailing empty strings, so both "Hi" and "Hi\r\n" give one piece and
			// lines[1] stays "".
			switch (l.length) {
				case 0:
					lines[0] = "";
					lines[1] = "";
					break;
				case 1:
					lines[0] = (l[0] != null) ? l[0] : "";
					lines[1] = "";
					break;
				case 2:
					lines[0] = (l[0] != null) ? l[0] : "";
					lines[1] = (l[1] != null) ? l[1] : "";
					break;
			}
			if (m.url != null) {
				ret = new ZalneVanNotification.URLNotification.Builder().setAlert(n.alert).setLines(lines)
						.setURI(URI.create(m.url)).setKind(m.kind).build();
			}
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "bad url: " + m.url);
		}
		return ret;
	}

	/* Maps a stubhubmusic:// link to the app's zalnevan:// link and its kind. */
	private static ModelUrlWithLink translateURL(SHMusic.URLNotification n) {
		String url = null;
		ZalneVanNotification.URLNotification.Kind kind = null;
		// Default path components returned when the link lacks the expected prefix or shape.
		String[] subPaths = { "none", "none" };
		if (n.url.startsWith("stubhubmusic://")) {
			String[] bits = n.url.split("://");
			// A second "://" in the link gives more than two pieces and no mapping.
			if (bits.length == 2) {
				final String scheme = bits[0];
				final String stuff = bits[1];
				subPaths = stuff.split("/");

				// Among single-component links only "appstore" maps, to the Play Store URL with a
				// null kind; the other known names are accepted without a URL, so the caller
				// returns null for them.
				if ((subPaths.length == 1) && (subPaths[0] != null)) {
					switch (subPaths[0]) {
						case "musicscan":
							break;
						case "musicnews":
							break;
						case "musicnewsheader":
							break;
						case "article":
							break;
						case "appstore":
							url = ZalneVanNotification.URLNotification.getPlayStoreURL();
							break;
						default:
							Log.e(TAG, "unknown path component " + subPaths[0] + " in " + n.url);
					}
				} else if ((subPaths.length == 2) && (subPaths[0] != null)) {
					switch (subPaths[0]) {
						case "artist":
							url = "zalnevan://com.zalnevan/artist/" + subPaths[1];
							kind = ZalneVanNotification.URLNotification.Kind.ARTIST;
							break;
						case "venue":
							url = "zalnevan://com.zalnevan/venue/" + subPaths[1];
							kind = ZalneVanNotification.URLNotification.Kind.VENUE;
							break;
						case "venue-events":
							kind = ZalneVanNotification.URLNotification.Kind.VENUE_EVENTS;
							url = "zalnevan://com.zalnevan/events/venue/" + subPaths[1];
							break;
						case "article":
							break;
						case "search":
							url = "zalnevan://com.zalnevan/search/" + subPaths[1];
							kind = ZalneVanNotification.URLNotification.Kind.SEARCH;
							break;
						default:
							Log.e(TAG, "unknown path component " + subPaths[0] + " in " + n.url);
					}
				} else {
					// Three or more components, e.g. "artist/42/x", are logged and produce no URL.
					Log.e(TAG, "Bad url format. wrong number of path components: " + n.url);
				}
			}
		}
		return new ModelUrlWithLink(url, kind, subPaths);
	}

}
