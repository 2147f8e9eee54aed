/*
 * Shows a single FAQ entry, taking the title from the "faqname" extra and the text from the
 * "faqdefinition" extra. Preferences read from the default shared preferences set the text colours
 * (night mode) and decide whether the banner footer loads or stays hidden. Banner callbacks record
 * a failed load in bannerFailed, which onResume reads to keep a failed footer hidden. The Norvinia
 * menu action shows loading views, initialises the player if needed and opens it, and player
 * errors raise a dialog while the listener is registered.
 */
package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvinia.norvinia_player.NorviniaPlayer;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class FAQDetailActivity extends AppCompatActivity implements MoPubView.BannerAdListener {

    private ProgressBar progressBar;
    private LinearLayout progressBackground;
    private TextView loadingText;
    /**
     * Holds the activity itself once onCreate runs; the error dialog builds on it.
     */
    private Context mContext;
    //TextView
    public TextView faqText;

    /**
     * Both values stay null if the intent has no extras or lacks these keys.
     */
    private String faqName;
    private String faqDefinition;
    private SharedPreferences preferences;

    //MoPub classes
    private MoPubView moPubView;
    private LinearLayout layout;
    /**
     * Starts false and is changed only by the banner callbacks; onResume reads it.
     */
    private boolean bannerFailed;

    /**
     * Receives Norvinia errors only between onResume and onStop. Builds the dialog on mContext,
     * which onCreate sets first.
     */
    private NorviniaPlayer.ErrorListener listener = (error) -> {

        // Build the alert object to show the exception message.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("NorviNia Error");
        alert.setMessage("An error has occurred. Please check your connection and try again. \n\n" + error.toString());

        alert.setIcon(android.R.drawable.ic_dialog_alert);

        // The OK button only closes the dialog
        alert.setNegativeButton("OK",
                (dialog, whichButton) -> {
                });

        // Create the dialog and display it
        alert.show();
    };

    /**
     * Missing keys read as false, so day colours and ads are the defaults.
     */
    public boolean getNightModeOn(){

        return preferences.getBoolean("nightmodeon", false);
    }

    public boolean getRemoveAds(){

        return preferences.getBoolean("removeads", false);
    }

    public boolean getRemoveAdsMonthly(){

        return preferences.getBoolean("removeads_month", false);
    }

    public boolean getRemoveAdsYearly(){


        return preferences.getBoolean("removeads_year", false);
    }

    /**
     * Only load and failure change the footer, so these three callbacks do nothing.
     */
    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    // The footer is shown when a banner loads and hidden when loading fails
    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

        // Hides the footer and remembers the failure so onResume does not show it again.
        bannerFailed = true;
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded(@NonNull MoPubView banner) {

        // Clearing the flag lets a later onResume show the footer again.
        bannerFailed = false;
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls that follow.
        setContentView(R.layout.activity_faq_detail);

        mContext = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        progressBackground = (LinearLayout) findViewById(R.id.loadingBackground);
        progressBar = (ProgressBar) findViewById(R.id.mainSpinner1);
        loadingText = (TextView) findViewById(R.id.mainText1);

        // The overlay starts hidden; only the Norvinia menu action shows it.
        progressBackground.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);

        Bundle extras = getIntent().getExtras();

        // Extras are read only when the intent carries a bundle.
        if (extras != null) {

            faqName = extras.getString("faqname");
            faqDefinition = extras.getString("faqdefinition");
        }

        faqText = (TextView) findViewById(R.id.textFAQ);
        faqText.setMovementMethod(new ScrollingMovementMethod());
        // LinkMovementMethod, set last, is the one in effect and lets links in the text respond to
        // taps.
        faqText.setMovementMethod(LinkMovementMethod.getInstance());
        faqText.setText(faqDefinition);

        // The short name from the list screen becomes the title bar text.
        setTitle(faqName);

        layout = (LinearLayout) findViewById(R.id.footerLayout);

        //MoPub Banner
        moPubView = (MoPubView) findViewById(R.id.adview);

        // With ads removed, no ad is requested and no listener is attached, so bannerFailed stays
        // false.
        if (getRemoveAds() || getRemoveAdsMonthly() || getRemoveAdsYearly()) {

            layout.setVisibility(View.GONE);

        } else {

            moPubView.setAdUnitId("YOUR_FAQ_DETAIL_AD_UNIT_ID");
            moPubView.loadAd();

            moPubView.setBannerAdListener(this);
        }

        // Night mode sets both the background and the text colour of the definition view.
        if (getNightModeOn()) {

            faqText.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            faqText.setTextColor(getResources().getColor(R.color.textColorNight));
        } else {

            faqText.setBackgroundColor(getResources().getColor(R.color.listviewColor));
            faqText.setTextColor(getResources().getColor(R.color.detailTextColor));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_secondary, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {

        // The null check makes a second destroy call do nothing.
        if (moPubView != null) {

            moPubView.destroy();
            moPubView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button in the action bar closes the screen.
        if (item.getItemId() == android.R.id.home) {

            finish();

            return true;
        }

        int id = item.getItemId();

        if (id == R.id.action_norvinia) {

            progressBackground.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);

            // Init runs only when both values are empty (null counts as empty). If either is set,
            // the full player opens at once.
            String location = NorviniaPlayer.getApplicationKey();
            String category = NorviniaPlayer.getExperienceId();

            if (TextUtils.isEmpty(location) && TextUtils.isEmpty(category)) {

                // Offline playback and the playback notification are turned off before init.
                NorviniaPlayer.setAllowOfflinePlayback(false);
                NorviniaPlayer.setAllowDisplayPlaybackNotification(false);

                // Initializing the Norvinia Player before using it
                NorviniaPlayer.init("YOUR_NORVINIA_APPLICATION_KEY", "YOUR_NORVINIA_EXPERIENCE_ID", success -> {

                    // The player is shown only on successful init; the loading views are hidden
                    // either way.
                    if (success) {

                        // Norvinia Player initialized successfully
                        // Show the full Norvinia player which includes mini-player whenever playback is on
                        NorviniaPlayer.showFullPlayer(FAQDetailActivity.this);
                    }

                    progressBackground.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.INVISIBLE);
                });
            } else {

                // The overlay is hidden right after the player opens.
                NorviniaPlayer.showFullPlayer(FAQDetailActivity.this);

                progressBackground.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                loadingText.setVisibility(View.INVISIBLE);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Registered on every resume; onStop removes it again.
        NorviniaPlayer.addErrorListener(listener);

        // The flags are read again here, so a change made elsewhere applies when the user returns.
        // A footer whose banner failed stays hidden.
        if (getRemoveAds() || getRemoveAdsMonthly() || getRemoveAdsYearly()) {

            layout.setVisibility(View.GONE);
        } else if (!bannerFailed) {

            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();

        NorviniaPlayer.removeErrorListener(listener);
    }
}
