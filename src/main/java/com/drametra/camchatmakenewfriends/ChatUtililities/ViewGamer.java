/*
 * Fills a RecyclerView with one gamer_item cell per ModelList entry, showing that entry's image
 * resource. Tapping any cell calls PrivateVar.qurekaopen with the context given at construction,
 * whatever its position.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametra.camchatmakenewfriends.R;

/**
 * Shows each ModelList image in a cell; tapping one opens the promo link.
 */
public class ViewGamer extends RecyclerView.Adapter<ViewGamer.ViewHolder> {
    private ModelList[] modelLists;
    private Context context;

    public ViewGamer(Context context, ModelList[] modelLists) {
        this.context = context;
        this.modelLists = modelLists;
    }

    @Override
    public int getItemCount() {
        // The array is used as given and must not be null; its length fixes the cell count.
        return modelLists.length;
    }

    @Override
    public void onBindViewHolder(ViewGamer.ViewHolder holder, int position) {
        // getImgId must return a drawable resource id, as setImageResource expects.
        holder.imageView.setImageResource(modelLists[position].getImgId());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateVar.qurekaopen(context);
            }
        });
    }

    @Override
    public ViewGamer.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamer_item, parent, false);
        return new ViewGamer.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is looked up once per holder, so binding does no view search.
            imageView = itemView.findViewById(R.id.gamerimg);
        }
    }
}
