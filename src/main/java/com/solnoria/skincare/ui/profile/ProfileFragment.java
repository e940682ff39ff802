/*
 * Profile screen for the single user row with id 7: it shows that user's name, picture, bio, skin
 * type and goal, and opens the quiz, points, goal and bio screens. init() reads the row each time
 * the fragment is created, restored or resumed, so edits made on the screens opened from here show
 * on return; if no row exists, it inserts a default user instead. Picking a gallery image stores
 * its content URI on the user, and init() decodes that URI to draw the picture. On creation the
 * activity's shared top bar is swapped for the titled one, and destroying the view swaps it back.
 */
package com.solnoria.skincare.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.BioFragment;
import com.solnoria.skincare.PointsFragment;
import com.solnoria.skincare.QuizActivity;
import com.solnoria.skincare.R;
import com.solnoria.skincare.RoomDB;
import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.GoalFragment;

import java.io.IOException;
import java.util.List;

public class ProfileFragment extends Fragment {
    /**
     * Pairs the gallery request in the picture click with its reply in onActivityResult.
     */
    public static final int GALLERY_REQUEST_CODE = 123;
    private RoomDB database;

    List<User> userLst;

    ImageButton profilepic;
    ConstraintLayout quizBtn,goalBtn,cnInfoBtn,skincarePointsBtn;

    ConstraintLayout biobtn,defaultTopBar,otherTopBar;

    TextView name,skintype,otherBarText;

    /**
     * chkValue stays 0 throughout this class.
     */
    int chkValue = 0;
    User mainUser;

    TextView currentgoal,bioText;

    /**
     * goal starts empty, so a default user created by init() gets an empty goal.
     */
    String goal="";
    String bio = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The policy lets any operation run on the main thread, where init() and onActivityResult
        // make their database calls and init() opens the picture stream.
        if (android.os.Build.VERSION.SDK_INT > 8)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        database = RoomDB.getInstance(this.getActivity());
        // layout objects
        profilepic = view.findViewById(R.id.profilePic);
        quizBtn = view.findViewById(R.id.quizBtn);
        skincarePointsBtn = view.findViewById(R.id.skincarePointsBtn);
        goalBtn = view.findViewById(R.id.goalBtn);
        biobtn = view.findViewById(R.id.bioBtn);
        currentgoal = view.findViewById(R.id.currentgoaltext);
        cnInfoBtn = view.findViewById(R.id.cnInfoBtn);
        // The top bars belong to the activity, not to this fragment's layout, so they outlive this
        // view and must be reset in onDestroyView.
        defaultTopBar = getActivity().findViewById(R.id.defaultTopBar);
        name = view.findViewById(R.id.name);
        otherTopBar = getActivity().findViewById(R.id.otherTopBar);
        otherBarText = getActivity().findViewById(R.id.otherBarText);
        otherBarText.setText("Profile");
        bioText = view.findViewById(R.id.bioText);
        skintype = view.findViewById(R.id.skintype);


        defaultTopBar.setVisibility(View.GONE);
        otherTopBar.setVisibility(View.VISIBLE);

        // First call of init(); on first show the fragment lifecycle then runs onViewStateRestored
        // and onResume, which call it again.
        init();
        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);

                // The reply arrives in this fragment's onActivityResult, matched by
                // GALLERY_REQUEST_CODE.
                startActivityForResult(intent, GALLERY_REQUEST_CODE);

            }
        });
        quizBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),QuizActivity.class);
                startActivity(i);
            }
        });
        skincarePointsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment pointsFragment = new PointsFragment();
                // addToBackStack lets Back return here; the replace destroys this view, which
                // restores the default top bar until onCreateView swaps it again.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.host_fragment, pointsFragment).addToBackStack(null)
                        .commit();
            }
        });
        goalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment goalFragment = new GoalFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.host_fragment, goalFragment).addToBackStack(null)
                        .commit();
            }
        });
        biobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BioFragment bioFragment = new BioFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.host_fragment, bioFragment).addToBackStack(null)
                        .commit();
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri fullPhotoUri;
        if (requestCode == GALLERY_REQUEST_CODE) {
            // A cancelled pick or missing data leaves the stored image unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                fullPhotoUri = data.getData();
                // Takes the first row for id 7, so it relies on init() having made that row before
                // any picture can be picked.
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                // The URI string is stored as is, and init() later reads it back through the
                // content resolver.
                mainUser.setProfileImage(fullPhotoUri.toString());
                database.mainDao().update(mainUser);
                profilepic.setImageURI(fullPhotoUri);
            }
        }
    }

    private void init() {
        userLst = database.mainDao().getUserData(7);
        // No row yet: the default user is inserted, and the fields shown are left as the layout
        // set them until a later call reads the new row.
        if (userLst.size() == 0) {
            User cUser = new User(7, "Alex", "21-02-1997", goal);
            database.mainDao().insert(cUser);
            cUser.setSkintype("");
        } else {
            mainUser = userLst.get(0);
            if(mainUser.getProfileImage()!=null){
                Log.i("Profile Image",Uri.parse(mainUser.getProfileImage()).toString());
                Bitmap b = null;
                try {
                    // A failed read is printed and leaves the button's picture as it was.
                    b = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.parse(mainUser.getProfileImage())));
                    profilepic.setImageBitmap(b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            name.setText(mainUser.getFirstName());
            goal=mainUser.getGoal();
            bio = mainUser.getBio();
            if(bio != null){
                bioText.setText(bio);
            }
            // The stored goal is a code that the checks below turn into a label; a code matching
            // none of them leaves the goal text unchanged.
            if(goal.equals("reduce_acne")){
                currentgoal.setText("Reduce Acne");
            }
            if(goal.equals("lessen_pores")){
                currentgoal.setText("Lessen Pores");
            }
            if(goal.equals("tighten_skin")){
                currentgoal.setText("Tighten Skin");
            }
            if(goal.equals("glow_skin")){
                currentgoal.setText("Glow Skin");
            }
            if(goal.equals("minimize_wrinkles")){
                currentgoal.setText("Minimize wrinkles");
            }
            if(goal.equals("reduce_spots")){
                currentgoal.setText("Reduce spots");
            }
            skintype.setText(mainUser.getSkintype());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from the quiz activity or from the goal and bio screens, so their changes
        // appear.
        init();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the activity's default bar that onCreateView hid, for whichever screen is shown
        // next.
        defaultTopBar.setVisibility(View.VISIBLE);
        otherTopBar.setVisibility(View.GONE);
    }
}
