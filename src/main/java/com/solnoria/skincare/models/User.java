package com.solnoria.skincare.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The app's single user row (uid 7): name, goal, bio, skin type, the seven reminder flags and the
 * profile image URI. A new user has every reminder off.
 */
@Entity(tableName = "user")
public class User {

    @PrimaryKey
    public int uid;

    public String firstName;

    private String dob;

    private String goal;

    private String bio;

    private String skintype;

    /**
     * One '0' or '1' per reminder, in ReminderFragment's positions.
     */
    private String reminder = "0000000";

    private String profileImage;

    private String email;

    public User(int uid, String firstName, String dob, String goal) {
        this.uid = uid;
        this.firstName = firstName;
        this.dob = dob;
        this.goal = goal;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDob() {
        return dob;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getSkintype() {
        return skintype;
    }

    public void setSkintype(String skintype) {
        this.skintype = skintype;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
