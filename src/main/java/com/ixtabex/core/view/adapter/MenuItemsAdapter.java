package com.ixtabex.core.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.ixtabex.databinding.DrawerListItemBinding;

import java.util.List;

/**
 * Drawer entries over the activity's menu list. Hidden entries keep their position but show no
 * row, so positions stay the same whether the user is logged in or not. The selected position is
 * the entry of the flow on screen.
 */
public class MenuItemsAdapter extends BaseAdapter {

    public static final int NO_SELECTION = -1;

    @NonNull
    private final List<DrawerMenuItem> items;
    private int selectedPosition = NO_SELECTION;

    public MenuItemsAdapter(@NonNull List<DrawerMenuItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DrawerMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).isVisible();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    public void resetSelection() {
        setSelectedPosition(NO_SELECTION);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DrawerListItemBinding binding;
        if (convertView != null && convertView.getTag() instanceof DrawerListItemBinding) {
            binding = (DrawerListItemBinding) convertView.getTag();
        } else {
            binding = DrawerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        }
        final DrawerMenuItem item = items.get(position);
        // A hidden entry collapses to an empty row: both children are gone.
        binding.drawableListItemTitle.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        binding.drawerItemDivider.setVisibility(item.isVisible() && item.hasDivider() ? View.VISIBLE : View.GONE);
        binding.drawableListItemTitle.setText(item.getName());
        binding.drawableListItemTitle.setSelected(position == selectedPosition);
        return binding.getRoot();
    }
}
