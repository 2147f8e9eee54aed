package com.sydevo.backseatnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mapbox.mapboxsdk.Mapbox;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import mapboxservers.GeocodingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MapboxActivity2Test {
    private HttpServer geocoding;

    @Before
    public void setUp() throws Exception {
        geocoding = GeocodingServer.start(0, Paths.get("stubs/mapboxservers/places.json"));
        System.setProperty("mapbox.geocoding.url", "http://localhost:" + geocoding.getAddress().getPort());
        Mapbox.getInstance(RuntimeEnvironment.getApplication(), "pk.test");
    }

    @After
    public void tearDown() {
        geocoding.stop(0);
    }

    @Test
    public void searchingAPlaceAndPickingItReturnsItsAddressAndPosition() throws Exception {
        MapboxActivity2 activity = Robolectric.buildActivity(MapboxActivity2.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText("ferry bu");
        activity.findViewById(R.id.searchButton).performClick();
        ListView places = activity.findViewById(R.id.listview_places);
        for (int i = 0; i < 300 && places.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, places.getCount());
        shadowOf(places).performItemClick(0);

        ShadowActivity result = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Intent data = result.getResultIntent();
        assertEquals("Ferry Building", data.getStringExtra("Address"));
        assertEquals("Ferry Building, 1 Ferry Building, San Francisco, California 94111, United States",
            data.getStringExtra("SecondaryAddress"));
        assertEquals("37.7955", data.getStringExtra("Latitude"));
        assertEquals("-122.3937", data.getStringExtra("Longitude"));
    }
}
