/*
 * Shows a list of LocationInfo entries as rows, each with a flag image, a country name and an "IP:
 * " line. Every bound row gets a WaypointClickListener that holds this adapter and the row's
 * location. itemSubject is public so that WaypointsFragment can chain its profile download on it.
 * The list is replaced from outside, and then notifyDataSetChanged is called.
 */
package com.talvaza.ui.waypoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talvaza.R;

import app.model.LocationInfo;
import app.presentation.ui.waypoints.WaypointClickListener;
import com.squareup.picasso.Picasso;

import h.d.t.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Way Points Adapter which populates the list of way points
 */
public class WaypointsAdapter extends RecyclerView.Adapter<WaypointsAdapter.WaypointViewHolder> {

    /**
     * Public and replaced wholesale by the fragment, which is why getItemCount guards against
     * null.
     */
    public List<LocationInfo> items = new ArrayList<>();

    /**
     * WaypointsFragment subscribes its selection-and-download chain to this, and each row's click
     * listener is given this adapter.
     */
    public a_2<LocationInfo> itemSubject = new a_2<>();

    public WaypointsAdapter() {
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.waypoint_row_view, parent, false);

        return new WaypointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WaypointViewHolder holder, int position) {
        LocationInfo location = items.get(position);
        // Picasso loads the image asynchronously; a new load into a recycled holder's ImageView
        // replaces the request that was pending for it.
        Picasso.get().load(location.countryImageUrl).into(holder.countryImage);
        holder.countryText.setText(location.country);
        holder.ipAddressText.setText("IP: " + location.ip);

        // A fresh listener is set on every bind, so a recycled row always carries the location it
        // currently shows.
        holder.itemView.setOnClickListener(new WaypointClickListener(this, location));
    }

    public class WaypointViewHolder extends RecyclerView.ViewHolder {

        public ImageView countryImage;

        public TextView countryText;

        public TextView ipAddressText;

        public WaypointViewHolder(View view) {
            super(view);
            // Fills the three fields through the row holder's view binding.
            ButterKnife.bind(this, view);
        }
    }
}
