/*
 * Shows the image assets in a two-column grid. Once the view exists, it lists the file names in
 * the img asset folder and gives them to an ImageAdapter, which handles the taps and ads.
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

import app.gif.adapter.ImageAdapter;

import java.io.IOException;

public class ImageListFragment extends Fragment {
    public String[] fileNames;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_image_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        // A span count of 2 puts two images in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        try {
            // The names are relative to img, which matches the "img/" prefix that ImageAdapter
            // adds when it opens each file.
            fileNames = getActivity().getAssets().list("img");
        } catch (IOException e) {
            // An IOException is only logged, and fileNames keeps its earlier value when it is
            // passed to the adapter.
            e.printStackTrace();
        }
        ImageAdapter adapter = new ImageAdapter(getContext(), fileNames);
        recyclerView.setAdapter(adapter);
    }
}
