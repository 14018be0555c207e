package com.zalnevan.music.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.ZalneVanNotification;
import com.zalnevan.music.android.model.entities.TicketCompact;
import com.zalnevan.music.android.module.impl.HomeModule;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.LocationsActivity;
import com.zalnevan.music.android.ui.activities.NotificationsActivity;
import com.zalnevan.music.android.ui.events.navigation.CloseTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.OpenTicketModalRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowTicketRequest;
import com.zalnevan.music.android.ui.events.navigation.TicketSetCardData;
import com.zalnevan.music.android.ui.mvp.presenters.IHomePresenter;
import com.zalnevan.music.android.ui.mvp.views.IHomeView;
import com.zalnevan.music.android.ui.widget.EventsCarouselTabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.TabsFragmentPagerAdapter;
import com.zalnevan.music.android.ui.widget.card.TicketsModalCardController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home screen. It shows a three-tab carousel of event lists, passes notifications to the host
 * activity and relays ticket modal card events onto the bus.
 */
public class HomeFragment extends AbsFragment<IHomePresenter> implements IHomeView,
        TicketsModalCardController.OnTicketModalListener {
    private static final String TAG = HomeFragment.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DBG = false;

    public static final int PAGE_MY_ARTISTS = 0;
    public static final int PAGE_POPULAR = 1;
    public static final int PAGE_ALL_EVENTS = 2;
    public static final int PAGE_FAVORITES = 3;

    private static final String ARG_PAGE = "page";

    /**
     * These flags are static, so all instances share them. Any HomeFragment reaching onStop clears
     * both.
     */
    public static boolean isSpotifyCardAddedMyArtists;
    public static boolean isSpotifyCardAddedPopular;

    private int mSection;

    @InjectView(R.id.home_carousel) ViewPager mCarousel;
    @InjectView(R.id.home_carousel_titles) PagerSlidingTabStrip mTitleStrip;

    @Inject EventsCarouselTabsFragmentPagerAdapter mCarouselAdapter;
    @Inject IAnalytics mAnalytics;
    @Inject TicketsModalCardController mTicketsModalCardController;

    private ShowNotificationsListener mCallback;



    /**
     * The section is kept in the arguments Bundle so it survives recreation. onCreateView reads it
     * only when there is no saved state.
     */
    public static HomeFragment newInstance(int section) {
        HomeFragment f = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE, section);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public Object[] getAdditionalModules() {
        Object modules[] = {
                new HomeModule(this)
        };
        return modules;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so this is null while the fragment is detached.
        return this.getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ShowNotificationsListener. A failed cast is rethrown with the
        // host named in the message.
        try {
            mCallback = (ShowNotificationsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ShowNotificationsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, root);

        // Insertion order fixes the tab positions: 0 is ForYou, 1 is Popular and 2 is Favorites.
        ArrayList<TabsFragmentPagerAdapter.Page> bundles = new ArrayList<>();
        bundles.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return HomeFragment.this.getString(R.string.title_you_may_like);
            }

            @Override
            public Fragment newInstance() {
                return EventsFragment.newInstance("ForYou",
                        R.layout.events_placeholder_loading,
                        R.layout.events_placeholder_youmaylike,
                        R.layout.events_placeholder_youmaylike,
                        R.layout.events_placeholder_error);
            }
        });
        bundles.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return HomeFragment.this.getString(R.string.title_popular);
            }

            @Override
            public Fragment newInstance() {
                return EventsFragment.newInstance("Popular",
                        R.layout.events_placeholder_loading,
                        R.layout.events_placeholder_noevents,
                        R.layout.events_placeholder_noevents,
                        R.layout.events_placeholder_error);
            }
        });
        bundles.add(new TabsFragmentPagerAdapter.Page() {
            @Override
            public String getTitle() {
                return HomeFragment.this.getString(R.string.title_favorites);
            }

            @Override
            public Fragment newInstance() {
                return EventsFragment.newInstance("Favorites",
                        R.layout.events_placeholder_loading,
                        R.layout.events_placeholder_nofavorites,
                        R.layout.events_placeholder_error,
                        R.layout.events_placeholder_error);
            }
        });


        mTitleStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Expects the strip's first child to hold one TextView per tab. The selected tab
                // is tinted tango and the others silver chalice.
                LinearLayout rltabs = (LinearLayout) mTitleStrip.getChildAt(0);
                for (int i = 0; i < rltabs.getChildCount(); i++) {

                    TextView tv = (TextView) rltabs.getChildAt(i);
                    if (i == position) {
                        tv.setTextColor(getResources().getColor(R.color.tango));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.silver_chalice));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTitleStrip.setOnTabListener(new PagerSlidingTabStrip.TabClicked() {

            @Override
            public void onTabClicked(int position) {
                // Tapping the already selected tab scrolls its list back to the top
                if (mCarousel != null && mCarouselAdapter != null
                        && mCarousel.getCurrentItem() == position) {
                    EventsFragment eve = (EventsFragment) mCarouselAdapter.getItem(position);
                    eve.scrollToTop();
                }

            }
        });
        // Pages are loaded into the adapter before it is set. The strip is bound last so it reads
        // the titles from an already populated pager.
        mCarouselAdapter.replace(bundles);
        mCarousel.setAdapter(mCarouselAdapter);
        // With three pages and a limit of 3, every page stays alive, so switching tabs never
        // recreates an EventsFragment.
        mCarousel.setOffscreenPageLimit(3);
        mTitleStrip.setViewPager(mCarousel);

        // On restore the argument is not reread and mSection keeps its default of 0.
        if (savedInstanceState == null) {
            mSection = getArguments().getInt(ARG_PAGE, 0);
            // Any exception while tinting falls back to Popular, but setCurrentItem(mSection)
            // below still runs afterwards and overrides it.
            try {
                LinearLayout rltabs = (LinearLayout) mTitleStrip.getChildAt(mSection);
                for (int i = 0; i < rltabs.getChildCount(); i++) {
                    TextView tv = (TextView) rltabs.getChildAt(i);
                    if (i == mSection) {
                        tv.setTextColor(ActivityCompat.getColor(this.getContext(),R.color.tango));
                    } else {
                        tv.setTextColor(ActivityCompat.getColor(this.getContext(),R.color.silver_chalice));
                    }
                }
            } catch (Exception ex) {
                mCarousel.setCurrentItem(PAGE_POPULAR);
            }
            mCarousel.setCurrentItem(mSection);

        }
        // The host must be a HomeActivity. The modal is bound again each time the view is created.
        mTicketsModalCardController.bind(((HomeActivity)getActivity()).getTicketsModal());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Notifications are requested every time the fragment starts, not only on first creation.
        requestNotifications();
    }

    public void requestNotifications() {
        getPresenter().requestNotifications();
    }

    @Override
    public void onStop() {
        super.onStop();
        isSpotifyCardAddedMyArtists = false;
        isSpotifyCardAddedPopular = false;
    }

    @Override
    public void onDestroyView() {
        // Nulls the injected views before the view hierarchy is released.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled; only ids not matched below are passed to super.
        boolean handled = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_locations:
                LocationsActivity.start(this.getActivity(), false);
                break;
            case R.id.action_notifications:
                NotificationsActivity.start(this.getActivity());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


    @Override
    public void showNotificaitons(List<ZalneVanNotification.Base> notifications) {
        // Notifications are dropped when no listener is set.
        if (mCallback != null) {
            mCallback.showNotifications(notifications);
        }
    }

    /**
     * The card data is set before the open request is posted, so the modal already has its content
     * when it opens.
     */
    public void onEventMainThread(TicketSetCardData cardDataEvent) {
        mTicketsModalCardController.setData(cardDataEvent.getData(), null);
        getBus().postMessage(new OpenTicketModalRequest(getClass()));
    }
    
    @Override
    public void onClick(TicketCompact value) {
        // Falls back to "unknown" when the ticket, its URI or the URI host is missing. The
        // analytics event fires in every case.
        String src = "unknown";
        if (value != null && value.getUri() != null && value.getUri().getHost() != null)
            src = value.getUri().getHost();

        mAnalytics.tapEventPgCardTickets(src);

        // Posted even when value is null.
        getBus().postMessage(new ShowTicketRequest(getClass(), value));
    }

    @Override
    public void onClose() {
        // Clears the card data, then asks for the modal to be closed.
        mTicketsModalCardController.setData(null, null);
        getBus().postMessage(new CloseTicketModalRequest(getClass()));
    }

    /**
     * Clears the card data only; no close request is posted.
     */
    public void clearTicketModalData() {
        mTicketsModalCardController.setData(null, null);
    }

    /**
     * Contract the host activity must meet; it is enforced in onAttach.
     */
    public interface ShowNotificationsListener {
        void showNotifications(List<ZalneVanNotification.Base> notifications);
    }
}
