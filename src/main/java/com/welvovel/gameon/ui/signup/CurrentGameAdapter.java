/*
 * Lists games as rows of a Glide-loaded image and a name. The constructor takes a context and a
 * list of ids; rows come only from the list passed to setGames, which replaces the current one and
 * redraws every row. Until setGames is called the list is empty and no rows show.
 */
package com.welvovel.gameon.ui.signup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.Gameinglisting;
import com.welvovel.gameon.customviews.ArciformTextView;

import java.util.ArrayList;

public class CurrentGameAdapter extends RecyclerView.Adapter<CurrentGameAdapter.ViewHolder> {
    private Context context;
    private ViewItemListener itemClickListener;
    private ArrayList<Gameinglisting> games = new ArrayList<Gameinglisting>();
    private ArrayList<Integer> gameIds=new ArrayList<>();

    public CurrentGameAdapter(Context context,ArrayList<Integer> ids) {
        this.context = context;
        this.gameIds=ids;
    }

    /**
     * Keeps the caller's list by reference; passing null shows zero rows, because getItemCount
     * checks for null.
     */
    public void setGames(ArrayList<Gameinglisting> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    public void setItemClickListener(final ViewItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_current_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide shows the placeholder while the image loads and the error drawable if the load
        // fails.
        Glide.with(context)
                .load(games.get(position).getGameimage())
                .apply(new RequestOptions().placeholder(R.drawable.gamon_default_bg).error(R.drawable.img_loading))
                .into(holder.gameImage);
        holder.gameName.setText(games.get(position).getGamename());
    }

    @Override
    public int getItemCount() {
        if (games != null) {
            return games.size();
        } else {
            return 0;
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView gameImage;
        @BindView(R.id.tv_game_name)
        ArciformTextView gameName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image view is looked up here directly, so the binding class handles only
            // gameName.
            gameImage = itemView.findViewById(R.id.iv_games);
        }
    }
}
