/*
 * Presents four remedies for dark lips under a banner ad and navigates to a detail fragment for
 * the chosen one. onCreateView inflates fragment_darklips_remedies, initialises ads, loads the
 * banner, finds the four button layouts and registers a click listener on each. A click packs one
 * "remedytype" value ending in _lips into a new Bundle, sets it as the arguments of a new
 * RemediesdetailFragment and swaps that fragment into host_fragment.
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

public class DarklipsRemedies extends Fragment {
    AdView adView;
    LinearLayout rosebutton_lips,beetrootbutton_lips,sugarbutton_lips,lemonbutton_lips;
    /**
     * The framework instantiates fragments through this no-argument constructor when restoring
     * them.
     */
    public DarklipsRemedies() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView=inflater.inflate(R.layout.fragment_darklips_remedies, container, false);

        // Called on every onCreateView, ahead of loading the banner.
        MobileAds.initialize(getContext());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // Each id must be present in the inflated layout, or the matching setOnClickListener below
        // fails with a NullPointerException.
        rosebutton_lips=rootView.findViewById(R.id.rosebutton_lips);
        beetrootbutton_lips=rootView.findViewById(R.id.beetrootbutton_lips);
        sugarbutton_lips=rootView.findViewById(R.id.sugarbutton_lips);
        lemonbutton_lips=rootView.findViewById(R.id.lemonbutton_lips);
        rosebutton_lips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // The string must match exactly what the detail screen expects, e.g. rose_lips,
                // since it is the only thing passed.
                bundle.putString("remedytype","rose_lips");
                fragment.setArguments(bundle);
                // Replacing rather than adding removes this list from the container; the
                // back-stack entry restores it when Back is pressed. getActivity() is only
                // non-null while the fragment is attached.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        lemonbutton_lips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","lemon_lips");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        beetrootbutton_lips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","beetroot_lips");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        sugarbutton_lips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","sugar_lips");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

}
