/*
 * Renders each DialogModel as a single text row from R.layout.items_view, using getValue() as the
 * shown text. getDropDownView is not overridden, so an open dropdown falls back to ArrayAdapter's
 * own rendering.
 */
package com.torvirel.TravelRequest.DialogSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;

import java.util.List;

public class DialogAdapter extends ArrayAdapter<DialogModel> {

    public DialogAdapter(Context context, int textViewResourceId,
                           List<DialogModel> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View curView = convertView;
        // The row is inflated only when there is no recycled view, so reused rows just get their
        // text reset.
        if (curView == null) {
            curView = ((LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.items_view, null);
        }

        DialogModel cp = getItem(position);

        TextView itemName = (TextView) curView
                .findViewById(R.id.items);

        itemName.setText(cp.getValue());

        return curView;
    }
}
