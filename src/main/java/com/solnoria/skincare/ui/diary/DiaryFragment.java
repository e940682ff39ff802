package com.solnoria.skincare.ui.diary;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoria.skincare.R;
import com.solnoria.skincare.models.TrackImage;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the skin diary as timeline rows built from "Temp-" files in the first external media
 * directory. It swaps the host activity's top bars while it is alive.
 */
public class DiaryFragment extends Fragment {

    RecyclerView diaryImagesList;
    TextView noImage;
    ConstraintLayout defaultTopBar,otherTopBar;
    TextView otherBarText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary, container, false);

        diaryImagesList = view.findViewById(R.id.diaryImagesList);
        noImage = view.findViewById(R.id.noImage);

        // The top bars belong to the host activity, not this layout, so onDestroy has to restore
        // them.
        defaultTopBar = getActivity().findViewById(R.id.defaultTopBar);
        otherTopBar = getActivity().findViewById(R.id.otherTopBar);
        otherBarText = getActivity().findViewById(R.id.otherBarText);
        otherBarText.setText("Skin Diary");


        defaultTopBar.setVisibility(View.GONE);
        otherTopBar.setVisibility(View.VISIBLE);


         ArrayList<TrackImage> tempImages = new ArrayList<>();
         ArrayList<TrackImage> skinImages = new ArrayList<>();

        File[] files = getActivity().getExternalMediaDirs()[0].listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith("Temp-");
            }
        });

        File[] skinFiles = getActivity().getExternalMediaDirs()[0].listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // A "Skin" file is listed only beside its "Temp-" file, which a delete removes.
                return name.startsWith("Skin") && new File(dir, "Temp" + name.substring(4)).exists();
            }
        });


        // Listings come in the file system's order. Sorted by name, the "Temp-" and "Skin" files
        // of one photo, which share the part after the prefix, stand at the same position.
        Arrays.sort(files);
        Arrays.sort(skinFiles);

        // Only the "Temp-" files decide between list and empty message; "Skin" files alone still
        // show no image.
        if(files.length>0) {
            noImage.setVisibility(View.GONE);

            for (File file : files) {
                String imageName = file.getName();
                // The file name is split, so pieces 1 to 3 follow its first three dashes: a name
                // starting "Temp-A-B-C" gives "A/B/C".
                String[] imageSplits = imageName.split("-");
                tempImages.add(new TrackImage(imageSplits[1] + "/" + imageSplits[2] + "/" + imageSplits[3], file));
            }

            for (File file : skinFiles) {
                String imageName = file.getAbsolutePath();
                skinImages.add(new TrackImage(imageName, file));
                Log.d("Image", imageName);
            }


            // Rows come from tempImages and taps open skinImages at the same position, so the two
            // lists pair by index. getId() lets the adapter find this fragment after a delete.
            DiaryTimelineAdapter adapter = new DiaryTimelineAdapter(tempImages, skinImages, getActivity(), getId());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

            diaryImagesList.setLayoutManager(layoutManager);
            diaryImagesList.setAdapter(adapter);
            diaryImagesList.setNestedScrollingEnabled(false);
        }else{
            noImage.setVisibility(View.VISIBLE);
        }

         return view;



    }
    @Override
    public void onDestroy() {
        // Undoes the top-bar swap made in onCreateView, if a view was made.
        if (defaultTopBar != null) {
            defaultTopBar.setVisibility(View.VISIBLE);
            otherTopBar.setVisibility(View.GONE);
        }
        super.onDestroy();
    }
}
