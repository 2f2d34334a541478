/*
 * Robolectric tests of the design list and the screen a row opens. They check that the launch
 * intent names jokesList and that its list holds 380 rows from "Design # 1" to "Design # 380".
 * They also check that adapter refills a view passed back to it, and that tapping a row starts
 * showJokes with the 0-based position as "key", the title one higher and an image showing.
 */
package com.aldenex.ma.newmehndidesigns;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class jokesListTest {

    private ListView launchList() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks the manifest's launcher component before building it, so a changed launcher fails
        // here.
        assertEquals(jokesList.class.getName(), launch.getComponent().getClassName());
        jokesList activity = Robolectric.buildActivity(jokesList.class, launch).setup().get();
        return activity.findViewById(R.id.listV);
    }

    /**
     * Scrolls first because only on-screen rows exist as children; the cast relies on each row
     * view being a TextView.
     */
    private TextView row(ListView listV, int position) {
        listV.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) listV.getChildAt(position - listV.getFirstVisiblePosition());
    }

    @Test
    public void launcherListsAllDesigns() {
        ListView listV = launchList();
        assertEquals(380, listV.getCount());
        assertEquals("Design # 1", row(listV, 0).getText().toString());
        assertEquals("Design # 380", row(listV, 379).getText().toString());
    }

    @Test
    public void adapterFillsARecycledRow() {
        Context app = RuntimeEnvironment.getApplication();
        ListView listV = new ListView(app);
        adapter rows = new adapter(app, new ArrayList<>(Arrays.asList("A", "B")));
        View first = rows.getView(0, null, listV);
        // Passing the first view back as convertView for position 1 must return that same object
        // with its nameV text now "B".
        View again = rows.getView(1, first, listV);
        assertSame(first, again);
        assertEquals("B", ((TextView) again.findViewById(R.id.nameV)).getText().toString());
    }

    @Test
    public void tapOpensThatDesign() {
        ListView listV = launchList();
        // Position 199 is the 200th row.
        listV.performItemClick(row(listV, 199), 199, listV.getItemIdAtPosition(199));
        Intent started = shadowOf((jokesList) listV.getContext()).getNextStartedActivity();
        assertEquals(showJokes.class.getName(), started.getComponent().getClassName());
        // Default -1 separates a missing extra from position 0.
        assertEquals(199, started.getIntExtra("key", -1));

        showJokes design = Robolectric.buildActivity(showJokes.class, started).setup().get();
        assertEquals("Design # 200", design.getSupportActionBar().getTitle().toString());
        // The first child of the content frame is the root of the inflated layout, here expected
        // to be the ImageView.
        ImageView image = (ImageView) ((ViewGroup) design.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(image.getDrawable());
    }
}
