/*
 * Shows a static About screen while borrowing the host activity's bars: on view creation it hides
 * the bottom bar and default top bar, shows the alternate top bar titled "About", and on view
 * destruction puts the default bars back. The two halves must stay in step because the bars belong
 * to the activity and outlive this fragment.
 */
package com.solnoria.skincare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.R;

public class AboutFragment extends Fragment {
    ConstraintLayout defaultTopBar,otherTopBar;
    TextView otherBarText;
    Toolbar appBottomBar;

    public AboutFragment(){

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bars come from the activity's own layout, not the inflated one, so the activity must
        // contain all four ids or the calls below fail.
        defaultTopBar=getActivity().findViewById(R.id.defaultTopBar);
        otherTopBar=getActivity().findViewById(R.id.otherTopBar);
        otherBarText=getActivity().findViewById(R.id.otherBarText);
        appBottomBar=getActivity().findViewById(R.id.appBottomBar);
        otherBarText.setText("About");
        appBottomBar.setVisibility(View.GONE);
        defaultTopBar.setVisibility(View.GONE);
        otherTopBar.setVisibility(View.VISIBLE);
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        defaultTopBar.setVisibility(View.VISIBLE);
        otherTopBar.setVisibility(View.GONE);
        appBottomBar.setVisibility(View.VISIBLE);
    }
}
