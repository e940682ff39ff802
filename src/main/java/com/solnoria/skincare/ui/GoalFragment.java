/*
 * Lets the user pick one skin goal from six check buttons and store it on the user row with id 7
 * in the Room database. onCreateView binds the views and hides the activity's default top bar,
 * then initGoal loads the stored goal and highlights its button; onViewCreated wires the click
 * handlers afterwards. The goal field holds the current choice as a string key such as "glow_skin"
 * and is shared by loading, clicking and saving. Saving writes the key back and swaps in
 * ProfileFragment, and onDestroyView restores the top bar.
 */
package com.solnoria.skincare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.R;
import com.solnoria.skincare.RoomDB;
import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.profile.ProfileFragment;

import java.util.List;

public class GoalFragment extends Fragment {
    ConstraintLayout defaultTopBar;
    ImageButton rAchkBtn,lPchkBtn,tSchkBtn,gSchkBtn,mwchkBtn,rSchkBtn;
    Button goalSave;
    /**
     * Empty means nothing chosen yet; the save handler refuses to save while it stays empty.
     */
    String goal="";
    private RoomDB database;
    List<User> userLst;
    User mainUser;

    public GoalFragment(){}

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root=inflater.inflate(R.layout.fragment_goal,container,false);
        defaultTopBar=getActivity().findViewById(R.id.defaultTopBar);

        rAchkBtn=root.findViewById(R.id.rAchkBtn);
        lPchkBtn=root.findViewById(R.id.lPchkBtn);
        tSchkBtn=root.findViewById(R.id.tSchkBtn);
        gSchkBtn=root.findViewById(R.id.gSchkBtn);
        mwchkBtn=root.findViewById(R.id.mwchkBtn);
        rSchkBtn=root.findViewById(R.id.rSchkBtn);
        goalSave=root.findViewById(R.id.Biosave);

        defaultTopBar.setVisibility(View.GONE);

        database=RoomDB.getInstance(getActivity());

        // Runs before onViewCreated, so the buttons are already bound when their icons are set,
        // and the listeners are attached only later.
        initGoal();
        return root;
    }


    /**
     * Reads user 7; if no row exists it inserts one carrying the current goal value, so later
     * saves have a row to update. Otherwise it copies the stored goal into the field and marks the
     * matching button green; a key matching none of the six leaves the icons as the layout defines
     * them.
     */
    private void initGoal(){

        userLst=database.mainDao().getUserData(7);
        if(userLst.size()==0) {
            User user = new User(7, "Jordan", "21-02-1997", goal);
            database.mainDao().insert(user);
        }else {
            mainUser = userLst.get(0);
            goal=mainUser.getGoal();
            // The checks are separate ifs, but the six keys differ, so at most one matches.
            if(goal.equals("reduce_acne"))
                rAcneSet();
            if(goal.equals("lessen_pores"))
                lPSet();
            if(goal.equals("tighten_skin"))
                tSSet();
            if(goal.equals("glow_skin"))
                gSSet();
            if(goal.equals("minimize_wrinkles"))
                mWSet();
            if(goal.equals("reduce_spots"))
                rSSet();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One listener serves all six buttons: it branches on the clicked view's id, repaints the
        // icons so only that button is green, and records its key in goal. Nothing reaches the
        // database until the save button is pressed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.rAchkBtn:
                        rAcneSet();
                        goal="reduce_acne";
                        break;
                    case R.id.lPchkBtn:
                        lPSet();
                        goal="lessen_pores";
                        break;
                    case R.id.tSchkBtn:
                        tSSet();
                        goal="tighten_skin";
                        break;
                    case R.id.gSchkBtn:
                        gSSet();
                        goal="glow_skin";
                        break;
                    case R.id.mwchkBtn:
                        mWSet();
                        goal="minimize_wrinkles";
                        break;
                    case R.id.rSchkBtn:
                        rSSet();
                        goal="reduce_spots";
                        break;
                }
            }
        };
        rAchkBtn.setOnClickListener(listener);
        lPchkBtn.setOnClickListener(listener);
        tSchkBtn.setOnClickListener(listener);
        gSchkBtn.setOnClickListener(listener);
        mwchkBtn.setOnClickListener(listener);
        rSchkBtn.setOnClickListener(listener);
        goalSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goal.equals("")){
                    Toast.makeText(getActivity(), "Please select one goal for your skin. ", Toast.LENGTH_LONG).show();
                }
                else{
                    // The row is read again instead of reusing mainUser, because initGoal may have
                    // inserted it without keeping a reference.
                    userLst=database.mainDao().getUserData(7);
                    // If the row is still missing it is inserted with the chosen goal, and this
                    // branch stays on the goal screen.
                    if(userLst.size()==0) {
                        User user = new User(7, "Jordan", "21-02-1997", goal);
                        database.mainDao().insert(user);
                    }
                    else{
                        mainUser=userLst.get(0);
                        mainUser.setGoal(goal);
                        database.mainDao().update(mainUser);
                        Toast.makeText(getActivity(), "Goal saved. ", Toast.LENGTH_LONG).show();
                        // After the update, the host container's content is replaced by a new
                        // ProfileFragment and the transaction goes on the back stack, so Back
                        // returns here.
                        ProfileFragment profileFragment=new ProfileFragment();
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.host_fragment,profileFragment).addToBackStack(null).commit();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the hiding done in onCreateView; the two must change together.
        defaultTopBar.setVisibility(View.VISIBLE);
    }

    /**
     * Each of the six setters gives its own button ic_checkgreen and the other five ic_checkblue,
     * so exactly one looks chosen; for example rSSet marks the button for "reduce_spots". Adding a
     * goal means adding a button to every setter.
     */
    private void rSSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkblue);
        lPchkBtn.setImageResource(R.drawable.ic_checkblue);
        tSchkBtn.setImageResource(R.drawable.ic_checkblue);
        gSchkBtn.setImageResource(R.drawable.ic_checkblue);
        mwchkBtn.setImageResource(R.drawable.ic_checkblue);
        rSchkBtn.setImageResource(R.drawable.ic_checkgreen);
    }

    private void mWSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkblue);
        lPchkBtn.setImageResource(R.drawable.ic_checkblue);
        tSchkBtn.setImageResource(R.drawable.ic_checkblue);
        gSchkBtn.setImageResource(R.drawable.ic_checkblue);
        mwchkBtn.setImageResource(R.drawable.ic_checkgreen);
        rSchkBtn.setImageResource(R.drawable.ic_checkblue);
    }

    private void gSSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkblue);
        lPchkBtn.setImageResource(R.drawable.ic_checkblue);
        tSchkBtn.setImageResource(R.drawable.ic_checkblue);
        gSchkBtn.setImageResource(R.drawable.ic_checkgreen);
        mwchkBtn.setImageResource(R.drawable.ic_checkblue);
        rSchkBtn.setImageResource(R.drawable.ic_checkblue);
    }

    private void tSSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkblue);
        lPchkBtn.setImageResource(R.drawable.ic_checkblue);
        tSchkBtn.setImageResource(R.drawable.ic_checkgreen);
        gSchkBtn.setImageResource(R.drawable.ic_checkblue);
        mwchkBtn.setImageResource(R.drawable.ic_checkblue);
        rSchkBtn.setImageResource(R.drawable.ic_checkblue);
    }

    private void lPSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkblue);
        lPchkBtn.setImageResource(R.drawable.ic_checkgreen);
        tSchkBtn.setImageResource(R.drawable.ic_checkblue);
        gSchkBtn.setImageResource(R.drawable.ic_checkblue);
        mwchkBtn.setImageResource(R.drawable.ic_checkblue);
        rSchkBtn.setImageResource(R.drawable.ic_checkblue);
    }

    private void rAcneSet() {
        rAchkBtn.setImageResource(R.drawable.ic_checkgreen);
        lPchkBtn.setImageResource(R.drawable.ic_checkblue);
        tSchkBtn.setImageResource(R.drawable.ic_checkblue);
        gSchkBtn.setImageResource(R.drawable.ic_checkblue);
        mwchkBtn.setImageResource(R.drawable.ic_checkblue);
        rSchkBtn.setImageResource(R.drawable.ic_checkblue);
    }
}
