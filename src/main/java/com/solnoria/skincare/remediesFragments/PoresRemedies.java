/*
 * Shows a list of four pore remedies under a banner ad and opens a detail screen for the row the
 * user taps. onCreateView inflates the layout, requests an ad, looks up the four rows and gives
 * each its own click listener. Each listener builds a new RemediesdetailFragment with one string
 * argument naming the remedy. It then swaps that fragment into the activity's host_fragment
 * container and records the swap on the back stack, so Back returns to this list.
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

public class PoresRemedies extends Fragment {
/**
 * Rows assigned in onCreateView; they are null before it runs and afterwards refer to the most
 * recently inflated view.
 */
LinearLayout honeybutton_pores,aloeverabutton_pores,cucumberbutton_pores,applebutton_pores;
AdView adView;
    /**
     * The framework re-creates fragments through this no-argument constructor, which is why each
     * detail screen gets its remedy through setArguments instead of a constructor parameter.
     */
    public PoresRemedies() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_pores_remedies, container, false);

        // This runs every time the view is built, including when Back pops the detail screen and
        // this fragment's view is inflated again, so a new ad request is made then too.
        MobileAds.initialize(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);


        // Each id must exist in the layout and be a LinearLayout, or the assignment or the
        // setOnClickListener call below fails.
        aloeverabutton_pores=v.findViewById(R.id.aloeverabutton_pores);
        cucumberbutton_pores=v.findViewById(R.id.cucumberbutton_pores);
        honeybutton_pores=v.findViewById(R.id.honeybutton_pores);
        applebutton_pores=v.findViewById(R.id.applebutton_pores);
        aloeverabutton_pores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                // This value under the key remedytype is the only thing that differs between the
                // four listeners; for example, the apple row sends apple_pores.
                toDetail.putString("remedytype","aloevera_pores");
                fragment.setArguments(toDetail);
                // replace removes whatever sits in host_fragment, including this list, and
                // addToBackStack(null) lets Back undo it. commit only schedules the transaction
                // and throws if the activity has already saved its state.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();





            }
        });
        applebutton_pores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","apple_pores");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });
        cucumberbutton_pores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","cucumber_pores");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });
        honeybutton_pores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","honey_pores");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });

        return v;
    }
}
