package com.sydevo.backseatnavigator;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Place search that LocationsActivity.findPlace() starts for a result: the query goes to the Mapbox
 * Geocoding API, and the place picked from the results goes back as the String extras "Address",
 * "SecondaryAddress", "Latitude" and "Longitude".
 */
public class MapboxActivity2 extends AppCompatActivity {

    private final List<CarmenFeature> places = new ArrayList<>();
    private ArrayAdapter<String> placesAdapter;
    private EditText searchText;
    private TextView emptyText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapbox2);
        searchText = findViewById(R.id.searchText);
        emptyText = findViewById(R.id.emptyText);
        Button searchButton = findViewById(R.id.searchButton);
        ListView placesList = findViewById(R.id.listview_places);

        placesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        placesList.setAdapter(placesAdapter);
        placesList.setEmptyView(emptyText);
        placesList.setOnItemClickListener((parent, view, position, id) -> returnPlace(places.get(position)));
        searchButton.setOnClickListener(view -> search(searchText.getText().toString()));
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void search(String query) {
        if (query.trim().isEmpty()) {
            return;
        }
        emptyText.setText(R.string.search_searching);
        MapboxGeocoding.builder()
                .accessToken(Mapbox.getAccessToken())
                .baseUrl(System.getProperty("mapbox.geocoding.url", "https://api.mapbox.com"))
                .query(query)
                .build()
                .enqueueCall(new Callback<GeocodingResponse>() {
                    @Override
                    public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                        GeocodingResponse body = response.body();
                        runOnUiThread(() -> showPlaces(body == null ? new ArrayList<>() : body.features()));
                    }

                    @Override
                    public void onFailure(Call<GeocodingResponse> call, Throwable throwable) {
                        runOnUiThread(() -> showPlaces(new ArrayList<>()));
                    }
                });
    }

    private void showPlaces(List<CarmenFeature> found) {
        places.clear();
        places.addAll(found);
        placesAdapter.clear();
        for (CarmenFeature place : found) {
            placesAdapter.add(place.placeName());
        }
        emptyText.setText(R.string.search_no_places);
    }

    private void returnPlace(CarmenFeature place) {
        Point center = place.center();
        Intent data = new Intent();
        data.putExtra("Address", place.text());
        data.putExtra("SecondaryAddress", place.placeName());
        data.putExtra("Latitude", Double.toString(center.latitude()));
        data.putExtra("Longitude", Double.toString(center.longitude()));
        setResult(RESULT_OK, data);
        finish();
    }
}
