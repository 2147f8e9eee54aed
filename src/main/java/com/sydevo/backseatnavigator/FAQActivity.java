/*
 * Shows a list of FAQ titles and opens FAQDetailActivity for the tapped row, passing the short
 * name and definition stored at the same index. Values from the default shared preferences decide
 * the colours (night mode) and whether the banner footer loads or stays hidden (any of three
 * remove-ads flags). The banner callbacks record a failed load in bannerFailed, and onResume reads
 * that flag so a failed footer is not shown again. The Norvinia menu action shows loading views,
 * initialises the player if needed and opens it, and player errors raise a dialog while the
 * listener is registered.
 */
package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

/**
 * FAQ list screen. Tapping a row opens FAQDetailActivity with that entry's short name and
 * definition. The screen also carries an ad footer and a menu entry that opens the Norvinia
 * player.
 */
public class FAQActivity extends AppCompatActivity implements MoPubView.BannerAdListener{

    /**
     * Loading overlay views. They are hidden in onCreate and made visible only while the Norvinia
     * menu action runs.
     */
    private ProgressBar progressBar;
    private LinearLayout progressBackground;
    private TextView loadingText;
    /**
     * Holds the activity itself once onCreate runs; the error dialog and the list adapter's
     * contextOf calls read it.
     */
    private Context mContext;

    //MoPub classes
    private MoPubView moPubView;
    /**
     * Footer that holds the banner. It is GONE whenever ads are removed or a banner load has
     * failed.
     */
    private LinearLayout layout;
    /**
     * Starts false and is changed only by the banner callbacks; onResume uses it to keep a failed
     * footer hidden.
     */
    private boolean bannerFailed;

    /**
     * Arrays parallel by index to the displayed faq_names list. The click handler indexes both
     * with the row position, so each must have at least as many entries as faq_names.
     */
    private String[] faqNamesListShort;
    private String[] faqDefinitionsList;

    /**
     * Set in onCreate, so the preference getters below must not be called before it.
     */
    private SharedPreferences preferences;

    /**
     * Receives Norvinia errors only between onResume and onStop, where it is added and removed.
     * Builds the dialog on mContext, which onCreate has already set by then.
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
     * Static accessor for mContext, used by the list adapter to reach resources.
     */
    public static Context contextOf(FAQActivity faqActivity) {

        return faqActivity.mContext;
    }

    /**
     * Missing keys read as false, so a fresh install starts in day mode.
     */
    public boolean getNightModeOn() {

        return preferences.getBoolean("nightmodeon", false);
    }

    /**
     * If any of the three remove-ads flags is true, the banner is neither requested nor shown.
     */
    public boolean getRemoveAds(){

        return preferences.getBoolean("removeads", false);
    }

    public boolean getRemoveAdsMonthly(){

        return preferences.getBoolean("removeads_month", false);
    }

    public boolean getRemoveAdsYearly(){


        return preferences.getBoolean("removeads_year", false);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }

    /**
     * Clicks, collapse and expand need no handling; only load and failure change the footer.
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

        // GONE removes the footer from the layout, so the failed slot takes no space.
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
        // The content view must be set before the findViewById calls below, which would otherwise
        // find nothing.
        setContentView(R.layout.activity_faq);

        mContext = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        progressBackground = (LinearLayout) findViewById(R.id.loadingBackground);
        progressBar = (ProgressBar) findViewById(R.id.mainSpinner1);
        loadingText = (TextView) findViewById(R.id.mainText1);

        // The overlay starts hidden; only the Norvinia menu action shows it.
        progressBackground.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);

        // Full names fill the list, while the short names go only to the detail screen as its
        // title.
        String[] faqNamesList = getResources().getStringArray(R.array.faq_names);
        faqNamesListShort = getResources().getStringArray(R.array.faq_names_short);
        faqDefinitionsList = getResources().getStringArray(R.array.faq_definitions);
        final ListView faqView = (ListView) findViewById(R.id.listview_faq);

        final RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        // getView recolours each row's text1 whenever a row is bound, so night mode is read again
        // for every row drawn.
        ArrayAdapter<String> faqAdapter= new ArrayAdapter<String>(this, R.layout.social_list, faqNamesList){

            @Override
            public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {

                View row = super.getView(position, convertView, parent);

                TextView textView = row.findViewById(android.R.id.text1);

                if (getNightModeOn()) {

                    textView.setTextColor(contextOf(FAQActivity.this).getResources().getColor(R.color.textColorNight));
                } else {

                    textView.setTextColor(contextOf(FAQActivity.this).getResources().getColor(R.color.detailTextColor));
                }

                // A one-pixel black shadow is added in both modes.
                textView.setShadowLayer(1, 1, 1, Color.BLACK);

                return row;
            }
        };
        faqView.setAdapter(faqAdapter);

        // The row position picks the entries. For example, tapping the third row (position 2)
        // sends faqNamesListShort[2] and faqDefinitionsList[2].
        faqView.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(FAQActivity.this, FAQDetailActivity.class);
            intent.putExtra("faqname", faqNamesListShort[position]);
            intent.putExtra("faqdefinition", faqDefinitionsList[position]);
            startActivity(intent);
        });

        layout = (LinearLayout) findViewById(R.id.footerLayout);

        //MoPub Banner
        moPubView = (MoPubView) findViewById(R.id.adview);

        // With ads removed, no ad is requested and no listener is attached, so no banner callback
        // fires and bannerFailed stays false.
        if (getRemoveAds() || getRemoveAdsMonthly() || getRemoveAdsYearly()) {

            layout.setVisibility(View.GONE);

        } else {

            moPubView.setAdUnitId("YOUR_FAQ_AD_UNIT_ID");
            moPubView.loadAd();

            moPubView.setBannerAdListener(this);
        }

        // One colour is applied to the list, the footer and the top bar, so all three match the
        // current mode.
        if (getNightModeOn()) {

            faqView.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            layout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
            topLayout.setBackgroundColor(getResources().getColor(R.color.listviewColorNight));
        } else {

            faqView.setBackgroundColor(getResources().getColor(R.color.listviewColor));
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

        // The null check and reset make a second destroy call do nothing and drop the reference to
        // the banner view.
        if (moPubView != null) {

            moPubView.destroy();
            moPubView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back finishes the screen on key release, and returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

            return true;
        }

        return super.onKeyUp(keyCode, event);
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

            // The overlay covers the screen until the player is shown or init reports back.
            progressBackground.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);

            // Init runs only when the application key and experience id are both empty
            // (TextUtils.isEmpty also counts null as empty). If either has a value, the full
            // player opens at once.
            String location = NorviniaPlayer.getApplicationKey();
            String category = NorviniaPlayer.getExperienceId();

            if (TextUtils.isEmpty(location) && TextUtils.isEmpty(category)) {

                // Offline playback and the playback notification are turned off before init.
                NorviniaPlayer.setAllowOfflinePlayback(false);
                NorviniaPlayer.setAllowDisplayPlaybackNotification(false);

                // Initializing the Norvinia Player before using it
                NorviniaPlayer.init("YOUR_NORVINIA_APPLICATION_KEY", "YOUR_NORVINIA_EXPERIENCE_ID", success -> {

                    // The player is shown only when init reports success; the loading views are
                    // cleared either way.
                    if (success) {

                        // Norvinia Player initialized successfully
                        // Show the full Norvinia player which includes mini-player whenever playback is on
                        NorviniaPlayer.showFullPlayer(FAQActivity.this);
                    }

                    progressBackground.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.INVISIBLE);
                });
            } else {
                // The overlay was shown just above and is hidden again right after the player
                // opens.
                NorviniaPlayer.showFullPlayer(FAQActivity.this);

                progressBackground.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                loadingText.setVisibility(View.INVISIBLE);
            }

            // Returning true marks the menu item as handled.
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

        // Registered on every resume; onStop removes it.
        NorviniaPlayer.addErrorListener(listener);

        // The flags are checked again on every resume, so a flag changed while away takes effect
        // on return. When ads are not removed, the footer becomes visible before any banner result
        // arrives, and stays hidden after a failed load.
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

        // After this, player errors no longer raise a dialog on this screen.
        NorviniaPlayer.removeErrorListener(listener);
    }
}
