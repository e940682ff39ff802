/*
 * Lists four skin-tightening remedies with a banner ad and opens the matching detail screen when a
 * row is tapped. onCreateView inflates fragment_skintight_remedies, requests the ad, looks up the
 * rows and sets a listener on each. Each listener passes a remedytype string to a new
 * RemediesdetailFragment and puts it in place of the current content of host_fragment, adding the
 * change to the back stack.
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

public class SkintightRemedies extends Fragment {
/**
 * Two of these row fields omit button from their names, but all four are LinearLayout rows found
 * by id in onCreateView.
 */
LinearLayout coconutbutton_skintight,olive_skintight,coffee_skintight,honeybutton_skintight;
AdView adView;
    public SkintightRemedies() {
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
        View v=inflater.inflate(R.layout.fragment_skintight_remedies, container, false);

        // Runs on every view creation, so returning from a detail screen triggers another
        // initialize call and another ad load.
        MobileAds.initialize(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // Each id has to resolve to a LinearLayout in fragment_skintight_remedies; null or a
        // different view type fails at the assignment or at the listener setup.
        coconutbutton_skintight=v.findViewById(R.id.coconutbutton_skintight);
        olive_skintight=v.findViewById(R.id.olive_skintight);
        coffee_skintight=v.findViewById(R.id.coffee_skintight);
        honeybutton_skintight=v.findViewById(R.id.honeybutton_skintight);
        coconutbutton_skintight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                // The values end in _tight rather than _skintight. It is this string, not the
                // field name, that reaches the detail fragment, e.g. the coconut row sends
                // coconut_tight.
                toDetail.putString("remedytype","coconut_tight");
                fragment.setArguments(toDetail);
                // The transaction is placed on the back stack with no name, so Back pops only this
                // one replace and shows the list again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        honeybutton_skintight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","honey_tight");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });
        olive_skintight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","olive_tight");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });
        coffee_skintight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","coffee_tight");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });
        // inflate was called with attachToRoot false because the framework adds the returned view
        // to container itself.
        return v;
    }
}
