package com.aldenex.ma.newmehndidesigns;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the design whose list position comes as the int extra "key": its label, the same as the
 * row's, as the title, and its image.
 */
public class showJokes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_jokes);

        // A missing extra falls back to 0; the title adds 1, so position 199 reads "Design # 200".
        int key = getIntent().getIntExtra("key", 0);
        setTitle("Design # " + (key + 1));
    }
}
