/*
 * List adapter that shows each item, a string resource id, as one text row. It inflates the row
 * layout only for new rows and caches the label view in a holder stored as the view's tag for
 * reuse.
 */
package com.ixtabex.setting.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtabex.mobile.R;

import java.util.List;

public class SettingListAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    /**
     * String resource ids, resolved through resources every time a row is bound.
     */
    protected final List<Integer> items;
    protected final Resources resources;

    public SettingListAdapter(LayoutInflater inflater,
                              Resources resources,
                              List<Integer> items) {
        this.inflater = inflater;
        this.resources = resources;
        this.items = items;
    }

    @Override
    public Integer getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int label = getItem(position);

        View view;
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. Otherwise the row's tag is the holder
        // set when it was created, so the cast holds only for rows built here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.setting_item_layout, viewGroup, false);
            viewHolder.label = (TextView) view.findViewById(R.id.setting_item_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        viewHolder.label.setText(resources.getString(label));
        return view;
    }

    static class ViewHolder {
        TextView label;
    }
}
