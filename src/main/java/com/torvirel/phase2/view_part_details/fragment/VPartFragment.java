/*
 * Shows the part section of the part details screen by inflating its layout, with no state or
 * logic of its own.
 */
package com.torvirel.phase2.view_part_details.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.pdconnect.R;

/**
 * The Part tab of the part details screen.
 */
public class VPartFragment extends Fragment {

    public VPartFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vpart_part, container, false);
    }
}
