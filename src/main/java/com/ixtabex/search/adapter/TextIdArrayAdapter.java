package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

/**
 * Text rows for a float label's pick list; each row also takes the view id given for its position,
 * so a row can be found by id.
 */
public class TextIdArrayAdapter extends ArrayAdapter<String> {

    @Nullable
    private int[] viewIds;

    public TextIdArrayAdapter(@NonNull Context context, @NonNull String[] strings, @Nullable int[] viewIds) {
        super(context, R.layout.simple_list_item, strings);
        this.viewIds = viewIds;
    }

    public void setViewIds(@Nullable int[] viewIds) {
        this.viewIds = viewIds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows without a given id, or given 0, keep the id of the row layout.
        if (viewIds != null && position < viewIds.length && viewIds[position] != 0) {
            view.setId(viewIds[position]);
        } else {
            view.setId(R.id.simple_list_item_text);
        }
        return view;
    }
}
