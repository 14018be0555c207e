/*
 * Feeds a RecyclerView list of events that are grouped under sticky day headers, plus a Spotify
 * promotion card that addSpotifyCard inserts only when none is present. getItemViewType picks the
 * Spotify or event type, onCreateView inflates the matching layout id, and onCreateViewHolder
 * wraps it in SpotifyViewHolder or EventsViewHolder, whose bind fills one card from getItemAt.
 * getHeaderId gives all events on the same calendar day one id, and onBindHeaderViewHolder labels
 * that header Today, Tomorrow or a formatted date. The list type from replace(data, type) and each
 * event's ticket loading flag are read by EventsViewHolder; clicks leave through Listener and
 * SpotifyListener.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.HourFormat;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsAdapter extends ListSpotifyAdapter<EventCompact, ListSpotifyAdapter.BaseViewHolder> implements
        StickyRecyclerHeadersAdapter<EventsAdapter.HeaderViewHolder> {
    private static final String TAG = EventsAdapter.class.getCanonicalName();
    private static final boolean DBG = false;

    public static int ITEM_TYPE_HEADER = 1;
    /**
     * Returned by getItemViewType for Spotify cards and tested again in onCreateView and
     * onCreateViewHolder, so the inflated layout and the holder class always agree.
     */
    private static final int VIEW_TYPE_SPOTIFY = 1;

    /**
     * Keyed by adapter position, so entries refer to slots rather than events; replace clears them
     * when the superclass reports a change.
     */
    private SparseArray<Boolean> mChecked;
    private Drawable mPlaceHolder;
    private Listener mListener;
    private SpotifyListener mSpotifyListener;
    Favorites mFavorites;
    private SimpleDateFormat mDateFormatter;
    /**
     * EventsViewHolder copies this at construction and shows the library or similar-artist line
     * only when it equals ForYou.
     */
    private String mType;
    private int mLayoutId;
    private int mSpotifyLayoutId;

    public EventsAdapter(Context context, IImageLoader imageLoader, Favorites favorites, int placeHolderId, Listener listener, int layoutId, SpotifyListener spotifyListener, int spotifyLayoutId) {
        super(context, imageLoader);
        // getDrawable(int, Theme) exists only from Lollipop on, so older releases use the
        // one-argument form; the null theme loads the drawable without theming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mPlaceHolder = context.getResources().getDrawable(placeHolderId, null);
        else
            mPlaceHolder = context.getResources().getDrawable(placeHolderId);
        mFavorites = favorites;
        mListener = listener;
        mSpotifyListener = spotifyListener;
        mChecked = new SparseArray<>();
        // The header date pattern is picked once, from the hour format default at construction; a
        // later change of HourFormat does not reach this formatter.
        if (HourFormat.getDefault() == HourFormat.American)
            mDateFormatter = new SimpleDateFormat(context.getString(R.string.format_date_app));
        else
            mDateFormatter = new SimpleDateFormat(context.getString(R.string.format_date_app_int));
        mLayoutId = layoutId;
        mSpotifyLayoutId = spotifyLayoutId;
        // Stable ids rely on getItemId returning the same id for an event across updates; it
        // returns the event's getId, or -1 for a slot that is out of range or null.
        setHasStableIds(true);
    }

    /**
     * A position with no entry counts as unchecked. Checking stores
     * true and unchecking removes the entry, so false is never stored.
     */
    public void setChecked(int pos, boolean checked) {
        // When the state already matches, the call does nothing, so unchecking a position that has
        // no entry leaves the array untouched.
        boolean alreadyChecked = mChecked.get(pos, false);

        if (alreadyChecked != checked) {
            if (checked) {
                mChecked.put(pos, true);
            } else {
                mChecked.remove(pos);
            }
        }
    }

    public void invertCheck(int pos) {
        // An absent entry reads as false, so the first call on a position stores true and the
        // second removes the entry.
        setChecked(pos, !isChecked(pos));
    }

    /**
     * As in setChecked, an absent entry reads as false here, whatever the event's favorite state.
     */
    public boolean isChecked(int pos) {
        return mChecked.get(pos, false);
    }

    public void replace(List<EventCompact> data, String type){
        // mType is set before replacing so that holders created for the new data receive it;
        // holders built earlier keep the type they got, since EventsViewHolder holds it in a final
        // field.
        this.mType = type;
        replace(data);
    }

    public boolean replace(List<EventCompact> data) {
        boolean flag = super.replace(data);

        // Checks are cleared only when super.replace returns true; a replace that the superclass
        // reports as unchanged keeps the checked positions.
        if (flag) {
            mChecked.clear();
        }

        return flag;
    }

    @Override
    public long getItemId(int position) {
        // The size test runs first so getItemAt is never asked for a slot past the end of
        // getData().
        if (position < getData().size() && getItemAt(position) != null)
            return getItemAt(position).getId();
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Spotify cards are detected per item, so the card keeps its type at whatever position
        // addSpotifyCard put it.
        if (getItemAt(position).isSpotifyCard())
            return VIEW_TYPE_SPOTIFY;

        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, View view, int viewType) {
        if (viewType == VIEW_TYPE_SPOTIFY)
            return new SpotifyViewHolder(this, view, mSpotifyListener);
        return new EventsViewHolder(this, view, mPlaceHolder, mFavorites, mListener, mType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SPOTIFY)
            return inflater.inflate(mSpotifyLayoutId, parent, false);
        return inflater.inflate(mLayoutId, parent, false);
    }

    @Override
    public long getHeaderId(int position) {
        // Stays -1 when the position is outside getData() or the event has no date, because any
        // exception from those steps is swallowed.
        long idHeader = -1;
        try {
            EventCompact event = getData().get(position);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(event.getDate());
            // Day of year never exceeds 366, so year * 1000 + day is distinct for each calendar
            // day: day 45 of year Y gives Y * 1000 + 45, and every event on that day shares one
            // header. Calendar uses the default time zone.
            idHeader = calendar.get(Calendar.YEAR) * 1000
                    + calendar.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {/* don't care */
        }
        return idHeader;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new HeaderViewHolder(inflater.inflate(R.layout.event_list_header, viewGroup, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int i) {
        // A position of -1 is skipped, and the header keeps whatever text it already had.
        if (i != (-1)) {
            EventCompact event = getData().get(i);

            // Today and tomorrow take priority; any other day is formatted with mDateFormatter,
            // whose pattern the constructor chose.
            if (isToday(event.getDate())) {
                headerViewHolder.mDate.setText(R.string.today);
            } else if (isTomorrow(event.getDate())) {
                headerViewHolder.mDate.setText(R.string.tomorrow);
            } else {
                headerViewHolder.mDate.setText(mDateFormatter.format(event.getDate()));
            }
        }
    }

    /**
     * Returns true when the two dates fall on different calendar days in the default time zone, by
     * comparing year and day of year.
     */
    private boolean isNewDay(Date eventDate, Date compareDate) {
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTime(eventDate);
        Calendar compareCal = Calendar.getInstance();
        compareCal.setTime(compareDate);
        int eventYear = eventCal.get(Calendar.YEAR);
        int compareYear = compareCal.get(Calendar.YEAR);
        int eventDay = eventCal.get(Calendar.DAY_OF_YEAR);
        int compareDay = compareCal.get(Calendar.DAY_OF_YEAR);
        return (eventYear != compareYear || eventDay != compareDay);
    }

    private boolean isToday(Date date) {
        // Compares year, month and day of month of the date with the current moment in the default
        // time zone, so the time of day is ignored.
        Calendar today = Calendar.getInstance();
        Calendar eventDate = Calendar.getInstance();
        eventDate.setTime(date);
        return (today.get(Calendar.YEAR) == eventDate.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == eventDate.get(Calendar.MONTH) && today
                .get(Calendar.DATE) == eventDate.get(Calendar.DATE));
    }

    private boolean isTomorrow(Date date) {
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the last day of December the
        // comparison is with day 1 of January of the next year.
        tomorrow.add(Calendar.DATE, 1); // Adds 1 day
        Calendar eventDate = Calendar.getInstance();
        eventDate.setTime(date);
        return (tomorrow.get(Calendar.YEAR) == eventDate.get(Calendar.YEAR)
                && tomorrow.get(Calendar.MONTH) == eventDate.get(Calendar.MONTH) && tomorrow
                .get(Calendar.DATE) == eventDate.get(Calendar.DATE));
    }

    /**
     * Clears the loading flag on the first event whose numeric server id equals eventServerId,
     * then redraws the whole list so bind hides that progress bar; the list is redrawn even when
     * no event matches.
     */
    public void hideProgressbar(long eventServerId) {
        for (int i = 0; i < getData().size(); i++) {
            // Long.valueOf parses the String id and the == unboxes it, so the ids are compared as
            // numbers; an id that is not a decimal number throws NumberFormatException.
            if (Long.valueOf(getData().get(i).getServerId()) == eventServerId) {
                getData().get(i).setIsLoadingTickets(false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same search as hideProgressbar, but sets the flag so bind shows the progress bar for that
     * event.
     */
    public void showProgressbar(long eventServerId) {
        for (int i = 0; i < getData().size(); i++) {
            if (Long.valueOf(getData().get(i).getServerId()) == eventServerId) {
                getData().get(i).setIsLoadingTickets(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public int findEventCompactPosition(String eventID) {
        // Find the index of the event with the given server id.
        for (int i = 0; i < getItemCount(); i++) {
            EventCompact e = getItemAt(i);
            // Ids are compared as strings here, so "007" and "7" differ, though showProgressbar
            // treats them as equal; -1 means no item has this id.
            if (e.getServerId().equals(eventID)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Inserts event at position only if no item is a Spotify card yet, so repeated calls leave a
     * single card; position must lie in 0..size, or List.add throws.
     */
    public void addSpotifyCard(int position, EventCompact event) {
        boolean hasSpotifyCard = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSpotifyCard()) {
                hasSpotifyCard = true;
                break;
            }
        }

        if (!hasSpotifyCard) {
            getData().add(position, event);
            notifyItemInserted(position);
        }
    }

    /**
     * Holds the TextView of a sticky day header, whose text onBindHeaderViewHolder sets for each
     * header.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.event_date) TextView mDate;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Row for the Spotify promotion card; it shows fixed layout content, so bind does nothing, and
     * a click on the card calls SpotifyListener.onClick only when a listener was given.
     */
    public static class SpotifyViewHolder extends BaseViewHolder<EventsAdapter> implements
            View.OnClickListener {
        @InjectView(R.id.card) CardView mCard;
        private SpotifyListener mSpotifyListener;

        public SpotifyViewHolder(EventsAdapter adapter, View itemView, SpotifyListener listener) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);
            mCard.setOnClickListener(this);
            mSpotifyListener = listener;
        }

        @Override
        protected void bind(int position) {
        }

        @Override
        public void onClick(View v) {
            if (mSpotifyListener != null)
                mSpotifyListener.onClick();
        }
    }

    /**
     * Row for one event; the constructor wires clicks and formatters once per holder, while bind
     * refills every view on each call because holders are reused for other events.
     */
    public static class EventsViewHolder extends BaseViewHolder<EventsAdapter> implements View.OnClickListener {
        @InjectView(R.id.card) CardView mCard;
        @InjectView(R.id.event_title) TextView mTitle;
        @InjectView(R.id.event_artist) TextView mArtist;
        @InjectView(R.id.event_genre) TextView mGenre;
        @InjectView(R.id.event_venue) TextView mVenue;
        @InjectView(R.id.event_city) TextView mCity;
        @InjectView(R.id.event_background) ImageView mBackground;
        @InjectView(R.id.event_time) TextView mTime;
        @InjectView(R.id.event_am_pm) TextView mAmPm;
        @InjectView(R.id.event_favorite) CheckBox mFavorite;
        @InjectView(R.id.event_share) ImageButton mShare;
        @InjectView(R.id.event_tickets) ImageButton mTickets;
        @InjectView(R.id.progressbar) SmoothProgressBar mProgressBar;
        @InjectView(R.id.event_similarTo) TextView mSimilarOrLibrary;

        private Favorites mFavorites;
        private Listener mListener;
        private SimpleDateFormat mTimeFormatter;
        private SimpleDateFormat mAmPmFormatter;
        private Drawable mPlaceholder;
        private final String mType;
        /**
         * A copy of the card's margins as inflated. bind restores them after the larger last-item
         * margins when the holder is bound to another position; stays null if the card's layout
         * params have no margins.
         */
        private ViewGroup.MarginLayoutParams mDefaultMargins;

        public EventsViewHolder(EventsAdapter adapter, View itemView, Drawable placeholder, Favorites favorites, Listener listener, String type) {
            super(adapter, itemView);
            // Must run before the listeners are set, since it fills mCard, mFavorite, mShare and
            // mTickets.
            ButterKnife.inject(this, itemView);
            mCard.setOnClickListener(this);
            mFavorite.setOnClickListener(this);
            mShare.setOnClickListener(this);
            mTickets.setOnClickListener(this);
            mFavorites = favorites;
            mListener = listener;
            mType = type;

            // The time pattern is fixed at construction from the hour format default in effect
            // then.
            if (HourFormat.getDefault() == HourFormat.Militar)
                mTimeFormatter = new SimpleDateFormat(getContext().getString(R.string.format_time));
            else
                mTimeFormatter = new SimpleDateFormat(getContext().getString(R.string.format_time_h_am_pm));

            mAmPmFormatter = new SimpleDateFormat(getContext().getString(R.string.format_am_pm));

            mPlaceholder = placeholder;

            if (mCard.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                mDefaultMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) mCard.getLayoutParams());
        }

        @Override
        protected void bind(int position) {
            EventCompact event = getAdapter().getItemAt(position);
            // The favorite box follows Favorites for the event's server id, not the adapter's
            // mChecked array.
            mFavorite.setChecked(mFavorites.isFavoriteEvent(event.getServerId()));
            mTitle.setText(event.getTitle());
            String formattedNames = event.formattedArtistNames(getContext().getResources());
            // A null or empty artist line or genre is set to GONE, so it takes no space in the
            // card.
            if (formattedNames != null && !"".equals(formattedNames)) {
                mArtist.setVisibility(View.VISIBLE);
                mArtist.setText(formattedNames);
            } else mArtist.setVisibility(View.GONE);
            if (event.getGenre() != null && !"".equals(event.getGenre())) {
                mGenre.setVisibility(View.VISIBLE);
                mGenre.setText(event.getGenre());
            } else mGenre.setVisibility(View.GONE);
            mVenue.setText(event.getVenueName());
            mCity.setText(event.getCity());
            mTime.setText(mTimeFormatter.format(event.getDate()));
            if (HourFormat.getDefault() == HourFormat.Militar)
                mAmPm.setVisibility(View.GONE);
            else
                mAmPm.setText(mAmPmFormatter.format(event.getDate()));

            // showProgressbar and hideProgressbar set this flag and then refresh the list, so this
            // branch runs with the new value.
            if (event.isLoadingTickets()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }

            // Only the ForYou list shows this line. Being in the user's library wins over a
            // similar-artist match; white text with the library icon or the similarTo color with
            // the similar icon tells the two apart.
            if (mType != null && mType.equals("ForYou")) {
                if (event.isInYourLibrary()) {
                    mSimilarOrLibrary.setVisibility(View.VISIBLE);
                    mSimilarOrLibrary.setText(getContext().getResources().getString(R.string.event_inYourLibrary));
                    mSimilarOrLibrary.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    mSimilarOrLibrary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.library, 0, 0, 0);
                } else if (event.getSimilarTo() != null){
                    mSimilarOrLibrary.setVisibility(View.VISIBLE);
                    mSimilarOrLibrary.setText(getContext().getResources().getString(R.string.event_similarTo, event.getSimilarTo()));
                    mSimilarOrLibrary.setTextColor(ContextCompat.getColor(getContext(), R.color.similarTo));
                    mSimilarOrLibrary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.similar, 0, 0, 0);
                } else {
                    mSimilarOrLibrary.setVisibility(View.GONE);
                }
            } else {
                mSimilarOrLibrary.setVisibility(View.GONE);
            }

            getAdapter().getImageLoader().loadImage(mBackground, mPlaceholder, event.getBackgroundImageUri());

            // The last item gets margins of 8, 4, 8 and 16 passed through AndroidUtils.px, leaving
            // extra room at the bottom. Other positions get the saved defaults back, because a
            // recycled holder may still carry the last-item margins.
            if (position == getAdapter().getData().size() - 1 && mCard.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
                p.setMargins(AndroidUtils.px(getContext(), 8), AndroidUtils.px(getContext(), 4), AndroidUtils.px(getContext(), 8), AndroidUtils.px(getContext(), 16));
                mCard.requestLayout();
            } else if (mDefaultMargins != null && mCard.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
                p.setMargins(mDefaultMargins.leftMargin, mDefaultMargins.topMargin, mDefaultMargins.rightMargin, mDefaultMargins.bottomMargin);
                mCard.requestLayout();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Every event background gets the same transition name, and the default click
                // branch passes that image view to the listener.
                mBackground.setTransitionName("event_transition");
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                try {
                    // getItem or the cast may fail; any exception is logged at debug level and the
                    // click is dropped.
                    EventCompact event = (EventCompact) getItem();
                    switch (v.getId()) {
                        case R.id.event_favorite:
                            mListener.onClick(Listener.ACTION_FAVORITE, v, event);
                            break;
                        case R.id.event_share:
                            mListener.onClick(Listener.ACTION_SHARE, v, event);
                            break;
                        case R.id.event_tickets:
                            mListener.onClick(Listener.ACTION_TICKETS, v, event);
                            break;
                        default:
                            // Only the card reaches this branch; its event_background child is
                            // passed as the clicked view, so the receiver gets the image rather
                            // than the card.
                            mListener.onClick(Listener.ACTION_CLICK, v.findViewById(R.id.event_background), event);
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Action codes for onClick, one for each clickable view of EventsViewHolder.
     */
    public interface Listener {
        public static final int ACTION_CLICK = 0;
        public static final int ACTION_FAVORITE = 1;
        public static final int ACTION_SHARE = 2;
        public static final int ACTION_TICKETS = 4;
        public void onClick(int action, View clickedView, EventCompact event);
    }

    public interface SpotifyListener {
        public void onClick();
    }
}
