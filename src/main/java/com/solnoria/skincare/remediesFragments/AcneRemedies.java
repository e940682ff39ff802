/*
 * Shows four acne remedy choices under a banner ad, and on a tap swaps in a RemediesdetailFragment
 * told which remedy to show. onCreateView does all the work in order: it inflates the layout,
 * starts the ads library and loads the banner, looks up the four button views, then gives each one
 * a listener. Each listener puts a single "remedytype" string in a Bundle and commits a replace
 * transaction on the hosting activity.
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

public class AcneRemedies extends Fragment {
    AdView adView;
    LinearLayout aloeverabutton_acne,toothpastebutton_acne,teatreebutton_acne,lemonbutton_acne;

    /**
     * Left empty because the framework recreates fragments through a public no-argument
     * constructor, so any input must travel in arguments.
     */
    public AcneRemedies() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView=inflater.inflate(R.layout.fragment_acne_remedies, container, false);
        // Runs on every view creation, not once per app, and comes before the banner's first
        // request.
        MobileAds.initialize(getContext());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // A lookup returns null if the id is missing from fragment_acne_remedies, and the
        // setOnClickListener calls below would then throw, so the layout must keep all four ids.
        aloeverabutton_acne=rootView.findViewById(R.id.aloeverabutton_acne);
        toothpastebutton_acne=rootView.findViewById(R.id.toothpastebutton_acne);
        teatreebutton_acne=rootView.findViewById(R.id.teatreebutton_acne);
        lemonbutton_acne=rootView.findViewById(R.id.lemonbutton_acne);
        aloeverabutton_acne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // The value is the ingredient, an underscore, then the condition, e.g.
                // aloevera_acne; it is the only data handed to the detail screen.
                bundle.putString("remedytype","aloevera_acne");
                fragment.setArguments(bundle);
                // replace removes this list from host_fragment, and addToBackStack(null) lets Back
                // bring it back. getActivity() is null once the fragment is detached, so this
                // relies on taps arriving only while it is attached.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        lemonbutton_acne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","lemon_acne");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        toothpastebutton_acne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","toothpaste_acne");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        teatreebutton_acne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","teatree_acne");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });



        return rootView;
    }

}
