package com.sydevo.backseatnavigator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.Mapbox;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The launcher. Choosing a destination opens LocationsActivity for a result, then navigation runs
 * from the saved current location to the picked place. The menu opens the FAQ, the terms and
 * privacy links, and the settings.
 */
public class MainActivity extends AppCompatActivity {

    private SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The place search and the navigation call the Mapbox services with this token.
        Mapbox.getInstance(getApplicationContext(), getString(R.string.mapbox_access_token));

        // First run: LocationsActivity reads "locations" and keeps its placeholder row at index 0.
        if (!preferences.contains("locations")) {

            preferences.edit().putString("locations", "[{\"location\":\"New Destination\",\"lat\":\"\",\"long\":\"\"}]").apply();
        }

        // LocationsActivity saves "currentLocation" only once a location permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }

        findViewById(R.id.choose_destination).setOnClickListener(view ->
                startActivityForResult(new Intent(this, LocationsActivity.class), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            Map<String, String> origin = new Gson().fromJson(preferences.getString("currentLocation", null),
                    new TypeToken<Map<String, String>>(){}.getType());

            if (origin == null) {

                Toast.makeText(this, R.string.main_no_current_location, Toast.LENGTH_LONG).show();
                return;
            }

            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("origLat", Double.parseDouble(origin.get("lat")));
            intent.putExtra("origLong", Double.parseDouble(origin.get("long")));
            intent.putExtra("destLat", Double.parseDouble(data.getStringExtra("latitude")));
            intent.putExtra("destLong", Double.parseDouble(data.getStringExtra("longitude")));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_primary, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_faq) {

            startActivity(new Intent(this, FAQActivity.class));
        } else if (id == R.id.action_privacy) {

            startActivity(new Intent(this, ActivityPrivacyPolicy.class));
        } else if (id == R.id.action_settings) {

            startActivity(new Intent(this, SettingsActivity.class));
        } else {

            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
