/*
 * Lists four dark-circle remedies with a banner ad and opens the detail screen for whichever one
 * is tapped. Everything happens in onCreateView: inflate the layout, initialise ads and load the
 * banner, bind the four button fields, then attach one listener per button. A listener creates a
 * fresh RemediesdetailFragment, passes it a "remedytype" string such as "rose_darkcircle", and
 * replaces the content of host_fragment while pushing the change onto the back stack.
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

public class DarkcirclesRemedies extends Fragment {
    AdView adView;
    LinearLayout rosebutton_darkcircle,coldbutton_darkcircle,tomatobutton_darkcircle,cucumberbutton_darkcircle;
    /**
     * Kept empty and public so the framework can re-create the fragment after a configuration
     * change or process death.
     */
    public DarkcirclesRemedies() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_darkcircles_remedies, container, false);
        // Initialisation is requested again each time the view is rebuilt, before the banner
        // request below.
        MobileAds.initialize(getContext());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // These four ids must exist in fragment_darkcircles_remedies; a null result would make the
        // later setOnClickListener call throw.
        rosebutton_darkcircle=rootView.findViewById(R.id.rosebutton_darkcircle);
        coldbutton_darkcircle=rootView.findViewById(R.id.coldbutton_darkcircle);
        tomatobutton_darkcircle=rootView.findViewById(R.id.tomatobutton_darkcircle);
        cucumberbutton_darkcircle=rootView.findViewById(R.id.cucumberbutton_darkcircle);
        rosebutton_darkcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // Values follow ingredient_condition, so this screen always ends in _darkcircle;
                // the detail screen matches the string exactly.
                bundle.putString("remedytype","rose_darkcircle");
                fragment.setArguments(bundle);
                // Back returns to this list because of addToBackStack(null); getActivity() must be
                // non-null, which holds only while the fragment is attached.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        // Listeners are attached in a different order from the lookups above; each is independent,
        // so the order has no effect.
        cucumberbutton_darkcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","cucumber_darkcircle");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        coldbutton_darkcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","cold_darkcircle");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        tomatobutton_darkcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","tomato_darkcircle");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

}
