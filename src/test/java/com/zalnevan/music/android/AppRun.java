package com.zalnevan.music.android;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityClient;
import android.app.ActivityOptions;
import android.app.Application;
import android.app.IActivityClientController;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.spotify.SavedTrackCount;
import com.zalnevan.music.android.ui.activities.HomeActivity;
import com.zalnevan.music.android.ui.activities.SplashActivity;
import com.zalnevan.music.android.ui.fragments.EventsFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in a test as the device would: idles the main looper (advancing its clock) while the
 * app's threads talk to the stand-ins, runs the services and activities the app starts, and reaches
 * Home on a later launch.
 */
public final class AppRun {

    /** The activity AppRun last ran; the next one it runs covers it, so it is paused and stopped. */
    private static ActivityController<? extends Activity> sTop;

    /** The controllers of the activities AppRun ran, for {@link #back}. */
    private static final Map<Activity, ActivityController<? extends Activity>> sRun = new WeakHashMap<>();

    private AppRun() {
    }

    /**
     * Idles the main looper in 50 ms steps of its clock, with short real sleeps for background
     * threads, and runs the services the app started, until the condition holds; fails after 60 s.
     */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                runStartedServices();
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper for the given milliseconds of its clock (see {@link #idleUntil}). */
    public static void idleFor(long millis) {
        final long end = SystemClock.uptimeMillis() + millis;
        idleUntil(() -> SystemClock.uptimeMillis() >= end);
    }

    /** Runs the app's activity from its intent, as the system does: the one run before is stopped. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (sTop != null && sTop.get().getApplication() == RuntimeEnvironment.getApplication()
                && !sTop.get().isDestroyed()) {
            sTop.pause().stop();
            if (sTop.get().isFinishing()) {
                sTop.destroy();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        sTop = controller;
        sRun.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Returns from the activity on top, which has finished, to the given one it covered, as the
     * system does: the one below gets its result and restarts, the one on top is destroyed.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T back(T below) {
        ActivityController<? extends Activity> top = sTop;
        top.pause();
        shadowOf(below).receiveResult(top.get().getIntent(), shadowOf(top.get()).getResultCode(),
                shadowOf(top.get()).getResultIntent());
        sTop = ((ActivityController<T>) sRun.get(below)).restart().resume();
        top.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return below;
    }

    /**
     * Presses Up through the given action and returns the intent the app asks the system to go up
     * to. Robolectric leaves the system's part of Activity.navigateUpTo out: here it takes the
     * intent and finishes the activity, as the system does.
     */
    public static Intent up(Activity activity, Runnable pressUp) throws Exception {
        final Intent[] upTo = new Intent[1];
        Method controller = ActivityClient.class.getDeclaredMethod("getActivityClientController");
        controller.setAccessible(true);
        final Object system = controller.invoke(null);
        Object taker = Proxy.newProxyInstance(IActivityClientController.class.getClassLoader(),
                new Class<?>[] {IActivityClientController.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("navigateUpTo")) {
                        return method.invoke(system, args);
                    }
                    upTo[0] = (Intent) args[1];
                    return true;
                });
        IActivityClientController known = ActivityClient.setActivityClientController((IActivityClientController) taker);
        try {
            pressUp.run();
        } finally {
            ActivityClient.setActivityClientController(known);
        }
        if (upTo[0] != null) {
            activity.finish();
        }
        return upTo[0];
    }

    /** Launches the app from the launcher. */
    public static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return start(SplashActivity.class, intent);
    }

    /** Waits for the next activity the app starts, checks its class and runs it. */
    public static <T extends Activity> T next(Class<T> type) {
        final Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /**
     * Like {@link #next}, for an activity the app starts with a shared-element transition: hands it
     * the transition of the start's options, as the system does, and stops the activity it covers
     * once the transition has run.
     */
    public static <T extends Activity> T nextWithTransition(Class<T> type) {
        final Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(app).getNextStartedActivityForResult();
        } while (!started.intent.filterEquals(intent));
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // The covered window starts its exit transition on its next frame; Robolectric draws no
        // frames, so that frame's traversal is asked for here.
        sTop.get().getWindow().getDecorView().getParent().requestLayout();
        ActivityController<? extends Activity> below = sTop.pause();
        final ActivityController<T> controller = Robolectric.buildActivity(type, intent, started.options).create();
        try {
            Object transition = ActivityOptions.class.getMethod("getSceneTransitionInfo")
                    .invoke(ActivityOptions.class.getMethod("fromBundle", Bundle.class).invoke(null, started.options));
            java.lang.reflect.Field field = Activity.class.getDeclaredField("mSceneTransitionInfo");
            field.setAccessible(true);
            field.set(controller.get(), transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        sTop = controller;
        sRun.put(controller.get(), controller);
        idleUntil(() -> !controller.get().isActivityTransitionRunning());
        below.stop();
        return controller.get();
    }

    /** Runs the services the app has started so far, each as the system would (IntentServices on this thread). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<IntentService>) type, intent).create().handleIntent().destroy();
            } else {
                Robolectric.buildService((Class<Service>) type, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Grants the runtime permissions, as the user does in the system dialog. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Answers the permission dialog the activity opened last, as the user does: grants or denies
     * its permissions (a denial reads as "never ask again" unless the test set a rationale with
     * ShadowPackageManager.setShouldShowRequestPermissionRationale) and returns the result to it.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (dialog == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) {
            throw new AssertionError("no permission dialog is open: " + dialog);
        }
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            grant(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the device a music library behind MediaStore's audio media: one track a row, each
     * {artist, is_music} (is_music "0" for a ringtone or alarm), queried through SQLite as the
     * media provider does.
     */
    public static void library(String[]... tracks) {
        Robolectric.buildContentProvider(MusicLibrary.class).create(MediaStore.AUTHORITY).get().mTracks = tracks;
    }

    /** MediaStore's provider on the device, for its audio media. */
    public static class MusicLibrary extends ContentProvider {

        String[][] mTracks = new String[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (artist TEXT, is_music INTEGER)");
            for (String[] track : mTracks) {
                db.execSQL("INSERT INTO audio VALUES (?, ?)", track);
            }
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Gives the device a last known location from its GPS provider. */
    public static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The app's active user profile. */
    public static IActiveUserProfile profile() {
        return ((ZalneVanApplication) RuntimeEnvironment.getApplication()).mUserProfileStore;
    }

    /**
     * Reaches Home on a later launch, after an onboarding that granted location and storage, saved
     * the device's location (in city) and matched the artists (backend ids) of its library: launches
     * the app, runs the Home it opens and waits until the three feeds have loaded.
     */
    public static HomeActivity home(double latitude, double longitude, String city, String... artistIds) {
        onboarded(latitude, longitude, city, artistIds);
        return home();
    }

    /** Leaves the state {@link #home(double, double, String, String...)} starts from, without launching. */
    public static void onboarded(double latitude, double longitude, String city, String... artistIds) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        deviceAt(latitude, longitude);
        // What the onboarding leaves (SplashInteractor and SplashPresenter store the same).
        IActiveUserProfile profile = profile();
        profile.setLocations(Collections.singletonList(new ModelUserProfile.ModelLocation.Builder().setID("0")
                .setLatLong(new LatLng(latitude, longitude)).setCity(city).setRadius(50.0F).build()));
        List<SavedTrackCount> counts = new ArrayList<>();
        List<IActiveUserProfile.FavoriteArtist> favorites = new ArrayList<>();
        for (String id : artistIds) {
            counts.add(new SavedTrackCount(id, 1, "internal"));
            favorites.add(new IActiveUserProfile.FavoriteArtist(id, new ArrayList<>(Collections.singletonList("internal"))));
        }
        profile.addYouMayLikeArtistFromInternal(counts);
        profile.setFavoriteArtists(favorites);
        RuntimeEnvironment.getApplication().getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean(SplashActivity.PREFS_AUTO_SCAN, false).commit();
    }

    /** Launches the app after onboarding, runs the Home it opens and waits until its three feeds have loaded. */
    public static HomeActivity home() {
        launch();
        final HomeActivity home = next(HomeActivity.class);
        idleUntil(() -> feeds(home).size() == 3 && feedsLoaded(home));
        return home;
    }

    /** The event feeds (EventsFragments) the activity holds. */
    public static List<EventsFragment> feeds(FragmentActivity activity) {
        List<EventsFragment> feeds = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EventsFragment && f.getView() != null) {
                feeds.add((EventsFragment) f);
            }
        }
        return feeds;
    }

    /** True when the activity has feeds and none of them shows its loading placeholder. */
    public static boolean feedsLoaded(FragmentActivity activity) {
        List<EventsFragment> feeds = feeds(activity);
        for (EventsFragment feed : feeds) {
            if (shows(feed.getView().findViewById(R.id.placeholders_layout), ProgressBar.class)) {
                return false;
            }
        }
        return !feeds.isEmpty();
    }

    /** True when the view is shown and it, or a view inside it, is of the given class. */
    public static boolean shows(View view, Class<? extends View> type) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
