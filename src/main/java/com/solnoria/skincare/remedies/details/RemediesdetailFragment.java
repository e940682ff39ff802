/*
 * Shows one home remedy on a detail screen, choosing its text, picture and title from a key passed
 * in the fragment's arguments. onCreateView inflates the layout, starts a banner ad load, looks up
 * the three content views, then reads the key and compares it with each known key in turn. The
 * text comes from an HTML string resource rendered through Html.fromHtml, the picture comes from a
 * drawable, and the title is a literal string. Keys end in a suffix naming the concern, such as
 * _acne or _tan, and several keys share one drawable. A key that matches nothing leaves the views
 * as the layout defines them.
 */
package com.solnoria.skincare.remedies.details;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnoria.skincare.R;

public class RemediesdetailFragment extends Fragment {

    /**
     * Bundle key under which the caller must store the remedy key before the fragment is shown;
     * onCreateView reads it with getArguments().getString.
     */
    private static final String ARG_REMEDY_TYPE = "remedytype";
    /**
     * These three views are assigned in onCreateView from the inflated layout and stay null until
     * that runs.
     */
    TextView remediesdetailtext;
    ImageView remediesdetailimage;
    TextView remediesdetailname;

    /**
     * Reassigned each time onCreateView runs, so it always refers to the banner in the current
     * view.
     */
    AdView adView;


    /**
     * The framework re-creates fragments through this no-argument constructor, for example after a
     * configuration change, so the remedy key has to travel in the arguments Bundle instead of a
     * constructor parameter.
     */
    public RemediesdetailFragment() {
        // Required empty public constructor
    }

    /**
     * Adds nothing to the base behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the fragment needs a new view, so the ad request and the key lookup both
     * repeat after the view is destroyed and re-created. Inflation uses attachToRoot false, and
     * the framework adds the returned root to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_remediesdetail, container, false);

        // A new ad request is made each time the view is created. The layout must contain adView,
        // or the lookup gives null and loadAd throws.
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        adView = view.findViewById(R.id.adView);
        // loadAd returns at once and the ad arrives later, so the remedy content below is filled
        // whether or not an ad ever loads.
        adView.loadAd(adRequest);

        // These IDs must exist in fragment_remediesdetail. If one is missing, the lookup gives
        // null and the first setText or setImageResource on it throws once a key matches.
        remediesdetailtext =view.findViewById(R.id.remediesdetailtext);
        remediesdetailimage=view.findViewById(R.id.remediesdetailimage);
        remediesdetailname=view.findViewById(R.id.remediesdetailname);

        // getArguments() returns null when no Bundle was set, and getString returns null when the
        // key is absent. In either case the first equals call below throws a NullPointerException,
        // so callers must supply the key.
        String remedytype = getArguments().getString(ARG_REMEDY_TYPE);

        // Each key is tested with its own if rather than else-if, so every comparison runs even
        // after a match; because the keys are distinct, at most one block fires. For example,
        // "lemon_acne" skips this block, fires the next one, then fails every later test. Matching
        // is exact and case-sensitive.
        if(remedytype.equals("aloevera_acne")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.aloevera_acne)));
            remediesdetailimage.setImageResource(R.drawable.alove);
            remediesdetailname.setText("Aloevera");
        }
        if(remedytype.equals("lemon_acne")){

            remediesdetailtext.setText(Html.fromHtml(getString(R.string.lemon_acne)));
            remediesdetailimage.setImageResource(R.drawable.lime);
            remediesdetailname.setText("Lemon");

        }
        if(remedytype.equals("teatree_acne")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.teatree_acne)));
            remediesdetailimage.setImageResource(R.drawable.treeoil);
            remediesdetailname.setText("Tea Tree Oil");
        }
        if(remedytype.equals("toothpaste_acne")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.toothpaste_acne)));
            remediesdetailimage.setImageResource(R.drawable.toothpaste);
            remediesdetailname.setText("Toothpaste");
        }
        // Wrinkle remedies start here. Aloe vera uses the alove drawable and the title "Aloevera"
        // for acne, wrinkle, glowing and pores alike, so only the text resource tells these
        // screens apart.
        if(remedytype.equals("aloevera_wrinkle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.aloevera_wrinkle)));
            remediesdetailimage.setImageResource(R.drawable.alove);
            remediesdetailname.setText("Aloevera");
        }
        // The key is coconut_wrinkle while the string resource is coconutoil_wrinkle, so renaming
        // one does not rename the other; the glowing entry uses the key coconutoil_glowing
        // instead.
        if(remedytype.equals("coconut_wrinkle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.coconutoil_wrinkle)));
            remediesdetailimage.setImageResource(R.drawable.coconutoil);
            remediesdetailname.setText("Coconut Oil");
        }
        if(remedytype.equals("eggwhite_wrinkle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.eggwhite_wrinkle)));
            remediesdetailimage.setImageResource(R.drawable.eggwhite);
            remediesdetailname.setText("Egg White");
        }
        if(remedytype.equals("papaya_wrinkle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.papaya_wrinkle)));
            remediesdetailimage.setImageResource(R.drawable.papaya);
            remediesdetailname.setText("Papaya Mask");
        }
        // Lip remedies. lemon_lips shows the same lime drawable and "Lemon" title as lemon_acne;
        // only the text differs.
        if(remedytype.equals("rose_lips")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.rose_lips)));
            remediesdetailimage.setImageResource(R.drawable.roses);
            remediesdetailname.setText("Rose");
        }
        if(remedytype.equals("sugar_lips")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.sugar_lips)));
            remediesdetailimage.setImageResource(R.drawable.sugar);
            remediesdetailname.setText("Sugar");
        }
        if(remedytype.equals("beetroot_lips")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.beetroot_lips)));
            remediesdetailimage.setImageResource(R.drawable.beetroot);
            remediesdetailname.setText("Beetroot");
        }
        if(remedytype.equals("lemon_lips")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.lemon_lips)));
            remediesdetailimage.setImageResource(R.drawable.lime);
            remediesdetailname.setText("Lemon");
        }
        // Remedies for a glowing look. Titles are literal strings rather than resources, so they
        // do not change with the string resources. "Coconut oil" here also differs in case from
        // "Coconut Oil" used for the wrinkle key.
        if(remedytype.equals("turmeric_glowing")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.turmeric_glowing)));
            remediesdetailimage.setImageResource(R.drawable.turmeric);
            remediesdetailname.setText("Turmeric");
        }
        if(remedytype.equals("cucumber_glowing")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.cucumber_glowing)));
            remediesdetailimage.setImageResource(R.drawable.cucumber);
            remediesdetailname.setText("Cucumber");
        }
        if(remedytype.equals("coconutoil_glowing")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.coconutoil_glowing)));
            remediesdetailimage.setImageResource(R.drawable.coconutoil);
            remediesdetailname.setText("Coconut oil");
        }
        if(remedytype.equals("aloevera_glowing")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.aloevera_glowing)));
            remediesdetailimage.setImageResource(R.drawable.alove);
            remediesdetailname.setText("Aloevera");
        }
        // Tan remedies. orange_tan shows the tangerines drawable under the title "Oranges".
        if(remedytype.equals("potato_tan")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.potato_tan)));
            remediesdetailimage.setImageResource(R.drawable.potatoes);
            remediesdetailname.setText("Potatoes");
        }
        if(remedytype.equals("tomato_tan")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.tomato_tan)));
            remediesdetailimage.setImageResource(R.drawable.tomatoes);
            remediesdetailname.setText("Tomatoes");
        }
        if(remedytype.equals("orange_tan")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.orange_tan)));
            remediesdetailimage.setImageResource(R.drawable.tangerines);
            remediesdetailname.setText("Oranges");
        }
        if(remedytype.equals("turmeric_tan")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.turmeric_tan)));
            remediesdetailimage.setImageResource(R.drawable.turmeric);
            remediesdetailname.setText("Turmeric");
        }
        // Pore remedies. apple_pores is titled "Apple cider vinegar" and uses the apple drawable.
        if(remedytype.equals("honey_pores")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.honey_pores)));
            remediesdetailimage.setImageResource(R.drawable.honey);
            remediesdetailname.setText("Honey");
        }
        if(remedytype.equals("cucumber_pores")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.cucumber_pores)));
            remediesdetailimage.setImageResource(R.drawable.cucumber);
            remediesdetailname.setText("Cucumber");
        }
        if(remedytype.equals("apple_pores")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.apple_pores)));
            remediesdetailimage.setImageResource(R.drawable.apple);
            remediesdetailname.setText("Apple cider vinegar");
        }
        if(remedytype.equals("aloevera_pores")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.aloevera_pores)));
            remediesdetailimage.setImageResource(R.drawable.alove);
            remediesdetailname.setText("Aloevera");
        }
        // Dark-circle remedies. The key cucumber_darkcircle reads the resource named
        // cucumber_darcircle, so the two names must be kept in step by hand. tomato_darkcircle
        // sets a lowercase title, "tomatoes".
        if(remedytype.equals("cold_darkcircle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.cold_darkcircle)));
            remediesdetailimage.setImageResource(R.drawable.compress);
            remediesdetailname.setText("Cold Compress");
        }
        if(remedytype.equals("cucumber_darkcircle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.cucumber_darcircle)));
            remediesdetailimage.setImageResource(R.drawable.cucumber);
            remediesdetailname.setText("Cucumber");
        }
        if(remedytype.equals("rose_darkcircle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.rose_darkcircle)));
            remediesdetailimage.setImageResource(R.drawable.roses);
            remediesdetailname.setText("Roses");
        }
        if(remedytype.equals("tomato_darkcircle")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.tomato_darkcircle)));
            remediesdetailimage.setImageResource(R.drawable.tomatoes);
            remediesdetailname.setText("tomatoes");
        }
        // Skin-tightening remedies. coconut_tight, coconut_wrinkle and coconut_dry all show the
        // coconutoil drawable with the title "Coconut Oil".
        if(remedytype.equals("coconut_tight")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.coconut_tight)));
            remediesdetailimage.setImageResource(R.drawable.coconutoil);
            remediesdetailname.setText("Coconut Oil");
        }
        if(remedytype.equals("honey_tight")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.honey_tight)));
            remediesdetailimage.setImageResource(R.drawable.honey);
            remediesdetailname.setText("Honey");
        }
        if(remedytype.equals("olive_tight")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.olive_tight)));
            remediesdetailimage.setImageResource(R.drawable.olive);
            remediesdetailname.setText("Olive");
        }
        if(remedytype.equals("coffee_tight")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.coffee_tight)));
            remediesdetailimage.setImageResource(R.drawable.coffee);
            remediesdetailname.setText("Coffee");
        }
        // Dry-skin remedies; petroleum_dry uses the gelly drawable.
        if(remedytype.equals("coconut_dry")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.coconut_dry)));
            remediesdetailimage.setImageResource(R.drawable.coconutoil);
            remediesdetailname.setText("Coconut Oil");
        }
        if(remedytype.equals("oatmeal_dry")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.oatmeal_dry)));
            remediesdetailimage.setImageResource(R.drawable.oat);
            remediesdetailname.setText("Oats");
        }
        if(remedytype.equals("petroleum_dry")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.petroleum_dry)));
            remediesdetailimage.setImageResource(R.drawable.gelly);
            remediesdetailname.setText("Petroleum Gel");
        }
        // Scrub recipes. Each title names the whole scrub, while the image shows one ingredient;
        // for example, honeyorange_scrub shows only the honey drawable.
        if(remedytype.equals("honeyorange_scrub")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.honeyorange_scrub)));
            remediesdetailimage.setImageResource(R.drawable.honey);
            remediesdetailname.setText("Honey Scrub");
        }
        if(remedytype.equals("curdpapaya_scrub")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.curdpapaya_scrub)));
            remediesdetailimage.setImageResource(R.drawable.papaya);
            remediesdetailname.setText("Curd Papaya Scrub");
        }
        if(remedytype.equals("banana_scrub")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.banana_scrub)));
            remediesdetailimage.setImageResource(R.drawable.bananas);
            remediesdetailname.setText("Banana Scrub");
        }
        if(remedytype.equals("oatstomato_scrub")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.oatstomato_scrub)));
            remediesdetailimage.setImageResource(R.drawable.oat);
            remediesdetailname.setText("Oats Tomato Scrub");
        }
        if(remedytype.equals("olive_scrub")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.olive_scrub)));
            remediesdetailimage.setImageResource(R.drawable.olive);
            remediesdetailname.setText("Olive Scrub");
        }
        // Remedies for marks close the list. vitaminA_mark contains an uppercase letter, so a
        // caller passing "vitamina_mark" gets no match and sees the layout's default content.
        if(remedytype.equals("vitaminA_mark")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.vitaminA_mark)));
            remediesdetailimage.setImageResource(R.drawable.vitamina);
            remediesdetailname.setText("Vitamin A");
        }
        if(remedytype.equals("lemonsugar_mark")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.lemonsugar_mark)));
            remediesdetailimage.setImageResource(R.drawable.lime);
            remediesdetailname.setText("Lemon Sugar");
        }
        if(remedytype.equals("bakingsoda_mark")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.bakingsoda_mark)));
            remediesdetailimage.setImageResource(R.drawable.soda);
            remediesdetailname.setText("Baking Soda");
        }
        if(remedytype.equals("potato_mark")){
            remediesdetailtext.setText(Html.fromHtml(getString(R.string.potato_mark)));
            remediesdetailimage.setImageResource(R.drawable.potatoes);
            remediesdetailname.setText("Potato");
        }




    // Returned whether or not a key matched.
    return view;
}

}
