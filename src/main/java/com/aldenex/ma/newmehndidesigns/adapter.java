/*
 * Shows a list of strings as rows: each row inflates the listdesign layout, or reuses a recycled
 * row, and puts the string at its position into the nameV text view.
 */
package com.aldenex.ma.newmehndidesigns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class adapter extends BaseAdapter {

    /**
     * The list is kept by reference, not copied, and sets the row count.
     */
    ArrayList<String> jokesnamelist;
    Context context = null;


    public adapter(Context c, ArrayList<String> joke) {
        jokesnamelist = joke;
        context = c;
    }

    @Override
    public int getCount() {

        return jokesnamelist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowV;

        LayoutInflater inflat = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only inflate when no recycled row is passed in; a reused row has its text overwritten
        // below.
        if (convertView == null) {
            rowV = inflat.inflate(R.layout.listdesign, null);
        } else {
            rowV = convertView;
        }
        TextView nameV = rowV.findViewById(R.id.nameV);
        nameV.setText(jokesnamelist.get(position));
        return rowV;
    }


}
