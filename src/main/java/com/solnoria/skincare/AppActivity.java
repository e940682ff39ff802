/*
 * Hosts the signed-in part of the app: a navigation drawer, a row of page buttons and one
 * container, host_fragment, whose page is swapped by fragment transactions that are each pushed on
 * the back stack. On a fresh start it shows the Tracker page, reads the user with sNo 7 from the
 * Room database to fill the drawer header, and opens the Profile page when the launching intent's
 * sendto extra equals profile. A Google API client is built and connected in onStart and
 * disconnected in onStop. Back presses on the Tracker page are counted in backPressed, and any
 * back-stack change resets that count, so two presses in a row with no page change in between end
 * the app.
 */
package com.solnoria.skincare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.AboutFragment;
import com.solnoria.skincare.ui.Tracker.TrackerFragment;
import com.solnoria.skincare.ui.diary.DiaryFragment;
import com.solnoria.skincare.ui.profile.ProfileFragment;

import java.io.IOException;
import java.util.List;

public class AppActivity extends AppCompatActivity{

    // UI Variables
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar appTopBar;
    ImageButton reminder,remedies,profileBtn,diaryBtn,openTracker,cameraBtn;
    TextView userdisplaymail,userdisplayname;
    ImageView profileimage;
    private ImageView datePicker;
    private TextView currentDate;
    ActionBarDrawerToggle toggle;
    int chkValue;
    /**
     * Counts back presses made in a row while the Tracker page is visible. One press shows a
     * warning toast and two presses exit.
     */
    int backPressed=0;
    //RoomDB, main user instances
    private RoomDB database;
    /**
     * Holds the result of the user query for sNo 7; mainUser is its first row and fills the drawer
     * header.
     */
    List<User> userLst;
    User mainUser;

    //Google API Client
    GoogleApiClient mGoogleApiClient ;


    /**
     * Builds a client with default Google sign-in plus the email scope, and connects it on every
     * start before the base onStart runs. onStop disconnects it.
     */
    @Override
    protected void onStart() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this.getApplicationContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API,gso)
                .build();
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The client is built in onStart, so it exists here whenever the normal start and stop
        // order holds.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // A recreated activity starts a fresh count, so a press made before recreation never
        // counts toward exit.
        backPressed=0;

        // On App Start directly redirect to Tracker Page [Home]
        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the fragment manager restores the saved back
            // stack itself, and adding another Tracker would stack a second copy. Because this
            // first Tracker is also on the back stack, a plain Back on it would pop it and leave
            // the container empty; onBackPressed catches that case.
            TrackerFragment trackerFragment = new TrackerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.host_fragment, trackerFragment)
                    .addToBackStack(null)
                    .commit();
        }

        // Database Instance
        database=RoomDB.getInstance(this);

        // Initialize the Variables
        drawerLayout=findViewById(R.id.layout_drawer);
        navigationView=findViewById(R.id.app_nav);
        appTopBar=findViewById(R.id.appTopBar);
        openTracker=findViewById(R.id.openTracker);
        diaryBtn=findViewById(R.id.diaryBtn);


        // The name, mail and image views live in the drawer's header view at index 0, not in the
        // activity layout, so they must be looked up there.
        View navHeader=navigationView.getHeaderView(0);
        userdisplaymail=navHeader.findViewById(R.id.userdisplaymail);
        userdisplayname=navHeader.findViewById(R.id.userdisplayname);
        profileimage=navHeader.findViewById(R.id.profileimage);
        cameraBtn=findViewById(R.id.camera);
        profileBtn=findViewById(R.id.profileBtn);
        reminder=findViewById(R.id.reminder);
        remedies=findViewById(R.id.remedies);

        // setSupportActionBar has to run before getSupportActionBar, which otherwise has no
        // toolbar to return.
        setSupportActionBar(appTopBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toggle=new ActionBarDrawerToggle(this,drawerLayout,appTopBar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        // syncState runs after the listener is added so the toolbar icon matches whether the
        // drawer is open or closed right now.
        toggle.syncState();
        // Any page change starts the count of back presses on the Tracker again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                backPressed=0;
            }
        });

        //Loading user-data
        userLst=database.mainDao().getUserData(7);
        // The header is filled from this first row only.
        mainUser=userLst.get(0);

        // Inserting data in nav-drawer.
        if(Build.VERSION.SDK_INT>8)
        {
            // permitAll lifts the main-thread disk check, so the profile image read below can run
            // on the UI thread. StrictMode exists only from API 9, which is why the SDK check uses
            // greater than 8.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The name and mail are set whether or not the stored image loads.
        userdisplayname.setText(mainUser.getFirstName());
        userdisplaymail.setText(mainUser.getEmail());
        // The image is read only when a URI string is stored; otherwise the header keeps the
        // layout's image.
        if(mainUser.getProfileImage()!=null)
        {
            Log.i("Profile Image", Uri.parse(mainUser.getProfileImage()).toString());
               try {
                   // The stored image is the content URI of a gallery pick.
                   Bitmap bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(mainUser.getProfileImage())));
                   profileimage.setImageBitmap(bmp);
                } catch (IOException e) {
                    // A URI that can no longer be opened throws here; the error is printed and the
                    // header keeps its layout image, while the name and mail are already set.
                    e.printStackTrace();
                }

        }

        //Display Profile Fragment
        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            // This runs after the Tracker transaction, so Profile replaces Tracker and Back from
            // Profile returns to Tracker.
            if(getIntent().getExtras().getString("sendto").equals("profile")){
                ProfileFragment profileFragment = new ProfileFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment, profileFragment)
                        .addToBackStack(null)
                        .commit();
            }

        }

        //----------Menu Bar Functionality-----------
        //Tracker Page Nav
        openTracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap pushes a new page instance, so Back steps through every page opened,
                // including repeats of the same page.
                TrackerFragment trackFragment=new TrackerFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment,trackFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        //Remedies Page Nav.
        remedies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemediesFragment remedies=new RemediesFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment,remedies)
                        .addToBackStack(null)
                        .commit();
            }
        });

        //Reminder Page Nav
        reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReminderFragment reminderFragment=new ReminderFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment,reminderFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        //Diary Page Nav
        diaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiaryFragment diaryFragment=new DiaryFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment, diaryFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });


        // camera page nav
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera is a separate activity rather than a fragment, so opening it leaves
                // the fragment back stack, and with it the back-press count, untouched.
                Intent cameraBtnIntent=new Intent(AppActivity.this,SkinLogCamera.class);
                startActivity(cameraBtnIntent);
            }
        });

        //Profile Page Nav
        profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileFragment profileFragment=new ProfileFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.host_fragment,profileFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Nav View Operations
     navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
         @Override
         public boolean onNavigationItemSelected(MenuItem menuItem) {

             // Returning true below marks the tapped item as selected for any item, including ids
             // no case here handles.
             switch (menuItem.getItemId()){
                 case R.id.nav_about:
                     // Closes the drawer so the About page is not hidden behind it.
                     drawerLayout.close();
                     AboutFragment aboutFragment=new AboutFragment();

                     getSupportFragmentManager()
                             .beginTransaction()
                             .replace(R.id.host_fragment,aboutFragment)
                             .addToBackStack(null)
                             .commit();
                     break;
                 case R.id.nav_share:
                     // A plain-text send intent; the chooser lets the user pick the sharing app
                     // each time.
                     Intent sendIntent = new Intent(Intent.ACTION_SEND);
                     sendIntent.setType("text/plain");
                     sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                     sendIntent.putExtra(Intent.EXTRA_TEXT,
                             "\n Hey, Try out this incredible skincare app.\n\n"
                                     +"https://play.google.com/store/apps/details?id=com.solnoria.skincare"
                                     +"\n\n");
                     startActivity(Intent.createChooser(sendIntent, "Choose one"));
                     break;
                 case R.id.nav_logout:
                     // Signs out of Firebase before the sign-up screen opens, so that screen sees
                     // no signed-in user.
                     FirebaseAuth.getInstance().signOut();
                     // The signed-in pages are closed, so Back on SignUp does not return to them.
                     Intent intentLogOut=new Intent(AppActivity.this,SignUp.class);
                     startActivity(intentLogOut);
                     finishAffinity();
                     break;
                 case R.id.nav_help:
                     // ACTION_SENDTO with mailto data limits the chooser to apps that handle mail.
                     Intent helpintent = new Intent(Intent.ACTION_SENDTO);
                     // Uri.encode percent-encodes the address and subject so they survive inside
                     // the mailto URI; in the subject, for example, each space becomes %20 and the
                     // slash becomes %2F.
                     String uriText = "mailto:" + Uri.encode("support@mail.example") +
                             "?subject=" + Uri.encode("Report Issue/Feedback - SkinCare");
                     Uri uri = Uri.parse(uriText);
                     helpintent.setData(uri);
                     startActivity(Intent.createChooser(helpintent, "Send mail..."));
                     break;

             }
             return true;
         }
     });

    }

    /**
     * Scans the fragments the manager holds in its list order and returns the first one that is
     * non-null and visible, or null when none is.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Log.i("Visible Fragment",getVisibleFragment().toString());
        // instanceof is false for null, so any page that is not the Tracker, or no page at all,
        // goes to the default Back handling.
        if(getVisibleFragment()instanceof TrackerFragment) {
            backPressed++;
            // Trace: the first press on the Tracker raises the count to 1 and shows the toast; the
            // second raises it to 2 and finishes this activity together with those below it in the
            // task. A page change between the two presses resets the count to 0.
            if (backPressed == 2) {
                finishAffinity();
            }
            if (backPressed == 1)
                Toast.makeText(getApplicationContext(), "Press back button again to exit", Toast.LENGTH_LONG).show();
        }

        else
        {
            // The default handling pops the back stack, which fires the listener that resets
            // backPressed.
            super.onBackPressed();
        }
    }

}
