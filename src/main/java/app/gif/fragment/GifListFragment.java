/*
 * Shows the GIF assets in a two-column grid. Once the view exists, it lists the file names in the
 * gif asset folder and hands them to a new GifAdapter.
 */
package app.gif.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevo.R;

import app.gif.adapter.GifAdapter;

import java.io.IOException;

public class GifListFragment extends Fragment {

    public RecyclerView recyclerView;
    public String[] fileNames;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gif_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A span count of 2 puts two cells in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        try {
            // getActivity() is non-null here because onViewCreated runs while the fragment is
            // attached. list returns names relative to the gif folder.
            fileNames = getActivity().getAssets().list("gif");
        } catch (IOException e) {
            // On an IOException the stack trace is logged and fileNames keeps its earlier value
            // when the adapter is built.
            e.printStackTrace();
        }

        GifAdapter adapter = new GifAdapter(getContext(), fileNames);
        recyclerView.setAdapter(adapter);
    }
}
