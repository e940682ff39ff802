/*
 * Shows three dry-skin remedies with a banner ad and opens a RemediesdetailFragment for the one
 * tapped. onCreateView inflates the layout, initialises ads and loads the banner, binds the three
 * buttons, then registers one listener each. A listener passes a single "remedytype" string in a
 * Bundle and replaces host_fragment's content, adding the step to the back stack.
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

public class DryskinRemedies extends Fragment {
    AdView adView;
    LinearLayout coconutbutton_dry,petrolbutton_dry,oatmealbutton_dry;

    /**
     * Public and empty so the framework can recreate the fragment itself.
     */
    public DryskinRemedies() {}
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView=inflater.inflate(R.layout.fragment_dryskin_remedies, container, false);
        MobileAds.initialize(getContext());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView = rootView.findViewById(R.id.adView);
        adView.loadAd(adRequest);
        coconutbutton_dry=rootView.findViewById(R.id.coconutbutton_dry);
        // All three ids must be in fragment_dryskin_remedies, or the later listener registration
        // throws.
        petrolbutton_dry=rootView.findViewById(R.id.petrolbutton_dry);
        oatmealbutton_dry=rootView.findViewById(R.id.oatmealbutton_dry);
        coconutbutton_dry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // Values use ingredient_condition, e.g. coconut_dry.
                bundle.putString("remedytype","coconut_dry");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        oatmealbutton_dry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                bundle.putString("remedytype","oatmeal_dry");
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });
        petrolbutton_dry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment=new RemediesdetailFragment();
                Bundle bundle=new Bundle();
                // The key sent is "petroleum_dry" although the field is named petrolbutton_dry;
                // the detail screen sees only this string.
                bundle.putString("remedytype","petroleum_dry");
                fragment.setArguments(bundle);
                // Back returns here through addToBackStack(null); getActivity() is null if the
                // fragment has been detached before the tap.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

}
