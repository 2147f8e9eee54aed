/*
 * Shows a two-row list that opens the terms-of-use and privacy-policy links in a browser, colored
 * for night or day mode from the default shared preferences. A footer banner ad is requested only
 * when none of the three remove-ads flags is set. The footer is shown or hidden by the banner load
 * callbacks and again on each resume through the bannerLoaded flag. A menu item opens the NorviNia
 * full player, initializing it first when needed, behind a loading overlay. The player error
 * listener is added in onResume and removed in onStop.
 */
package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvinia.norvinia_player.NorviniaPlayer;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the banner listener itself so that onCreate can pass this to setBannerAdListener.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity implements MoPubView.BannerAdListener {

    /**
     * Footer container holding the banner; it is visible only while an ad is loaded and ads are
     * not removed.
     */
    private LinearLayout layout;
    private MoPubView moPubView;
    /**
     * Set by the load and fail callbacks and read in onResume to restore the footer's visibility;
     * stays false until a load succeeds.
     */
    private boolean bannerLoaded;
    /**
     * Assigned in onCreate; the getRemoveAds methods dereference it, so they must not run before
     * onCreate.
     */
    private SharedPreferences preferences;
    private Context mContext;
    private LinearLayout progressBackground;
    private ProgressBar progressBar;
    /**
     * Builds its alert dialog on mContext, so it relies on onCreate having set it; the OK button
     * does nothing beyond dismissing the dialog.
     */
    private NorviniaPlayer.ErrorListener listener = (e) ->
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setTitle("NorviNia Error");
        builder.setMessage("An error has occurred. Please check your connection and try again. \n\n" + e.toString());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setNegativeButton("OK", (dialog, which) -> {
        });
        builder.show();
    };
    private TextView loadingText;

    /**
     * Static accessor used by the list adapter's getView to reach resources through the activity.
     */
    public static Context getActivityContext(ActivityPrivacyPolicy policy) {
        return policy.mContext;
    }

    /**
     * Looks up the default preferences again instead of using the preferences field, but still
     * needs mContext, which is null until onCreate sets it.
     */
    public boolean getNightModeOn() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getBoolean("nightmodeon", false);
    }

    /**
     * Each remove-ads flag defaults to false; ads are suppressed when any one of the three is
     * true.
     */
    public boolean getRemoveAds() {
        return preferences.getBoolean("removeads", false);
    }

    public boolean getRemoveAdsMonthly() {
        return preferences.getBoolean("removeads_month", false);
    }

    public boolean getRemoveAdsYearly() {
        return preferences.getBoolean("removeads_year", false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBannerClicked(MoPubView arg0) {
    }

    @Override
    public void onBannerCollapsed(MoPubView arg0) {
    }

    @Override
    public void onBannerExpanded(MoPubView arg0) {
    }

    @Override
    public void onBannerFailed(MoPubView arg0, MoPubErrorCode arg1) {
        // Hiding the footer keeps empty ad space off screen, and clearing bannerLoaded keeps
        // onResume from showing it again.
        bannerLoaded = false;
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded(@androidx.annotation.NonNull MoPubView arg0) {
        bannerLoaded = true;
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);
        ListView listView = findViewById(R.id.listview_privacy);
        RelativeLayout topLayout = findViewById(R.id.topLayout);
        mContext = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        progressBackground = findViewById(R.id.loadingBackground);
        progressBar = findViewById(R.id.mainSpinner1);
        loadingText = findViewById(R.id.mainText1);

        // The loading overlay stays hidden until the NorviNia menu item is chosen.
        progressBackground.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);

        //BANNER
        layout = findViewById(R.id.footerLayout);
        moPubView = findViewById(R.id.adview);
        // With any remove-ads flag set, no ad is requested and no listener is attached, so
        // bannerLoaded stays false and the footer stays hidden.
        if (!getRemoveAds() && !getRemoveAdsMonthly() && !getRemoveAdsYearly()) {
            moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
            moPubView.loadAd();
            moPubView.setBannerAdListener(this);
        } else {
            layout.setVisibility(View.GONE);
        }

        List<String> listSocial = new ArrayList<>();
        listSocial.add("Terms of Use");
        listSocial.add("Privacy Policy");
        ArrayAdapter<String> adapterLocationTimeZone = new ArrayAdapter<String>(this, R.layout.social_list, listSocial) {
            @androidx.annotation.NonNull
            @Override
            public View getView(int position, View convertView, @androidx.annotation.NonNull ViewGroup parent) {
                // The superclass inflates R.layout.social_list and binds the row text; the lookup
                // below expects that layout to contain android.R.id.text1.
                View view = super.getView(position, convertView, parent);

                TextView textView = view.findViewById(android.R.id.text1);
                // Night mode is read from preferences on every getView call, so each row bound
                // takes the current setting.
                if (getNightModeOn()) {
                    textView.setTextColor(getActivityContext(ActivityPrivacyPolicy.this).getResources().getColor(R.color.textColorNight));
                } else {
                    textView.setTextColor(getActivityContext(ActivityPrivacyPolicy.this).getResources().getColor(R.color.detailTextColor));
                }
                textView.setShadowLayer(1, 1, 1, Color.BLACK);

                return view;
            }
        };

        listView.setAdapter(adapterLocationTimeZone);
        // Index follows the order of listSocial: 0 is Terms of Use and 1 is Privacy Policy; each
        // resolves a URL from a string resource and opens it with ACTION_VIEW.
        listView.setOnItemClickListener((adapter, arg1, index, arg3) -> {
            if (index == 0) {
                final Uri url = Uri.parse(getResources().getString(R.string.link_terms_of_use));
                final Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            } else if (index == 1) {
                final Uri url = Uri.parse(getResources().getString(R.string.link_privacy_policy));
                final Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }
        });

        // The list, footer and top bar share one background color so the screen matches the chosen
        // mode.
        if (getNightModeOn()) {
            listView.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            layout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            topLayout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
        } else {
            listView.setBackgroundColor(getResources().getColor(R.color.listviewColor));
            layout.setBackgroundColor(getResources().getColor(R.color.listviewColor));
            topLayout.setBackgroundColor(getResources().getColor(R.color.listviewColor));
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

        // Destroy the MoPubView.
        if (moPubView != null) {
            // Releases the banner before super.onDestroy; the null check covers the case where
            // onCreate never reached the findViewById call.
            moPubView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_norvinia) {
            progressBackground.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            String applicationKey = NorviniaPlayer.getApplicationKey();
            String experienceId = NorviniaPlayer.getExperienceId();
            // Initialize the player once, then show it
            if (TextUtils.isEmpty(applicationKey) && TextUtils.isEmpty(experienceId)) {
                NorviniaPlayer.setAllowOfflinePlayback(false);
                NorviniaPlayer.setAllowDisplayPlaybackNotification(false);
                // The callback hides the overlay whether or not init succeeded; on failure the
                // player is simply not shown.
                NorviniaPlayer.init("YOUR_NORVINIA_APPLICATION_KEY", "YOUR_NORVINIA_EXPERIENCE_ID", success -> {
                    if (success) {
                        NorviniaPlayer.showFullPlayer(this);
                    }
                    progressBackground.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.INVISIBLE);
                });
            } else {
                // With the player already initialized, the overlay is hidden right after the show
                // call.
                NorviniaPlayer.showFullPlayer(this);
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
        NorviniaPlayer.addErrorListener(listener);

        // Re-applied on each resume because the remove-ads flags may have changed while the screen
        // was away; for example, flags all false and bannerLoaded true gives a visible footer.
        if (!getRemoveAds() && !getRemoveAdsMonthly() && !getRemoveAdsYearly()) {
            layout.setVisibility(bannerLoaded ? View.VISIBLE : View.GONE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener added in onResume, so the two calls stay paired across each start
        // and stop.
        NorviniaPlayer.removeErrorListener(listener);
    }
}
