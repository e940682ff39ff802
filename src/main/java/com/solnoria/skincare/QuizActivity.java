/*
 * Runs an eight-question skin quiz on one screen, reusing a single question label and four radio
 * buttons whose texts are swapped for each question. Each submit scores the checked answer into
 * four running tallies, advances the progress bar and loads the next texts. The question counter
 * is the shared state that ties scoring and loading together. After the eighth answer the tallies
 * become a skin-type label, which is written to the database row with id 7, and control moves to
 * AppActivity with a request for the profile screen.
 */
package com.solnoria.skincare;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.skincare.models.User;

import java.util.List;

public class QuizActivity extends AppCompatActivity {
    TextView question;
    RadioButton ans1,ans2,ans3,ans4;
    Button submit;
    /**
     * Current question: 1 through 8 while the quiz runs. It becomes 9 after the last submit, and
     * that value is what sends control to AppActivity.
     */
    int questionNumber;
    ProgressBar quizProgress;
    RadioGroup answerGroup;
    /**
     * Points per skin type. They start at zero and are only ever added to, and one answer may add
     * to two tallies. The label depends on how the tallies compare with each other, except for the
     * 12-point threshold in the Combination rule.
     */
    int oil=0,dry=0,sensitive=0,normal=0;
    private RoomDB database;
    /**
     * userLst and mainUser are filled in only by the question-8 branch of saveAns.
     */
    List<User> userLst;
    User mainUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        question= findViewById(R.id.question);
        ans1=findViewById(R.id.ans1);
        ans2=findViewById(R.id.ans2);
        ans3=findViewById(R.id.ans3);
        ans4=findViewById(R.id.ans4);
        submit=findViewById(R.id.submit);
        quizProgress=findViewById(R.id.quizProgress);
        answerGroup=findViewById(R.id.answerGrowp);
        database=RoomDB.getInstance(this);
        // Must run before any click, because it sets the counter to 1, and both saveAns and
        // loadQuestion branch on that counter.
        initQuestion();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no
                // view for it, and indexOfChild then gives -1. The user is warned and nothing
                // advances.
                if(answerGroup.indexOfChild(findViewById(answerGroup.getCheckedRadioButtonId()))==-1)
                    Toast.makeText(getApplicationContext(),"Please select one of these options",Toast.LENGTH_LONG).show();
                else{
                      // Progress comes from the number of the question just answered, before the
                      // increment: 12 after question 1 and 96 after question 8.
                      quizProgress.setProgress(12 *questionNumber);
                      // Order matters here. saveAns reads the checked button and the current
                      // number, so it must run before clearCheck and before the increment.
                      saveAns();
                      answerGroup.clearCheck();
                      questionNumber++;
                      if(questionNumber<=8){
                        loadQuestion();
                      }
                      else{
                          // Reached once the counter becomes 9. The "sendto" extra with value
                          // "profile" tells AppActivity which screen to open.
                          startActivity(new Intent(QuizActivity.this,AppActivity.class).putExtra("sendto","profile"));
                      }
                }
            }
        });

    }
    /**
     * Adds the points for the checked answer by matching the checked id against the four buttons'
     * ids. Scoring therefore depends on button position and must stay in step with the texts set
     * in loadQuestion. On question 8 it also derives the label and saves it.
     */
    private void saveAns(){
        if(questionNumber==1){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            // Logs the zero-based position of the checked button within the group; this happens
            // for question 1 only.
            Log.i("SELECTED",String.valueOf(answerGroup.indexOfChild(findViewById(answerGroup.getCheckedRadioButtonId()))));
            if(currAnsId==ans1.getId())
                normal++;
            // One answer can feed two tallies; here the second answer counts toward both dry and
            // oil.
            if(currAnsId==ans2.getId()){
                dry++;
                oil++;
            }
            if(currAnsId==ans3.getId())
                oil+=2;
            if(currAnsId==ans4.getId())
                oil+=3;
        }
        if(questionNumber==2){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId())
            normal++;
            if(currAnsId==ans2.getId())
                normal+=3;
            if(currAnsId==ans3.getId())
                oil+=2;
            if(currAnsId==ans4.getId())
                oil+=3;
        }
        if(questionNumber==3){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId())
            normal+=3;
            if(currAnsId==ans2.getId())
                dry+=3;
            if(currAnsId==ans3.getId()){
                oil+=2;
                dry+=2;
            }
            if(currAnsId==ans4.getId())
                oil+=3;
        }
        if(questionNumber==4){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId())
                normal+=3;
            if(currAnsId==ans2.getId())
                dry+=3;
            if(currAnsId==ans3.getId()){
                oil+=2;
                dry+=2;
            }
            if(currAnsId==ans4.getId())
                oil+=3;
        }
        if(questionNumber==5){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId()){
              normal+=2;
              dry++;
            }
            if(currAnsId==ans2.getId())
              dry+=3;
            if(currAnsId==ans3.getId()){
              dry+=2;
              normal++;
            }
            if(currAnsId==ans4.getId())
              normal+=3;
        }
        if(questionNumber==6){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId()){
                normal+=2;
                sensitive++;
            }
            if(currAnsId==ans2.getId())
                normal+=3;
            if(currAnsId==ans3.getId()){
                normal+=2;
                sensitive+=2;
            }
            if(currAnsId==ans4.getId())
                sensitive+=6;
        }
        if(questionNumber==7){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId()){
                normal+=2;
                sensitive++;
            }
            if(currAnsId==ans2.getId()){
                sensitive+=2;
                dry+=3;
            }
            if(currAnsId==ans3.getId()){
                sensitive++;
                dry+=2;
            }
            if(currAnsId==ans4.getId())
                normal+=3;
        }
        if(questionNumber==8){
            int currAnsId=answerGroup.getCheckedRadioButtonId();
            if(currAnsId==ans1.getId()){
                sensitive+=6;
            }
            if(currAnsId==ans2.getId()){
                sensitive+=3;
                dry+=2;
            }
            if(currAnsId==ans3.getId()){
                sensitive+=3;
            }
            if(currAnsId==ans4.getId())
                normal+=3;

            // The rules run in order and a later match overwrites an earlier one, so a tie for the
            // top value goes to the later rule: normal=10, sensitive=10 gives "Sensitive".
            // Example: oil=10, sensitive=10, dry=5, normal=3 gives "Oily & Sensitive". Example:
            // oil=13, dry=14 gives "Combination" because both exceed 12 and differ by 1. oil==dry
            // gives "Combination" only when no other tally is higher.
            String skintyp="";
            // Worked example with every first answer chosen: normal ends at 14, sensitive at 8,
            // dry at 1 and oil at 0. Only the Normal rule matches, which gives "Skintype:Normal".
            if(dry>=sensitive && dry>=oil && dry>=normal){
                skintyp="Skintype:Dry";
            }
            if(normal>=sensitive && normal>=dry && normal>=oil){
                skintyp="Skintype:Normal";
            }
           if(sensitive>=dry && sensitive>=oil && sensitive>=normal){
               skintyp="Skintype:Sensitive";
            }
           if(oil>=dry && oil>=sensitive && oil>=normal){
               skintyp="Skintype:Oily";
            }
           // Needs oil and sensitive to tie while both are strictly above dry and normal. It runs
           // after the Oily rule, so it replaces that label.
           if(oil==sensitive && (oil>dry && oil>normal)){
                skintyp="Skintype:Oily & Sensitive";
            }
            if((oil==dry && oil>=sensitive && oil>=normal) || (oil>12 && dry>12 && Math.abs(oil-dry)<2)){
               skintyp="Skintype:Combination";
            }
            // Only the row with id 7 is read. The label computed above is stored in either branch.
            userLst=database.mainDao().getUserData(7);
            // An empty result means no row with id 7 exists yet, so one is inserted. Otherwise the
            // first returned row is updated in place.
            if(userLst.size()==0){
                // The new row gets id 7 so that the getUserData(7) lookup finds it on a later run.
                // Its other constructor fields are fixed literals.
                User user=new User(7,"Riya","21-02-1997","");
                user.setSkintype(skintyp);
                database.mainDao().insert(user);
            }
            else{
                mainUser=userLst.get(0);
                mainUser.setSkintype(skintyp);
                database.mainDao().update(mainUser);
            }

        }
    }
    /**
     * Sets up question 1 and resets the counter and the bar. The tallies are left as they are.
     */
    private void initQuestion(){
        questionNumber=1;
        question.setText("Texture of your skin?");
        ans1.setText("Does not shine");
        ans2.setText("Dry and sometimes slight flaking may appear");
        ans3.setText("Shines on the nose");
        ans4.setText("Shines all-over");
        quizProgress.setProgress(0);
    }
    /**
     * Handles questions 2 to 8 only; question 1's texts come from initQuestion, and any other
     * number leaves the screen unchanged. The ans1 to ans4 order within each set is what the
     * matching branch of saveAns scores.
     */
    private void loadQuestion(){
        if(questionNumber==2){
            question.setText("Appearance of pores on your skin?");
            ans1.setText("Normal");
            ans2.setText("Very fine");
            ans3.setText("Visible");
            ans4.setText("Very opened");
        }
        if(questionNumber==3){
            question.setText("How does your skin look like?");
            ans1.setText("Cool,fresh and supple");
            ans2.setText("Thin and lacking moisture");
            ans3.setText("Shines on T zone");
            ans4.setText("Shines and has a tendency for acne");
        }
        if(questionNumber==4){
            question.setText("How does your skin feel when touched?");
            ans1.setText("Supple");
            ans2.setText("Dry or very dry");
            ans3.setText("Oily on the forehead and nose");
            ans4.setText("Oily all over");
        }
        if(questionNumber==5){
            question.setText("How often do you feel tightness around the eyes and mouth area?");
            ans1.setText("Very often");
            ans2.setText("Regularly");
            ans3.setText("Sometimes");
            ans4.setText("Never");
        }
        if(questionNumber==6){
            question.setText("How often do you have pimples?");
            ans1.setText("Very seldom");
            ans2.setText("Never");
            ans3.setText("Sometimes");
            ans4.setText("Very often");
        }
        if(questionNumber==7){
            question.setText("Do you have facial lines and wrinkles?");
            ans1.setText("Very few");
            ans2.setText("Very deep");
            ans3.setText("Expression lines only");
            ans4.setText("None");
        }
        if(questionNumber==8){
            question.setText("What happens when your skin is exposed to sun?");
            ans1.setText("Redness");
            ans2.setText("Burns");
            ans3.setText("Tans");
            ans4.setText("Tans very well");
        }
    }
}
