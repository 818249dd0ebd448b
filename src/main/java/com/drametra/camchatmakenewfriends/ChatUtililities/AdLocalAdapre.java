/*
 * Shows a list of ModelLop entries as rows, each with a scrolling name and an icon that Glide
 * loads from the entry's icon string. Tapping a row opens the store details page for that entry's
 * package through an ACTION_VIEW intent. The adapter holds the caller's list by reference, so
 * changes to that list appear after the caller notifies the adapter.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drametra.camchatmakenewfriends.R;

import java.util.ArrayList;

public class AdLocalAdapre extends RecyclerView.Adapter<AdLocalAdapre.ViewHolder> {
    /**
     * This empty list is always replaced by the constructor's argument.
     */
    ArrayList<ModelLop> modelLops = new ArrayList<>();
    private Context context;

    public AdLocalAdapre(Context context, ArrayList<ModelLop> modelLops) {
        this.context = context;
        this.modelLops = modelLops;
    }

    @Override
    public int getItemCount() {
        return modelLops.size();
    }

    @Override
    public void onBindViewHolder(AdLocalAdapre.ViewHolder holder, final int position) {
        holder.textView.setText(modelLops.get(position).getAppName());
        // Selected state is what lets marquee text scroll, so a long app name can move if the row
        // layout asks for marquee.
        holder.textView.setSelected(true);
        Glide.with(context).load(modelLops.get(position).getAppIcon())
                .into(holder.imageView);
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The package is read at tap time using the position captured at bind time, then
                // appended as the id query value of the store details page.
                String this_package = modelLops.get(position).getAlpackage();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + this_package)));
            }
        });
    }

    @Override
    public AdLocalAdapre.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ma_adapter, parent, false);
        return new AdLocalAdapre.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtname);
            imageView = itemView.findViewById(R.id.imglogo);
            relativeLayout = itemView.findViewById(R.id.lin1);
        }
    }
}
