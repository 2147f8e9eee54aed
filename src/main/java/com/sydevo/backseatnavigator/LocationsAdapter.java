/*
 * Draws each saved destination map as a row from locations_list, showing its "location" and
 * "locationSub" text in night or day colours according to the "nightmodeon" preference. Each row's
 * delete button carries its position as a tag. A click passes that index to
 * LocationsActivity.deleteItemLocations, which edits the shared list and refreshes this adapter.
 * Row 0 hides its delete button.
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

public class LocationsAdapter extends ArrayAdapter {



    /**
     * The empty list is replaced in the constructor by the caller's list. Rows are then read from
     * the same instance the activity edits.
     */
    private ArrayList<Map<String,String>> locationsList = new ArrayList<>();
    private Context mContext;

    public LocationsAdapter(@NonNull Context context, int resource, ArrayList<Map<String,String>> list) {
        super(context, resource, list);

        locationsList = list;
        mContext = context;

    }

    public static Context getAdapterContext(LocationsAdapter a) {

        return a.mContext;

    }

    /**
     * Reads the preference on every call, so rows drawn after a change use the current mode.
     */
    private boolean getNightModeOn(){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getBoolean("nightmodeon", false);

    }

    @Override
    public int getCount() {

        return super.getCount();

    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {




        // Reads the row from locationsList, the same list passed to super, so positions here match
        // those LocationsActivity uses.
        Map<String,String> item = (Map<String,String>)locationsList.get(position);
        String currentLocation = item.get("location");
        String currentLocationSub = item.get("locationSub");

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a new row on each call rather than reusing convertView, so the tag and listener
        // set below always belong to this position.
        View view = layoutInflater.inflate(R.layout.locations_list, null);

        TextView txtName = view.findViewById(R.id.list_item_string);
        txtName.setText(currentLocation);
        txtName.setShadowLayer( 1, 1, 1, Color.BLACK );

        TextView txtNameSub = view.findViewById(R.id.list_secondary_string);
        txtNameSub.setText(currentLocationSub);
        txtNameSub.setShadowLayer( 1, 1, 1, Color.BLACK );

        final Button btn = view.findViewById(R.id.delete_btn);

        // The click handler reads this tag to learn which row to delete.
        btn.setTag(position);

        if (getNightModeOn()){

            txtName.setTextColor(mContext.getResources().getColor(R.color.textColorNight));
            txtNameSub.setTextColor(mContext.getResources().getColor(R.color.detailTextColorNight));
            btn.setTextColor(mContext.getResources().getColor(R.color.textColorDay));

        } else {

            txtName.setTextColor(mContext.getResources().getColor(R.color.textColorDay));
            txtNameSub.setTextColor(mContext.getResources().getColor(R.color.detailTextColor));
            btn.setTextColor(mContext.getResources().getColor(R.color.textColorDay));

        }


        // INVISIBLE rather than GONE keeps the button's space, so row 0 lines up with the others
        // while its add-location entry cannot be deleted.
        if (position == 0){

            btn.setVisibility(View.INVISIBLE);

        }

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The index comes from the tag set when the row was drawn.
                final int index = (int) view.getTag();

                // Deletion is handed to LocationsActivity. Under any other context the click does
                // nothing.
                if (LocationsAdapter.getAdapterContext(LocationsAdapter.this) instanceof LocationsActivity){

                ((LocationsActivity) LocationsAdapter.getAdapterContext(LocationsAdapter.this)).deleteItemLocations(index);

                }

            }

        });

        return view;

    }

}
