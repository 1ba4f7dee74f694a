/*
 * Lists programme types, each row a name over a two-column grid of its programmes. The type list
 * may be swapped whole through setProgramTypeData, which redraws every row; a null list shows no
 * rows.
 */
package com.example.bbxpc.myapplication.Adapter.channel;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramTypeModel;

import java.util.List;

/**
 * One row per programme type: its name, then its programmes two to a line.
 */
public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Not final, because setProgramTypeData replaces the reference instead of copying items.
     */
    private List<ProgramTypeModel.ProgramTypeData> types;

    public ProgramListAdapter(Activity activity, List<ProgramTypeModel.ProgramTypeData> types) {
        this.activity = activity;
        this.types = types;
    }

    public void setProgramTypeData(List<ProgramTypeModel.ProgramTypeData> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_program_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgramTypeModel.ProgramTypeData type = types.get(position);
        holder.name.setText(type.name);
        // Each bind gives the inner list a new layout manager and a new ProgramItemAdapter, so a
        // recycled row drops what it showed for its previous type.
        holder.items.setLayoutManager(new GridLayoutManager(activity, 2));
        // The activity must be a BaseActivity; any other activity throws ClassCastException here.
        holder.items.setAdapter(new ProgramItemAdapter((BaseActivity) activity, type.category_video));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RecyclerView items;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            items = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
    }
}
