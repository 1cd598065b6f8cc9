/*
 * Shows the landing screen, with its content depending on network state when the activity is
 * created. Connected, it sets up the toolbar, drawer and buttons and loads an interstitial ad
 * behind a progress dialog the user cannot cancel. The load callback stores the ad in a field that
 * the main button's click handler reads later. Offline, it shows a dialog that cannot be
 * dismissed, whose button recreates the activity to repeat the check. Back presses open an
 * exit-or-rate dialog instead of closing the activity.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import startup.StartupListener;

public class AdActivity extends AppCompatActivity
{
/**
 * These views and the drawer fields are assigned only in the connected branch; offline they stay
 * null.
 */
public Button mainButton, rateButton, moreAppsButton;
public NavigationView navigationView;
   public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null until a load succeeds and is reset to null on failure. The main button chooses
     * between showing the ad and opening MainActivity based on it.
     */
    public InterstitialAd interstitialAd;


    public static final int defaultValue = 0;
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("هل تريد الخروج");
        builder.setCancelable(true);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        builder.setPositiveButton("خروج :(", onClickListener);
        DialogInterface.OnClickListener onClickListener_rate = new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {

		 	startActivity(new Intent(Intent.ACTION_VIEW,
				    Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.latakonlatifan.aktarminlazim")));
            }
        };

        builder.setNegativeButton("قيم هذا التطبيق :)", onClickListener_rate);
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_ad);

        // this is to check connection status
                    ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null with no active network, so the null test
                    // must come first. Both connected and available must hold to count as online.
                    boolean isConnected = activeNetwork != null &&
                            activeNetwork.isConnected() && activeNetwork.isAvailable();

                    if (isConnected)
                    {
                        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
                        getDelegate().setSupportActionBar(toolbar);
				// The dialog cannot be cancelled and is dismissed only by one of the two load
				// callbacks, so the screen stays blocked until loading succeeds or fails.
				final ProgressDialog progressDialog = new ProgressDialog(AdActivity.this);
				progressDialog.setTitle("انتظر من فضلك....");
				progressDialog.setMessage("جار التحميل...");
				progressDialog.setCancelable(false);
				progressDialog.show();

		// The ads SDK is initialized before the load request below.
		MobileAds.initialize(AdActivity.this, StartupListener.INSTANCE);
		      /* Full screen Ad landed here */
			AdRequest adRequest_int = new AdRequest.Builder().build();
			InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest_int, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad)
            {
            	// The ad is stored first so the full-screen callback is set on the instance the
            	// button will show.
            	interstitialAd = ad;
            	progressDialog.dismiss();
                interstitialAd.setFullScreenContentCallback(new AdBackToMainCallback(AdActivity.this));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error)
            {
            	progressDialog.dismiss();
            	// Clearing the field makes the main button fall back to opening MainActivity
            	// directly.
            	AdActivity.this.interstitialAd = null;
            }
            });


                        drawerLayout = (DrawerLayout) findViewById(R.id.mydrawer);
                        navigationView = (NavigationView) findViewById(R.id.cnav);

                        // The toolbar is passed so the toggle drives its navigation icon.
                        // syncState after adding the listener matches the icon to the drawer's
                        // current open or closed state.
                        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
                        this.drawerLayout.addDrawerListener(drawerToggle);
                        this.drawerToggle.syncState();

                        mainButton = (Button)findViewById(R.id.b1);
                        rateButton = (Button)findViewById(R.id.b28);
                        moreAppsButton = (Button) findViewById(R.id.b29);
                        mainButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                                      // A loaded ad is shown here without starting
                                                      // MainActivity. Otherwise the button goes straight
                                                      // to MainActivity.
                                                      if (interstitialAd != null) {
						  interstitialAd.show(AdActivity.this);
                                                      } else {
                                // The interstitial ad wasn't ready yet.
								Intent intent_main = new Intent(AdActivity.this, MainActivity.class);
								startActivity(intent_main);
                            }
						}
					});
                        rateButton.setOnClickListener(new android.view.View.OnClickListener() {
                            public final void onClick(View v) {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.latakonlatifan.aktarminlazim")));
                            }
                        });
                        moreAppsButton.setOnClickListener(new android.view.View.OnClickListener() {
                            public final void onClick(View v) {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                            }
                        });
                        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                            public final boolean onNavigationItemSelected(MenuItem menuItem) {
                                // Each id is tested separately. Every selection, matched or not,
                                // closes the drawer and returns true, marking the item as handled.
                                if (menuItem.getItemId() == R.id.privacy_policy) {
                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://apps.example/privacy-policy.html")));
                                }
							if (menuItem.getItemId() == R.id.more_apps) {
								startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
							}
							if (menuItem.getItemId() == R.id.rate_us) {
								startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.latakonlatifan.aktarminlazim")));
							}
							if (menuItem.getItemId() == R.id.share_now) {
								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								sendIntent.setType("text/plain");
								sendIntent.putExtra(Intent.EXTRA_TEXT, "تحقق من هذا التطبيق الرائع  https://play.google.com/store/apps/details?id=com.evredor.latakonlatifan.aktarminlazim");
								sendIntent.putExtra(Intent.EXTRA_SUBJECT, "لا تكن لطيفاً أكثر من اللازم");
								// The chooser lets the user pick the app that sends the plain-text
								// share.
								startActivity(Intent.createChooser(sendIntent, "شارك باستخدام"));
							}
							if (menuItem.getItemId() == R.id.exit) {
								// Exiting launches the home screen instead of finishing, the same
								// as the back dialog's positive button.
								Intent intent_main = new Intent(Intent.ACTION_MAIN);
								intent_main.addCategory(Intent.CATEGORY_HOME);
								intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent_main);
							}

							AdActivity.this.drawerLayout.closeDrawers();
							return true;
						}
					});
                    }
		        
		        else{
		            // Initialize message if the net connection is bad
		            //Initialize dailog
final Dialog dialog = new Dialog(this);
//Set content view
dialog.setContentView(R.layout.aert_dialog);
// With both cancel paths off, the retry button is the only way out of this dialog.
dialog.setCanceledOnTouchOutside(false);
dialog.setCancelable(false);
// set the size and background of the window
dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
Button btn = (Button) dialog.findViewById(R.id.try_again);
btn.setOnClickListener(new View.OnClickListener() {
public final void onClick(View paramView) {
// recreate() runs onCreate again, repeating the connectivity check and picking a branch anew.
recreate();
}
});

				//show dialog
				dialog.show();
			}


		}


}
