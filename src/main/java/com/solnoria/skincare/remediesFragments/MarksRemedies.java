/*
 * Lists four remedies for marks with a banner ad and opens a RemediesdetailFragment for whichever
 * is tapped. onCreateView inflates a layout, initialises ads and loads the banner, binds four
 * button fields, then attaches a listener to each. A listener sends one "remedytype" string ending
 * in _mark through a Bundle and replaces host_fragment's content, recording the step on the back
 * stack.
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

public class MarksRemedies extends Fragment {

    AdView adView;
    LinearLayout lemonsugarbutton_mark,potatobutton_mark,vitaminabutton_mark,bakingsodabutton_mark;

    public MarksRemedies() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates fragment_acne_remedies, the same layout AcneRemedies inflates, so the ids
        // looked up below come from that layout.
        final View rootView=inflater.inflate(R.layout.fragment_acne_remedies, container, false);
        MobileAds.initialize(getContext());

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // The four mark fields take the views with the acne ids in that layout, e.g.
        // lemonsugarbutton_mark is the view with id aloeverabutton_acne; a missing id would make
        // the listener registration throw.
        lemonsugarbutton_mark=rootView.findViewById(R.id.aloeverabutton_acne);
        potatobutton_mark=rootView.findViewById(R.id.toothpastebutton_acne);
        vitaminabutton_mark=rootView.findViewById(R.id.teatreebutton_acne);
        bakingsodabutton_mark=rootView.findViewById(R.id.lemonbutton_acne);
        lemonsugarbutton_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // Values follow ingredient_mark, e.g. lemonsugar_mark; only this string reaches
                // the detail screen.
                bundle.putString("remedytype","lemonsugar_mark");
                fragment.setArguments(bundle);
                // Back returns to this list because of addToBackStack(null); getActivity() is
                // non-null only while the fragment is attached.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        bakingsodabutton_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","bakingsoda_mark");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        potatobutton_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","potato_mark");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        vitaminabutton_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // Uses an uppercase A in "vitaminA_mark", so a case-sensitive comparison in the
                // detail screen must match it exactly.
                bundle.putString("remedytype","vitaminA_mark");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });



        return rootView;
    }

}
