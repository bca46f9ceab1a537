/*
 * Plain fragment that shows the names from the inbox_folders string array resource as a list, one
 * row per name.
 */
package com.torvirel.cordys.inbox.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvirel.pdconnect.R;

public class ClarificationTaskFragment extends Fragment {

    ListView current_task_list;
    ArrayAdapter<String> foldersArrayAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clarification_task, container, false);
        current_task_list = view.findViewById(R.id.clarification_task_list);

        String[] folders = getResources().getStringArray(R.array.inbox_folders);
        // Each folder name becomes one row in the platform's simple_list_item_1 layout; no tap
        // listener is set.
        foldersArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, folders);
        current_task_list.setAdapter(foldersArrayAdapter);

        return view;
    }


}
