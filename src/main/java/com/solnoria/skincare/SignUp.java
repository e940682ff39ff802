package com.solnoria.skincare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.skincare.models.User;

import java.util.List;

/**
 * Sign-up page and the app's start: stores the first name and email on the user row with id 7,
 * keeping the row's other fields when it exists, then opens AppActivity.
 */
public class SignUp extends AppCompatActivity {

    EditText firstName, email;
    Button signUpBtn;
    private RoomDB database;
    List<User> userLst;
    User mainUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        firstName = findViewById(R.id.firstName);
        email = findViewById(R.id.email);
        signUpBtn = findViewById(R.id.signUpBtn);
        database = RoomDB.getInstance(this);

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = firstName.getText().toString();
                String mail = email.getText().toString();
                if (name.equals("") || mail.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter your name and email. ", Toast.LENGTH_LONG).show();
                } else {
                    userLst = database.mainDao().getUserData(7);
                    if (userLst.size() == 0) {
                        // The goal starts empty, never null: the profile and goal pages compare it.
                        mainUser = new User(7, name, "", "");
                        mainUser.setEmail(mail);
                        database.mainDao().insert(mainUser);
                    } else {
                        mainUser = userLst.get(0);
                        mainUser.firstName = name;
                        mainUser.setEmail(mail);
                        database.mainDao().update(mainUser);
                    }
                    startActivity(new Intent(SignUp.this, AppActivity.class));
                    finish();
                }
            }
        });
    }
}
