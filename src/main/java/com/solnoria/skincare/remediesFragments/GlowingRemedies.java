/*
 * Offers four remedies for glowing skin under a banner ad and shows the matching detail page when
 * one is tapped. onCreateView inflates fragment_glowing_remedies, initialises ads, loads the
 * banner, looks up the four button layouts, then gives each one a listener. Each listener builds a
 * new RemediesdetailFragment with a Bundle holding one "remedytype" string ending in _glowing, and
 * replaces host_fragment's content with it inside a back-stack transaction.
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

public class GlowingRemedies extends Fragment {

    AdView adView;
    LinearLayout aloeverabutton_glowing,cucumberbutton_glowing,turmericbutton_glowing,coconutoilbutton_glowing;


    public GlowingRemedies() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView=inflater.inflate(R.layout.fragment_glowing_remedies, container, false);
        // Repeated on every view creation and issued before the first ad request.
        MobileAds.initialize(getContext());

        // An empty request with no targeting options set; the banner view itself comes from the
        // layout's adView id.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // Each lookup must find its id in the inflated layout, otherwise the setOnClickListener
        // call below throws.
        aloeverabutton_glowing=rootView.findViewById(R.id.aloeverabutton_glowing);
        cucumberbutton_glowing=rootView.findViewById(R.id.cucumberbutton_glowing);
        turmericbutton_glowing=rootView.findViewById(R.id.turmericbutton_glowing);
        coconutoilbutton_glowing=rootView.findViewById(R.id.coconutoilbutton_glowing);
        aloeverabutton_glowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // The detail screen gets this exact string and no other data, e.g.
                // aloevera_glowing.
                bundle.putString("remedytype","aloevera_glowing");
                fragment.setArguments(bundle);
                // replace swaps the list out of host_fragment; addToBackStack(null) lets Back
                // restore it. getActivity() must still return the host, which is only true while
                // attached.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        coconutoilbutton_glowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // The value "coconutoil_glowing" keeps "oil" in its ingredient part, as the field
                // name does.
                bundle.putString("remedytype","coconutoil_glowing");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        cucumberbutton_glowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","cucumber_glowing");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        turmericbutton_glowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","turmeric_glowing");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        return rootView;

    }

}
