/*
 * Lets the user type a bio and saves it on the user with sNo 7, then shows the Profile page.
 * onCreateView inflates the view, hides the activity's top bar and finds the fields, and
 * onViewCreated then attaches the save listener to the button found there. If no user row exists
 * yet, a default user is inserted first so the bio always has a row to go on.
 */
package com.solnoria.skincare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.profile.ProfileFragment;

import java.util.List;

public class BioFragment extends Fragment {


    private RoomDB database;
    User mainUser;
    List<User> userLst;
    EditText bioedit;
    ConstraintLayout defaultTopBar;
    Button Bioset;
    String Bio="";

    public BioFragment()
    {
        // required empty Constructor.
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_bio,container,false);
        // The top bar belongs to the hosting activity's layout, so it is found through
        // getActivity; this class never makes it visible again.
        defaultTopBar=getActivity().findViewById(R.id.defaultTopBar);
        defaultTopBar.setVisibility(View.GONE);

        //INSTANCE OF DATABASE.
        database=RoomDB.getInstance(getActivity());

        //Initialize.
        Bioset=view.findViewById(R.id.Biosave);
        bioedit=view.findViewById(R.id.editbiotext);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bioset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; text made of spaces is saved.
                if(bioedit.getText().toString().equals(""))
                    Toast.makeText(getActivity(),"Please update your bio. ",Toast.LENGTH_LONG).show();

                else {
                    // Queried again on each tap so the update works on the row as it is stored
                    // now.
                    userLst = database.mainDao().getUserData(7);
                    // When no user row exists, a default user is inserted first, and the typed bio
                    // is saved on it.
                    if(userLst.size()==0)
                    {
                        User defaultUser=new User(7, "Alex","01-01-2000","");
                        database.mainDao().insert(defaultUser);
                        // Read back after the insert so userLst holds the stored row and get(0)
                        // below has an element.
                        userLst = database.mainDao().getUserData(7);
                    }
                    String bioText=bioedit.getText().toString();
                    mainUser=userLst.get(0);
                    mainUser.setBio(bioText);
                    // The whole User object is written back, keeping its other fields as read and
                    // replacing only the bio.
                    database.mainDao().update(mainUser);
                    Toast.makeText(getActivity(), "Bio saved. ", Toast.LENGTH_LONG).show();
                    // A new Profile page is pushed on the back stack, so Back returns to the bio
                    // editor.
                    ProfileFragment profileFragment= new ProfileFragment();
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.host_fragment,profileFragment)
                            .addToBackStack(null)
                            .commit();
                }

            }
        });
    }
}
