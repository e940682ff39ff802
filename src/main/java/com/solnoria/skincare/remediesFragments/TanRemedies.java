/*
 * Lists four tan-removal remedies with a banner ad and opens a detail screen for whichever row is
 * tapped. There is no onCreate override here, so setup happens entirely in onCreateView. That
 * method inflates the layout, loads an ad, finds the rows and attaches click listeners. Each
 * listener hands a remedytype string to a new RemediesdetailFragment, which replaces this list in
 * host_fragment and goes on the back stack.
 */
package com.solnoria.skincare.remediesFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solnoria.skincare.R;
import com.solnoria.skincare.remedies.details.RemediesdetailFragment;

public class TanRemedies extends Fragment {
/**
 * Set once per view creation in onCreateView and not used outside it except by the listeners
 * attached there.
 */
LinearLayout potatobutton_tan,tomatobutton_tan,orangebutton_tan,turmericbutton_tan;
    AdView adView;
    /**
     * The framework needs this public no-argument constructor to re-create the fragment, so
     * arguments travel through Bundles.
     */
    public TanRemedies() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View v=inflater.inflate(R.layout.fragment_tan_remedies, container, false);

        // Because this runs in onCreateView, coming back from a detail screen builds the view and
        // requests an ad again.
        MobileAds.initialize(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);



        // The rows are looked up in one order and wired in another; only the id-to-field pairing
        // matters.
        potatobutton_tan=v.findViewById(R.id.potatobutton_tan);
        orangebutton_tan=v.findViewById(R.id.orangebutton_tan);
        turmericbutton_tan=v.findViewById(R.id.turmericbutton_tan);
        tomatobutton_tan=v.findViewById(R.id.tomatobutton_tan);


        potatobutton_tan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                // The detail screen receives just this string under remedytype; for example, the
                // potato row sends potato_tan.
                toDetail.putString("remedytype","potato_tan");
                fragment.setArguments(toDetail);
                // getActivity is non-null while the view is shown and clicks arrive. commit
                // schedules the replace, and the back-stack entry lets Back restore this list.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });

        tomatobutton_tan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","tomato_tan");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });

        orangebutton_tan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","orange_tan");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        turmericbutton_tan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","turmeric_tan");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        // The framework attaches this view to container, which is why inflate was given false.
        return v;
    }
}
