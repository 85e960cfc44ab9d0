/*
 * Shows the results tab of the current event: a three-column grid backed by ResultsAdapter, and a
 * button that opens AddResultActivity. The grid is set up in onViewCreated from
 * TournamentDetailActivity.currentEvent. The add button reaches onViewClicked through the click
 * listener set in the binding class.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;

public class ResultsFragment extends BaseFragment {

    ResultsAdapter adapter;
    @BindView(R.id.resultsRecyclerView)
    RecyclerView resultsRecyclerView;
    EventDetails event;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_results;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the event set on TournamentDetailActivity.currentEvent first, because getUserid is called on
        // it below.
        event = TournamentDetailActivity.currentEvent;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        resultsRecyclerView.setHasFixedSize(true);
        // With three columns, the adapter's six rows fill two grid rows.
        resultsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Only the event owner's user id is taken from the event; the adapter's row count does not
        // depend on the list argument.
        adapter = new ResultsAdapter(getActivity(), null, event.getUserid());
        resultsRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    /**
     * The binding class forwards debounced taps on the add button here.
     */
    @OnClick(R.id.addResultsButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addResultsButton:
                startActivity(new Intent(getActivity(),AddResultActivity.class));
                break;
        }
    }
}
