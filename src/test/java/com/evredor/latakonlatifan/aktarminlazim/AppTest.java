/*
 * Robolectric tests drive AdActivity and MainActivity end to end. InterstitialAd.load posts its
 * answer to the main looper, so a test sees the ad or the failure only after idle runs that task,
 * and connectivity at that moment decides which one arrives. Started activities are read in order
 * through next, and dialogs through ShadowDialog's latest one; every test builds its own
 * controller.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import startup.StartupListener;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evredor.latakonlatifan.aktarminlazim";
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example+Developer";

    private final ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class);
    /**
     * The posted load checks this service's active network, so clearing it through the shadow
     * before idle turns the load into a failure.
     */
    private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    private static void idle() {
        // Runs every task now due on the main looper, such as a posted ad answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Pops the oldest intent not yet read, so successive calls walk the starts in order and
        // give null when none is left.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private void assertViews(String uri) {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static void assertHome(Intent intent) {
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void appStartSetsUpPush() {
        // No activity is built here, so these values must be set while Robolectric creates the
        // application before the test runs.
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logCatLevel);
        assertEquals(OneSignal.LOG_LEVEL.NONE, OneSignal.visualLevel);
        assertSame(RuntimeEnvironment.getApplication(), OneSignal.context);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertTrue(OneSignal.permissionAsked);
        assertFalse(OneSignal.fallbackToSettings);
    }

    @Test
    public void onlineLaunchLoadsAdBehindProgressDialog() {
        // create() leaves the load's posted answer on the main looper; idle() delivers it.
        AdActivity activity = controller.create().get();
        // The toolbar must serve as the support action bar, so a title set through the bar shows
        // on it.
        Toolbar toolbar = activity.findViewById(R.id.custom_toolbar);
        activity.getSupportActionBar().setTitle("t");
        assertEquals("t", toolbar.getTitle());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        // The progress dialog must not be cancelable, so it closes only when the load answers.
        assertFalse(shadowOf(progress).isCancelable());
        // MobileAds keeps the last listener passed to initialize, so this checks which listener
        // AdActivity gave.
        assertSame(StartupListener.INSTANCE, MobileAds.listener);
        // Still null, because the load's answer is queued and has not yet run.
        assertNull(activity.interstitialAd);
        idle();
        assertFalse(progress.isShowing());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void mainButtonShowsLoadedAdThenOpensMain() {
        AdActivity activity = controller.setup().get();
        // setup has run create through resume; idle then delivers the loaded ad.
        idle();
        assertNotNull(activity.interstitialAd);
        activity.findViewById(R.id.b1).performClick();
        // Showing an ad here reports dismissal at once, so the next start must already be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void mainButtonOpensMainAtOnceWhenLoadFailed() {
        AdActivity activity = controller.create().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The network goes after create but before idle, and the load checks it only when its task
        // runs, so this forces a failure.
        shadowOf(cm).setActiveNetworkInfo(null);
        idle();
        // The progress dialog must also close on failure, leaving no ad to show.
        assertFalse(progress.isShowing());
        assertNull(activity.interstitialAd);
        activity.findViewById(R.id.b1).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void mainActivityShowsItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The layout's first content child must be a TextView showing the app name.
        assertEquals(main.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateAndMoreAppsViewStorePages() {
        AdActivity activity = controller.setup().get();
        activity.findViewById(R.id.b28).performClick();
        assertViews(STORE);
        activity.findViewById(R.id.b29).performClick();
        assertViews(DEVELOPER);
    }

    private static void settle(AdActivity activity) {
        // 100 steps of 16 ms give about 1.6 seconds of looper time, and calling computeScroll on
        // each step drives the drawer's slide animation to its end.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.drawerLayout.computeScroll();
        }
    }

    private Intent select(AdActivity activity, int itemId) {
        // Opens without animation, then fires the item as a tap would; any close is animated,
        // hence settle.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerVisible(Gravity.START));
        return next();
    }

    @Test
    public void drawerToggleOpensAndEachItemActsThenCloses() {
        AdActivity activity = controller.setup().get();
        Toolbar toolbar = activity.findViewById(R.id.custom_toolbar);
        // The navigation toggle is found by its type, as the toolbar's ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));

        assertEquals("http://apps.example/privacy-policy.html", select(activity, R.id.privacy_policy).getDataString());
        assertEquals(DEVELOPER, select(activity, R.id.more_apps).getDataString());
        assertEquals(STORE, select(activity, R.id.rate_us).getDataString());
        Intent chooser = select(activity, R.id.share_now);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the share text is fixed, so the wording before the store page may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        assertEquals("لا تكن لطيفاً أكثر من اللازم", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertHome(select(activity, R.id.exit));
    }

    @Test
    public void offlineDialogStaysUntilTryAgainRechecks() {
        // Saved so the connected network can be restored before try again.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AdActivity activity = controller.setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // A null drawer shows that setup stopped short of building the drawer while offline.
        assertNull(activity.drawerLayout);

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, try again followed by idle must finish the setup that the offline
        // start left undone.
        dialog.findViewById(R.id.try_again).performClick();
        idle();
        assertNotNull(controller.get().drawerLayout);
    }

    @Test
    public void backAsksWhetherToExit() {
        AdActivity activity = controller.setup().get();
        idle();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Unlike the progress and offline dialogs, the exit question may be cancelled.
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("هل تريد الخروج", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The positive answer must send the user to the home screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertHome(next());

        // The second back press opens the question again, and answering it negative must open the
        // store page.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertViews(STORE);
    }
}
