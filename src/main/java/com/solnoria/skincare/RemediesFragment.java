/*
 * Shows a menu of remedy categories and opens the detail fragment for whichever row is tapped.
 * When its view is created, it takes the host activity's two top bars, hides the default one and
 * shows the second bar titled "Remedies"; onDestroy swaps them back. Each tap replaces the
 * activity's host_fragment container with a new detail fragment and pushes that transaction on the
 * back stack. Back therefore returns to this menu, whose view onCreateView then rebuilds.
 */
package com.solnoria.skincare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.remediesFragments.AcneRemedies;
import com.solnoria.skincare.remediesFragments.DarkcirclesRemedies;
import com.solnoria.skincare.remediesFragments.DarklipsRemedies;
import com.solnoria.skincare.remediesFragments.DryskinRemedies;
import com.solnoria.skincare.remediesFragments.GlowingRemedies;
import com.solnoria.skincare.remediesFragments.MarksRemedies;
import com.solnoria.skincare.remediesFragments.PoresRemedies;
import com.solnoria.skincare.remediesFragments.ScrubRemedies;
import com.solnoria.skincare.remediesFragments.SkintightRemedies;
import com.solnoria.skincare.remediesFragments.TanRemedies;
import com.solnoria.skincare.remediesFragments.WrinkleFragment;

public class RemediesFragment extends Fragment {

    /**
     * Kept as fields so that onDestroy can restore the bars it changed. They are views of the
     * activity and are set only in onCreateView.
     */
    ConstraintLayout defaultTopBar,otherTopBar;
    TextView otherBarText;
    /**
     * The listeners below set which detail fragment each row opens.
     */
    LinearLayout darkcircleButton,acneButton,poresButton,lipsbutton,drybutton,stretchbutton,scrubbutton,wrinklesButton,glowingbutton,tanbutton,tightbutton;
    public RemediesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_remedies, container, false);
        // The bars and title belong to the host activity's layout, not this fragment's view, so
        // they are looked up through getActivity(). If they are absent, these are null
        // and the calls below fail.
        defaultTopBar=getActivity().findViewById(R.id.defaultTopBar);
        otherTopBar=getActivity().findViewById(R.id.otherTopBar);
        otherBarText=getActivity().findViewById(R.id.otherBarText);
        // The title is written each time the view is built, so returning from a detail screen sets
        // it again.
        otherBarText.setText("Remedies");
        darkcircleButton=view.findViewById(R.id.darkcirclesbutton);
        acneButton=view.findViewById(R.id.acneButton);
        poresButton=view.findViewById(R.id.poresButton);
        lipsbutton=view.findViewById(R.id.lipsbutton);
        drybutton=view.findViewById(R.id.drybutton);
        stretchbutton=view.findViewById(R.id.stretchbutton);
        scrubbutton=view.findViewById(R.id.scrubbutton);
        wrinklesButton=view.findViewById(R.id.wrinklebutton);
        glowingbutton=view.findViewById(R.id.glowingbutton);
        tanbutton=view.findViewById(R.id.tanbutton);
        tightbutton=view.findViewById(R.id.tightbutton);
        // Hiding one bar and showing the other together keeps exactly one bar visible. onDestroy
        // applies the reverse pair.
        defaultTopBar.setVisibility(View.GONE);
        otherTopBar.setVisibility(View.VISIBLE);

        // Every listener follows one pattern: a fresh detail fragment per tap, a replace on the
        // activity's container, and addToBackStack(null) so that Back pops the transaction and
        // brings this menu back. host_fragment has to be a container in the activity's layout,
        // because the activity's fragment manager performs the replace.
        poresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoresRemedies fragment=new PoresRemedies();
                // commit schedules the transaction on the main thread rather than running it at
                // once.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        acneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcneRemedies fragment=new AcneRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        wrinklesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WrinkleFragment fragment=new WrinkleFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        tanbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TanRemedies fragment=new TanRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        lipsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DarklipsRemedies fragment=new DarklipsRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        glowingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlowingRemedies fragment=new GlowingRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        darkcircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DarkcirclesRemedies fragment=new DarkcirclesRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        tightbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkintightRemedies fragment=new SkintightRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        drybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DryskinRemedies fragment=new DryskinRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        scrubbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrubRemedies fragment=new ScrubRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });
        // The stretchbutton row opens MarksRemedies.
        stretchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarksRemedies fragment=new MarksRemedies();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();
            }
        });

        // The returned view is only this fragment's own layout; the bars changed above live
        // outside it.
        return view;
    }

    @Override
    public void onDestroy() {
        // This is onDestroy, not onDestroyView. When a detail fragment replaces this one on the
        // back stack, only this view is destroyed, so the "Remedies" bar stays shown over the
        // detail screens. The default bar returns only when this fragment itself is destroyed.
        // A fragment restored onto the back stack may be destroyed without a view ever made, and
        // so without the bars.
        if (defaultTopBar != null) {
            // Only defaultTopBar is null-checked. otherTopBar is looked up in the same
            // onCreateView pass, so once defaultTopBar is set the other has been looked up too.
            defaultTopBar.setVisibility(View.VISIBLE);
            otherTopBar.setVisibility(View.GONE);
        }
        super.onDestroy();
    }
}
