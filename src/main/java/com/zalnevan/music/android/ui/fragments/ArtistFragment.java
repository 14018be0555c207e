/*
 * Displays one artist's page: name, genre, picture, and cards for the description, upcoming
 * events, recommended events and problem reporting. Services and card controllers arrive through
 * field injection; onCreateView binds the views, hands each card to its controller and shows a
 * picture saved on disk if there is one. onStart asks the presenter for the artist, and the
 * presenter answers through the IArtistView methods. setArtist holds back rendering until the
 * enter transition has finished, unless the data is cached or an artist was already stored, and
 * setTransitionFinished replays a held artist. Clicks from the cards and buttons mostly become
 * request messages posted on the bus.
 */
package com.zalnevan.music.android.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnevan.music.android.R;
import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.model.entities.EventCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.module.impl.ArtistModule;
import com.zalnevan.music.android.ui.activities.AbsActivity;
import com.zalnevan.music.android.ui.activities.ArtistActivity;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.events.navigation.PoweredByRequest;
import com.zalnevan.music.android.ui.events.navigation.SendFeedbackRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowEventsRequest;
import com.zalnevan.music.android.ui.events.navigation.ShowWebPageRequest;
import com.zalnevan.music.android.ui.events.navigation.UpRequest;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistViewProxy;
import com.zalnevan.music.android.ui.mvp.views.IArtistView;
import com.zalnevan.music.android.ui.util.AndroidUtils;
import com.zalnevan.music.android.ui.util.UIUtils;
import com.zalnevan.music.android.ui.widget.VerticalTextView;
import com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController;

import java.net.URI;
import java.util.Random;

import javax.inject.Inject;

/**
 * Serves as the view for an IArtistViewProxy presenter and as the listener for all four card
 * controllers, which report clicks back through the interface methods below.
 */
public class ArtistFragment extends AbsFragment<IArtistViewProxy> implements IArtistView,
        UpcomingArtistEventsCardController.OnEventListener, RecommendedCardController.OnEventListener, ArtistDescriptionCardController.OnArtistDescriptionListener, ProblemsCardController.OnProblemListener {

    @Inject IImageLoader mLoader;
    @Inject IAnalytics mAnalytics;
    @Inject Favorites mFavorites;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.appbarLayout) AppBarLayout mAppBarLayout;
    @InjectView(R.id.content) NestedScrollView mContent;
    
    @InjectView(R.id.artist_title) TextView mTitle;
    @InjectView(R.id.artist_genre) TextView mGenre;

    @InjectView(R.id.artist_background) ImageView mBackground;
    @InjectView(R.id.artist_copyright) VerticalTextView mCopyright;
    @InjectView(R.id.artist_foreground) ImageView mForeground;
    
    @InjectView(R.id.card_artist_description) CardView mDescriptionCard;
    @Inject ArtistDescriptionCardController mDescriptionController;
    
    @InjectView(R.id.card_artist_upcoming_events) CardView mUpcomingEventsCard;
    @Inject UpcomingArtistEventsCardController mUpcomingController;

    @InjectView(R.id.card_recommended) CardView mRecommendedCard;
    @Inject RecommendedCardController mRecommendedController;

    @InjectView(R.id.card_problems) CardView mProblemsCard;
    @Inject ProblemsCardController mProblemsCardController;

    @InjectView(R.id.return_home) FloatingActionButton mReturnHome;

    /**
     * Read from the "alpha_background" argument; when true, setArtist sets the app bar's alpha to
     * 1 once the artist is shown.
     */
    private boolean fadeBackground;

    /**
     * The last artist passed to setArtist, stored even when rendering is held back, so
     * setTransitionFinished can replay it and the more-events handlers can read its event lists.
     */
    private Artist mArtist;

    public static final String TAG = ArtistFragment.class.getCanonicalName();
    
    private static final boolean DBG = false;
    /**
     * Radius handed to UIUtils.blurBitmap for every blurred background.
     */
    private static final float BLUR_RADIUS = 25f;
    /**
     * Passed with ShowEventsRequest to mark whether the list holds upcoming or recommended events.
     */
    private static final int TYPE_UPCOMING = 0;
    private static final int TYPE_RECOMMENDED = 1;

    private static final String ARG_ARTIST_ID = "artist_id";
    private static final String ARG_TRANSITION_ANIMATION = "transition_animation";
    
    /**
     * False unless the creator passed true or setTransitionFinished set it; while it is false and
     * nothing is stored yet, setArtist only keeps a non-cached result.
     */
    private boolean mTransitionFinished;
    /**
     * Set when no saved picture could be shown in onCreateView; setArtist then loads the artist's
     * image once and clears the flag, so later calls keep the loaded pictures.
     */
    private boolean loadBackgroundFromNet;
    /**
     * Controls which star icon the options menu shows; onClickFavorite flips it and setArtist
     * reloads it from Favorites.
     */
    private boolean mIsFavorite;

    /**
     * Only the id is stored, so both boolean arguments read in onCreateView default to false:
     * there is no fade, and a network result waits for setTransitionFinished or a second setArtist
     * call.
     */
    public static ArtistFragment newInstance(String id) {
        ArtistFragment f = new ArtistFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ARTIST_ID, id);

        f.setArguments(args);
        return f;
    }

    /**
     * Declares the base Fragment return type but builds an ArtistFragment with all three arguments
     * set.
     */
    public static Fragment newInstance(String id, boolean fadeBackground, boolean transitionAnimationFinished) {
        ArtistFragment f = new ArtistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ARTIST_ID, id);
        args.putBoolean("alpha_background", fadeBackground);
        args.putBoolean(ARG_TRANSITION_ANIMATION, transitionAnimationFinished);
        f.setArguments(args);
        return f;
    }

    /**
     * Adds an ArtistModule built around this fragment to the modules the base class uses for
     * injection.
     */
    @Override
    public Object[] getAdditionalModules() {
        return new Object[] {
                new ArtistModule(this)
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, Android would not call this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_artist, parent, false);
        // The views must be bound first, because the bind calls below hand these card fields to
        // their controllers.
        ButterKnife.inject(this, root);

        mDescriptionController.bind(mDescriptionCard);
        mUpcomingController.bind(mUpcomingEventsCard);
        mRecommendedController.bind(mRecommendedCard);
        mProblemsCardController.bind(mProblemsCard);

        // Assumes the host activity is an AbsActivity; the return-home button appears only when
        // that activity reports it is deeper in the navigation.
        if (((AbsActivity)getActivity()).isDeeper()) {
            showReturnHome();
        }

        // The arguments are read here, before onStart requests the artist, so the fade and
        // transition flags are set before setArtist can run.
        fadeBackground = getArguments().getBoolean("alpha_background");
        mTransitionFinished = getArguments().getBoolean(ARG_TRANSITION_ANIMATION);
        // setTransitionName exists only from API 21; the name lets the foreground image act as the
        // shared element of the transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mForeground.setTransitionName("artist_transition");

        try{
            // A picture saved under EventFragment.TAG is shown at once, sharp in the foreground
            // and blurred behind, so the page has an image before the artist data arrives; with
            // none, placeholders show and setArtist loads the network image later.
            Bitmap bitmap = AndroidUtils.getPictureFromDisk(getContext(), EventFragment.TAG);
            if (bitmap == null){
                loadBackgroundFromNet = true;
                mBackground.setImageResource(R.drawable.placeholder);
                mForeground.setImageResource(R.drawable.placeholderartist);
            } else {
                mForeground.setImageBitmap(AndroidUtils.getPictureFromDisk(getContext(), EventFragment.TAG ));
                mBackground.setImageBitmap(UIUtils.blurBitmap(getContext(), AndroidUtils.getPictureFromDisk(getContext(),EventFragment.TAG), BLUR_RADIUS));
            }
        }
        catch (Exception e){
            loadBackgroundFromNet = true;
        }

        // Restarts the postponed enter transition on the first pre-draw pass, when the views are
        // laid out; the listener removes itself so this happens once, and returning true lets the
        // frame draw.
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                getActivity().supportStartPostponedEnterTransition();
                return true;
            }
        });
        
        return root;
    }

    /**
     * Called from setArtist on every render; it assumes the context is an ArtistActivity and turns
     * the toolbar into the action bar with a back arrow and no title.
     */
    private void setToolbar(){
        mToolbar.setVisibility(View.VISIBLE);
        ((ArtistActivity)getContext()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((ArtistActivity)getContext()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back_white);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs again whenever invalidateOptionsMenu is called, which is how the star icon follows
        // mIsFavorite.
        inflater.inflate(R.menu.menu_artist, menu);

        MenuItem favorite = menu.findItem(R.id.action_favorite);
        if (mIsFavorite){
            favorite.setIcon(R.drawable.starred_star);
        }
        else{
            favorite.setIcon(R.drawable.unstarred_star);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, so only ids not handled here fall through to the base class's answer.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                getBus().postMessage(new UpRequest(ArtistFragment.class));
                break;
            }
            case R.id.action_favorite:{
                onClickFavorite();
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }

        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to the fragment logs another page view and fetches the
        // artist again, which leads to another setArtist call.
        mAnalytics.viewArtistPg();
        getPresenter().requestArtist(getArguments().getString(ARG_ARTIST_ID));
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields before the base class tears the view down.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    public void onClickFavorite(){
        // The flag flips before the menu refresh, so the redrawn star already shows the new state,
        // and the toast follows the new value too.
        mIsFavorite = !mIsFavorite;

        getActivity().invalidateOptionsMenu(); // Force refresh
        getPresenter().onClickFavorite();
        mAnalytics.tapFavoriteArtist();
        if (mIsFavorite) {
            Toast.makeText(getContext(), getResources().getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setArtist(Artist artist, boolean fromCache) {
        // Renders when the transition is over, when the data is cached, or when an artist was
        // stored earlier. Example: a fragment from newInstance(id) gets a network result while
        // mArtist is null, so the artist is only stored; a second result, or setTransitionFinished
        // calling back with the stored artist, then renders it.
        if (mTransitionFinished || mArtist != null || fromCache) {
            setToolbar();
            mArtist = artist;
            // A null artist clears only the description card; title, genre, pictures and favorite
            // state stay as they were.
            if (artist == null) {
                // Empty states
                mDescriptionController.setData(null);
            }
            else {
                // The favorite state comes from Favorites by server id and replaces whatever
                // onClickFavorite set locally.
                mIsFavorite = mFavorites.isFavoriteArtist(artist.getServerId());

                getActivity().invalidateOptionsMenu(); // force refresh

                mTitle.setText(mArtist.getName());
                mGenre.setText(mArtist.getGenre());
                mCopyright.setText(mArtist.getImageCredit());
                if (fadeBackground)
                    mAppBarLayout.setAlpha(1);

                if (loadBackgroundFromNet) {
                    // An artist with no image URI gets one of the bundled pictures instead.
                    if (mArtist.getImageURI() == null) {
                        setRandomPicture();
                    }
                    else {
                        try {
                            // Both views load the same URI, each with its own placeholder; if
                            // either call throws, the bundled picture replaces them.
                            mLoader.loadImage(mBackground, R.drawable.placeholder, mArtist.getImageURI(), true);
                            mLoader.loadImage(mForeground, R.drawable.placeholderartist, mArtist.getImageURI());
                        } catch (Exception e) {
                            setRandomPicture();
                        }
                    }
                    // Cleared even when the fallback was used, so later setArtist calls leave the
                    // pictures alone until onCreateView sets the flag again.
                    loadBackgroundFromNet = false;
                }

                // The description card gets the whole artist; the other two cards are filled
                // separately through setRecommended and setUpcoming.
                mDescriptionController.setData(artist);
            }
        }
        else {
            mArtist = artist;
        }
    }

    /**
     * Shows one of the bundled artist pictures when the artist image can't be loaded
     */
    private void setRandomPicture() {
        // nextInt(2) yields 0 or 1, so each of the two bundled pictures is chosen about half the
        // time.
        int randNumber = new Random().nextInt(2);
        switch (randNumber) {
            case 0:
                // The full picture is decoded and blurred for the background, while the foreground
                // uses its thumbnail.
                mBackground.setImageBitmap(UIUtils.blurBitmap(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.artist1), BLUR_RADIUS));
                mForeground.setImageResource(R.drawable.artist1thumbnail);
                break;
            case 1:
                mBackground.setImageBitmap(UIUtils.blurBitmap(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.artist2), BLUR_RADIUS));
                mForeground.setImageResource(R.drawable.artist2thumbnail);
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.artist_powered_by)
    public void onPoweredByPressed(View v) {
        getBus().postMessage(new PoweredByRequest(getClass()));
    }

    @OnClick(R.id.return_home)
    public void onReturnHomePressed(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP makes navigateUpTo return to an existing HomeActivity and drop
        // the activities above it, rather than stacking a new one.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NavUtils.navigateUpTo(getActivity(), intent);
    }

    @Override
    public void onClick(EventCompact event) {
        getBus().postMessage(new ShowEventRequest(getClass(), event));
        AndroidUtils.savePictureToDisk(getContext(), null, "delete");
    }

    @Override
    public void onClickLink(URI uri) {
        getBus().postMessage(new ShowWebPageRequest(getClass(), uri));
    }

    @Override
    public void onMoreUpcoming() {
        // Reads the stored artist, so it depends on setArtist having run; with mArtist null it
        // throws NullPointerException, and the same holds for onMoreRecommended.
        getBus().postMessage(ShowEventsRequest.newInstance(getClass(), mArtist.getUpcomingEvents(), TYPE_UPCOMING));
    }

    @Override
    public void onMoreRecommended() {
        getBus().postMessage(ShowEventsRequest.newInstance(getClass(), mArtist.getRecommendedEvents(), TYPE_RECOMMENDED));
    }

    @Override
    public void onProblemClick() {
        getBus().postMessage(new SendFeedbackRequest(getClass(), null));
    }

    @Override
    public void showLoading() {
        //nop
    }

    @Override
    public void hideLoading() {
        //nop
    }

    @Override
    public void showError() {
        // Shows a dialog the user must answer: Retry dismisses it and requests the same artist id
        // again, while Cancel dismisses it and posts an UpRequest naming EventFragment as the
        // sender.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.network_error_alert_message))
                .setTitle(getResources().getString(R.string.network_error_alert_title));
        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPresenter().requestArtist(getArguments().getString(ARG_ARTIST_ID));
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getBus().postMessage(new UpRequest(EventFragment.class));
            }
        });
        // Not cancelable, so back or a tap outside can't close it without choosing a button.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showContent() {
        //nop
    }

    @Override
    public void hideContent() {
        //nop
    }

    @Override
    public void setRecommended(Artist artist) {
        // A null artist passes null to the controller; otherwise only the recommended events list
        // is handed over, and setUpcoming below works the same way for upcoming events.
        if (artist == null)
            mRecommendedController.setData(null);
        else
            mRecommendedController.setData(artist.getRecommendedEvents());
    }

    @Override
    public void setUpcoming(Artist artist) {
        if (artist == null)
            mUpcomingController.setData(null);
        else
            mUpcomingController.setData(artist.getUpcomingEvents());
    }

    /**
     * Shows the return home button, scaling it in after a short delay
     */
    public void showReturnHome() {
        // The button is made visible, then shrunk to zero scale in 1 ms so it doesn't flash at
        // full size. 500 ms later, on the main looper, a second set grows it from 0 to 1 over 500
        // ms, and the overshoot interpolator makes it briefly pass full size.
        mReturnHome.setVisibility(View.VISIBLE);

        ObjectAnimator startScaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0);
        startScaleX.setInterpolator(new OvershootInterpolator());
        startScaleX.setDuration(1);

        ObjectAnimator startScaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0);
        startScaleY.setInterpolator(new OvershootInterpolator());
        startScaleY.setDuration(1);

        AnimatorSet startSet = new AnimatorSet();
        startSet.playTogether(startScaleX, startScaleY);
        startSet.start();

        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mReturnHome, "scaleX", 0, 1);
                scaleX.setInterpolator(new OvershootInterpolator());
                scaleX.setDuration(500);

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mReturnHome, "scaleY", 0, 1);
                scaleY.setInterpolator(new OvershootInterpolator());
                scaleY.setDuration(500);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.start();
            }
        }, 500);
    }

    @Nullable
    public View getSharedElement() {
        // Returns the foreground image only while the fragment has a view and
        // AndroidUtils.isViewInBounds accepts it against the content view; otherwise it returns
        // null.
        if (getView() != null) {
            View view = getView().findViewById(R.id.artist_foreground);
            if (AndroidUtils.isViewInBounds(getView().findViewById(R.id.content), view)) {
                return view;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Called once the transition finishes (to load data that was pending)
     */
    public void setTransitionFinished(boolean transitionFinished) {
        // Replays a stored artist; because mArtist is non-null, setArtist renders it whatever
        // value was passed here.
        mTransitionFinished = transitionFinished;
        if (mArtist != null) {
            setArtist(mArtist, false);
        }
    }
}
