/*
 * Hosts one tutorial page, chosen by the "position" extra of the starting intent. onCreate maps
 * positions 0 to 6 onto FragmentTutorialOne through FragmentTutorialSeven, adds the chosen
 * fragment to tutorial_fragment_container in a single transaction and commits it. The positions
 * come from the row index in AdapterTutorialTitle, so the case order must follow the order of the
 * title array in ActivityTutorialTitle.
 */
package com.jx.jzaudioeditor.Other.UsingTutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jx.jzaudioeditor.R;

public class ActivityTutorialContent extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the fragment manager restores no page after recreation, so the page
        // below is the only one added.
        super.onCreate(null);
        setContentView(R.layout.activity_tutorial_content);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which opens the first tutorial.
        int position = intent.getIntExtra("position", 0);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A position outside 0 to 6 matches no case, so the transaction is committed with nothing
        // added and the container stays empty.
        switch (position) {
            case 0:
                // Each fragment receives this activity as the context it uses to read the status
                // bar height for its placeholder view.
                FragmentTutorialOne fragmentTutorialOne = new FragmentTutorialOne(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialOne);
                fragmentTransaction.show(fragmentTutorialOne);
                break;
            case 1:
                FragmentTutorialTwo fragmentTutorialTwo = new FragmentTutorialTwo(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialTwo);
                fragmentTransaction.show(fragmentTutorialTwo);
                break;
            case 2:
                FragmentTutorialThree fragmentTutorialThree = new FragmentTutorialThree(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialThree);
                fragmentTransaction.show(fragmentTutorialThree);
                break;
            case 3:
                FragmentTutorialFour fragmentTutorialFour = new FragmentTutorialFour(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialFour);
                fragmentTransaction.show(fragmentTutorialFour);
                break;
            case 4:
                FragmentTutorialFive fragmentTutorialFive = new FragmentTutorialFive(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialFive);
                fragmentTransaction.show(fragmentTutorialFive);
                break;
            case 5:
                FragmentTutorialSix fragmentTutorialSix = new FragmentTutorialSix(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialSix);
                fragmentTransaction.show(fragmentTutorialSix);
                break;
            case 6:
                FragmentTutorialSeven fragmentTutorialSeven = new FragmentTutorialSeven(this);
                fragmentTransaction.add(R.id.tutorial_fragment_container, fragmentTutorialSeven);
                fragmentTransaction.show(fragmentTutorialSeven);
                break;
        }
        // commit schedules the transaction on the main thread rather than running it immediately,
        // so the fragment's view is created later in the activity's startup.
        fragmentTransaction.commit();
    }
}
