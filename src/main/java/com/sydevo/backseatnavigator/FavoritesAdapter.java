/*
 * Binds favourite-location maps to rows inflated from locations_list, showing the "location" and
 * "locationSub" values with colours chosen by night mode. Each row's delete button carries its
 * position as a tag. The first row's button is hidden, and a tap on any other button asks
 * LocationsActivity to delete that position when the adapter's context is one.
 */
package com.sydevo.backseatnavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists favourite locations. Each item is a map read by the keys "location" and "locationSub".
 * Delete taps are passed to LocationsActivity.
 */
public class FavoritesAdapter extends ArrayAdapter<Map<String, String>> {

    /**
     * Holds the same list passed to super, so getView reads the entries the adapter counts.
     */
    private ArrayList<Map<String, String>> favoritesList = new ArrayList<>();
    private Context mContext;

    public FavoritesAdapter(Context context, int tvResId, ArrayList<Map<String, String>> favoritesList) {

        super(context, tvResId, favoritesList);
        this.favoritesList = favoritesList;
        mContext = context;
    }

    /**
     * Static accessor for mContext, used by the delete handler to reach the hosting activity.
     */
    public static Context contextOf(FavoritesAdapter favoritesAdapter) {

        return favoritesAdapter.mContext;
    }

    /**
     * Reads the preference on each call, so night mode is checked again for every row drawn.
     */
    private boolean getNightModeOn(){

        SharedPreferences prefsContext = PreferenceManager.getDefaultSharedPreferences(mContext);

        return prefsContext.getBoolean("nightmodeon",false);
    }

    @Override
    public int getCount() {

        return super.getCount();
    }

    @Override
    public @NonNull View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        // A key missing from the map gives null, which is passed straight to setText.
        Map<String, String> favoriteItem = favoritesList.get(position);

        String location = favoriteItem.get("location");
        String locationSub = favoriteItem.get("locationSub");

        TextView mLocation;
        TextView mLocationSub;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        // A new row view is inflated for every call, without a parent.
        View view = mInflater.inflate(R.layout.locations_list, null);

        // primary string value
        mLocation = view.findViewById(R.id.list_item_string);
        mLocation.setText(location);
        mLocation.setShadowLayer(1, 1, 1, Color.BLACK);

        // secondary string value
        mLocationSub = view.findViewById(R.id.list_secondary_string);
        mLocationSub.setText(locationSub);
        mLocationSub.setShadowLayer(1, 1, 1, Color.BLACK);

        //Button delete button
        final Button btn = view.findViewById(R.id.delete_btn);
        // The position is stored on the button so the click handler can read it back.
        btn.setTag(position);

        if (getNightModeOn()) {

            mLocation.setTextColor(mContext.getResources().getColor(R.color.textColorNight));
            mLocationSub.setTextColor(mContext.getResources().getColor(R.color.detailTextColorNight));
            // The delete button uses the day text colour in both modes.
            btn.setTextColor(mContext.getResources().getColor(R.color.textColorDay));
        } else {

            mLocation.setTextColor(mContext.getResources().getColor(R.color.textColorDay));
            mLocationSub.setTextColor(mContext.getResources().getColor(R.color.detailTextColor));
            btn.setTextColor(mContext.getResources().getColor(R.color.textColorDay));
        }

        // the first item has no delete button
        if (position == 0) btn.setVisibility(View.INVISIBLE);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tag set when the row was bound gives the index passed to
                // deleteItemFavorites.
                int position = (Integer) v.getTag();

                // The delete goes through only when the context is LocationsActivity. With any
                // other host, the tap does nothing.
                if (contextOf(FavoritesAdapter.this) instanceof LocationsActivity) {

                    ((LocationsActivity) contextOf(FavoritesAdapter.this)).deleteItemFavorites(position);
                }
            }

        });

        return view;
    }
}
