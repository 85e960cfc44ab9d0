/*
 * Lists the user's hosted or joined events in one RecyclerView, depending on the selected tab.
 * initViews builds the two tabs and then loads once; each later tab selection calls loadEvents,
 * which asks the presenter for one list or the other. onSuccess replaces the shared events list
 * that the adapter shows, and a tapped row opens TournamentDetailActivity with that event.
 */
package com.welvovel.gameon.ui.profile.tournaments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.MyTournamentsResponse;
import com.welvovel.gameon.callbacks.ToggleCallback;
import com.welvovel.gameon.presenter.MyTournamentsPresenter;
import com.welvovel.gameon.ui.tournament.TournamentAdapter;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.welvovel.gameon.view.NetworkCallback;

import java.util.ArrayList;

/**
 * The user's own events in two tabs: hosted (tab 0) and joined (tab 1). A row opens the event.
 */
public class MyTournamentsActivity extends BaseActivity implements NetworkCallback, ViewItemListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView_events)
    RecyclerView mEventsRecyclerView;

    ToggleCallback presenter;
    /**
     * The same list instance is given to TournamentAdapter, so it is cleared and refilled in
     * place, never replaced.
     */
    ArrayList<EventDetails> events = new ArrayList<>();
    TournamentAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_tournaments;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new MyTournamentsPresenter(this);
        mEventsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TournamentAdapter(this, events, false);
        mEventsRecyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        tabLayout.addTab(tabLayout.newTab().setText("Hosted"));
        tabLayout.addTab(tabLayout.newTab().setText("Joined"));
        // The listener is added after both tabs exist, since adding the first tab selects it. The
        // explicit loadEvents below therefore does the first load, and adding the tabs does not
        // trigger it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection reloads; tapping the tab that is already selected does
                // nothing.
                loadEvents();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadEvents();
    }

    private void loadEvents() {
        // Position 0 asks for hosted events; every other position, including -1 when no tab is
        // selected, asks for joined events.
        if (tabLayout.getSelectedTabPosition() == 0) {
            presenter.getMyOtherEvents();
        } else {
            presenter.getMyJoinedEvents();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), is ignored instead of
        // indexing the list.
        if (position < 0) return;
        Bundle bundle = new Bundle();
        // The event is passed whole inside a Bundle under "data", which is where
        // TournamentDetailActivity reads it.
        bundle.putSerializable("data", events.get(position));
        Intent intent = new Intent(this, TournamentDetailActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof MyTournamentsResponse) {
            MyTournamentsResponse tournamentsResponse = (MyTournamentsResponse) response;
            if (tournamentsResponse.getSuccess() == 1) {
                // The list is replaced by the response for whichever tab asked; a missing event
                // list leaves it empty.
                events.clear();
                if (tournamentsResponse.getEventDetails() != null) {
                    events.addAll(tournamentsResponse.getEventDetails());
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(tournamentsResponse.getMessage());
            }
        }
    }

    /**
     * Failures are not shown; the list keeps its previous content.
     */
    @Override
    public void onError(Throwable throwable, String message) {
    }

    @Override
    public void dismissDialog() {
    }
}
