/*
 * Shows four wrinkle remedies beneath a banner ad and opens a detail screen for the tapped one.
 * onCreateView inflates fragment_wrinkle, requests the ad, finds the rows and attaches one
 * listener per row. A listener wraps a remedytype string in a Bundle, gives it to a new
 * RemediesdetailFragment and swaps that fragment into host_fragment on the back stack. When the
 * user goes back, the framework rebuilds this view and the same setup runs again.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class WrinkleFragment extends Fragment {
/**
 * Row views bound in onCreateView; each maps to one fixed remedytype value below.
 */
LinearLayout aloeverabutton_wrinkle,coconutoilbutton_wrinkle,papayabutton_wrinkle,eggwhitebutton_wrinkle;
AdView adView;
    /**
     * Fragments are re-instantiated by the framework through this constructor, so the chosen
     * remedy is passed through setArguments rather than here.
     */
    public WrinkleFragment() {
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
        View v=inflater.inflate(R.layout.fragment_wrinkle, container, false);

        // Called on each view creation, so every return from a detail screen repeats initialize
        // and loads a fresh ad.
        MobileAds.initialize(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);



        // Each lookup needs a LinearLayout with that id in fragment_wrinkle, or the assignment or
        // the listener setup fails.
        aloeverabutton_wrinkle=v.findViewById(R.id.aloeverabutton_wrinkle);
        eggwhitebutton_wrinkle=v.findViewById(R.id.eggwhitebutton_wrinkle);
        papayabutton_wrinkle=v.findViewById(R.id.papayabutton_wrinkle);
        coconutoilbutton_wrinkle=v.findViewById(R.id.coconutoilbutton_wrinkle);
        // Listeners are anonymous inner classes, so getActivity in each one refers to this
        // fragment's host activity at the time of the tap.
        aloeverabutton_wrinkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","aloevera_wrinkle");
                fragment.setArguments(toDetail);
                // replace drops this list from host_fragment until Back pops the unnamed
                // back-stack entry added here. commit throws if the activity state has already
                // been saved.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        coconutoilbutton_wrinkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                // The coconut-oil row sends coconut_wrinkle. The string is written out here rather
                // than built from the field name, so renaming the field does not change it.
                toDetail.putString("remedytype","coconut_wrinkle");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });

        eggwhitebutton_wrinkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","eggwhite_wrinkle");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        papayabutton_wrinkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                Fragment fragment = new RemediesdetailFragment();
                Bundle toDetail=new Bundle();
                toDetail.putString("remedytype","papaya_wrinkle");
                fragment.setArguments(toDetail);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment,fragment).addToBackStack(null).commit();


            }
        });
        // Returned uninflated-into-parent because attachToRoot was false; the framework adds it to
        // container.
        return  v;

    }
}
