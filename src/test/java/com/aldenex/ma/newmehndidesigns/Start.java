/*
 * Builds the app's launcher activity from the package's launch intent, then for each requested row
 * scrolls the list to it, clicks it and builds whatever activity that click started. Each built
 * activity goes through launch, which prints its class name and then hands its window's view tree
 * to print.
 */
package com.aldenex.ma.newmehndidesigns;

import android.app.Activity;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone's launcher does, with Robolectric as the phone, and prints what each
 * screen shows. -Dtap=1,380 taps those rows of the list, one after another. No test: it asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity list = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ListView listV = list.findViewById(R.id.listV);
        // An unset property yields "", which splits into a single empty string that the next line
        // skips, so then only the list screen is printed.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            // Rows are given counting from 1, so "380" becomes position 379.
            int position = Integer.parseInt(tap.trim()) - 1;
            listV.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            // A ListView holds child views only for rows on screen, so the row's child index is
            // its position minus the first visible position, after setSelection and idle have laid
            // it out.
            View row = listV.getChildAt(position - listV.getFirstVisiblePosition());
            listV.performItemClick(row, position, listV.getItemIdAtPosition(position));
            // The click leaves its intent queued on the list activity's shadow instead of opening
            // a screen, and launch builds it.
            launch(shadowOf(list).getNextStartedActivity());
        }
    }

    static Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews print nothing and are not descended into, since a TextView is not a
        // ViewGroup.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("[image " + view.getWidth() + "x" + view.getHeight() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
