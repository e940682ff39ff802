/*
 * Shows five scrub remedies under a banner ad and turns a tap on any row into a detail screen for
 * that scrub. onCreateView inflates fragment_scrub_remedies, loads an ad, finds the five rows and
 * attaches one listener to each. A listener puts a scrub-specific remedytype string into a Bundle
 * and hands it to a fresh RemediesdetailFragment. It then replaces the content of the activity's
 * host_fragment container with that fragment on the back stack, so this list is shown again when
 * the user goes back.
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

public class ScrubRemedies extends Fragment {
/**
 * Tappable rows filled in by onCreateView; each is paired with exactly one remedytype value in the
 * listeners below.
 */
LinearLayout honeyorangebutton_scrub,curdpapayabutton_scrub,oatstomatobutton_scrub,bananabutton_scrub,olivebutton_scrub;
    AdView adView;

    /**
     * A public no-argument constructor lets the framework rebuild this fragment after process
     * death or a configuration change; no state is passed here.
     */
    public ScrubRemedies() {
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
        View v=inflater.inflate(R.layout.fragment_scrub_remedies, container, false);

        // The banner is requested before the rows are wired. The order is not needed, but it means
        // a missing adView id fails before any listener is set.
        MobileAds.initialize(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // findViewById returns null for an id that is not in this layout, and the matching
        // setOnClickListener call would then throw a NullPointerException.
        honeyorangebutton_scrub=v.findViewById(R.id.honeyorangebutton_scrub);
        curdpapayabutton_scrub=v.findViewById(R.id.curdpapayabutton_scrub);
        oatstomatobutton_scrub=v.findViewById(R.id.oatstomatobutton_scrub);
        bananabutton_scrub=v.findViewById(R.id.bananabutton_scrub);
        olivebutton_scrub=v.findViewById(R.id.olivebutton_scrub);

        honeyorangebutton_scrub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                // Listeners are attached in a different order from the lookups, which has no
                // effect; what matters is the pairing, e.g. the honey-orange row sends
                // honeyorange_scrub.
                toDetail.putString("remedytype","honeyorange_scrub");
                fragment.setArguments(toDetail);
                // Because replace takes this list out of host_fragment, its view is destroyed and
                // rebuilt when Back pops this entry, so onCreateView and the ad request run again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();




            }
        });

        bananabutton_scrub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","banana_scrub");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });

        curdpapayabutton_scrub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","curdpapaya_scrub");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();




            }
        });

        oatstomatobutton_scrub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","oatstomato_scrub");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();




            }
        });

        olivebutton_scrub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","olive_scrub");
                fragment.setArguments(toDetail);
                // Each tap makes its own transaction, so two quick taps before the first commit
                // executes leave two detail fragments on the back stack.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();



            }
        });

        return v;
    }
}
