/*
 * Supplies a grid of result image rows, each inflated from row_result_images. Each ViewHolder
 * wires its resultImageView with ButterKnife in its constructor. The row count is fixed and does
 * not come from the users list, and rows keep their inflated state.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.RegisteredUsersResponse;

import java.util.ArrayList;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {

    public ArrayList<RegisteredUsersResponse.Registeruserdetail> users = new ArrayList<>();
    private Context context;
    private int userId;

    public ResultsAdapter(Context context, ArrayList<RegisteredUsersResponse.Registeruserdetail> users, int userId) {
        this.context = context;
        this.users = users;
        this.userId = userId;
    }

    private ViewItemListener itemClickListener;

    public void setOnItemClickListener(ViewItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_result_images, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are left as inflated; nothing is bound to them.
    }

    @Override
    public int getItemCount() {
        // Fixed at six rows, independent of users.
        return 6;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.resultImageView)
        ImageView resultImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its ImageView once, not on
            // every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
