/*
 * Shows one vertical list of tournaments, with events run by opgamers first and events from other
 * hosts after them, and sends taps on list items to the profile, registration, full-screen image
 * and detail screens. EventsRemoteSource is created in onViewCreated with this fragment passed to
 * it. getTournaments is called on creation, on pull-to-refresh, on a retry tap and when the add or
 * detail screen returns RESULT_OK; the outcome lands in onSuccess or onError. Both event lists are
 * handed once to MainTournamentAdapter, so onSuccess refills them in place and notifies the
 * adapter. onActivityResult marks a returned registration on the matching event without a reload.
 */
package com.welvovel.gameon.ui.tournament;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.GetEventsResponse;
import com.welvovel.gameon.callbacks.EmptyCallback;
import com.welvovel.gameon.presenter.EventsRemoteSource;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.alltournaments.AllTournamentsActivity;
import com.welvovel.gameon.ui.tournament.register.RegisterEventActivity;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.YoutubeCallback;

import java.util.ArrayList;

/**
 * Pull-to-refresh is wired to an anonymous listener in onViewCreated, not to this class's own
 * onRefresh.
 */
public class TournamentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, YoutubeCallback {
    @BindView(R.id.mOpgamersTournamentsRv)
    RecyclerView mOpgamersTournamentsRv;
    @BindView(R.id.lav_loading)
    LottieAnimationView mLoadingLAV;
    @BindView(R.id.ic_add_tournament)
    FloatingActionButton addTournamentFab;
    @BindView(R.id.loadingTextView)
    TextView loadingTextView;
    @BindView(R.id.retryTv)
    TextView retryTv;
    @BindView(R.id.swipreRefereshLayout)
    SwipeRefreshLayout swipreRefereshLayout;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.securedImageView)
    ImageView securedImageView;
    @BindView(R.id.giveAwayImageView)
    ImageView giveAwayImageView;
    @BindView(R.id.leaderboardsRecyclerView)
    RecyclerView leaderboardsRecyclerView;
    @BindView(R.id.othersTournamentsRecyclerView)
    RecyclerView othersTournamentsRecyclerView;
    @BindView(R.id.eventsTournaments)
    RecyclerView eventsTournamentsRv;

    private TournamentAdapter opgamersAdapter;
    private TournamentAdapter othersAdapter;
    /**
     * Gets both lists below by reference; they are only cleared and refilled, never reassigned, so
     * the adapter always reads the current data.
     */
    private MainTournamentAdapter mainAdapter;
    /**
     * Adapter positions 0 to opgamersEvents.size()-1 map to this list, and later positions map to
     * othersEvents at position minus opgamersEvents.size().
     */
    ArrayList<EventDetails> opgamersEvents = new ArrayList<>();
    ArrayList<EventDetails> othersEvents = new ArrayList<>();
    EmptyCallback presenter;
    AlertDialog secureDialog, othersInfoDialog;

    /**
     * Must stay distinct from detailRequestCode and from the literal codes 203 and 206 tested in
     * onActivityResult.
     */
    int addTournamentRequestCode = 1001;
    int detailRequestCode = 1002;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tournament;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made on every view creation, holding this fragment.
        presenter = new EventsRemoteSource(this);
        setupRecyclerView();
        // The lists are fields, so they can still hold data when the view is created again; then
        // the loading animation is hidden at once.
        if (opgamersEvents.size() > 0 || othersEvents.size() > 0) {
            mLoadingLAV.setVisibility(View.GONE);
        }
        // Without a network no first request is made.
        if (UtilMethods.isNetworkAvailable(getActivity())) {
            presenter.getTournaments();
        }
        swipreRefereshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (UtilMethods.isNetworkAvailable(getActivity())) {
                    presenter.getTournaments();
                } else {
                    // No request is sent, so no callback will stop the spinner; it is stopped
                    // here.
                    swipreRefereshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setupRecyclerView() {
        eventsTournamentsRv.setHasFixedSize(true);
        eventsTournamentsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only opgamersEvents decides whether the loading layout shows; othersEvents is not
        // checked.
        if (opgamersEvents.size() == 0) {
            loadingLL.setVisibility(View.VISIBLE);
        } else {
            loadingLL.setVisibility(View.GONE);
        }
        mainAdapter = new MainTournamentAdapter(getActivity(), opgamersEvents, othersEvents, false);
        eventsTournamentsRv.setAdapter(mainAdapter);
        mainAdapter.setListener(new ViewItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions past the opgamers events refer to the events of other hosts
                switch (v.getId()) {
                    case R.id.iv_profile_photo:
                        Intent profile = new Intent(getActivity(), OtherProfileActivity.class);
                        if (position < opgamersEvents.size())
                            profile.putExtra("userid", opgamersEvents.get(position).getUserid());
                        else
                            profile.putExtra("userid", othersEvents.get(position - opgamersEvents.size()).getUserid());
                        startActivity(profile);
                        break;
                    case R.id.registerButton:
                        Intent register = new Intent(getActivity(), RegisterEventActivity.class);
                        // Positions past the opgamers events register for an event of another host,
                        // under request code 206 with its index in othersEvents.
                        boolean others = position >= opgamersEvents.size();
                        // With 3 opgamers events, position 5 gives others = true,
                        // othersEvents.get(2), a "position" extra of 2 and request code 206.
                        EventDetails event = others ? othersEvents.get(position - opgamersEvents.size()) : opgamersEvents.get(position);
                        register.putExtra("event_id", event.getEventid());
                        register.putExtra("position", others ? position - opgamersEvents.size() : position);
                        register.putExtra("event_mode", event.getMode());
                        register.putExtra("event_fees", event.getFee());
                        register.putExtra("paytm_number", event.getPhonenumber());
                        // Request codes 203 and 206 are matched in onActivityResult, which reads the
                        // "position" extra back.
                        startActivityForResult(register, others ? 206 : 203);
                        break;
                    case R.id.imageView_event:
                        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
                        if (position < opgamersEvents.size())
                            intent.putExtra("image", opgamersEvents.get(position).getEventImage());
                        else
                            intent.putExtra("image", othersEvents.get(position - opgamersEvents.size()).getEventImage());
                        startActivity(intent);
                        break;
                    // Sits before three more cases; Java still matches those cases by id, so only
                    // ids with no case of their own open the detail screen.
                    default:
                        Bundle bundle = new Bundle();
                        if (position < opgamersEvents.size())
                            bundle.putSerializable("data", opgamersEvents.get(position));
                        else
                            bundle.putSerializable("data", othersEvents.get(position - opgamersEvents.size()));
                        Intent detail = new Intent(getActivity(), TournamentDetailActivity.class);
                        detail.putExtra("bundle", bundle);
                        // True for an event taken from othersEvents.
                        detail.putExtra("others_event", position >= opgamersEvents.size());
                        // A RESULT_OK from the detail screen reloads the whole list in
                        // onActivityResult.
                        startActivityForResult(detail, detailRequestCode);
                        break;
                    // These three ids are also handled in onViewClick; here they arrive through
                    // the adapter's listener.
                    case R.id.securedImageView:
                        showSecuredDialog();
                        break;
                    case R.id.othersInfoImageView:
                        showOthersInfoDialog();
                        break;
                    case R.id.seeAllTextView:
                        startActivity(new Intent(getActivity(), AllTournamentsActivity.class));
                        break;
                }

            }
        });
    }

    /**
     * Has no ids of its own; TournamentFragment_ViewBinding attaches it to six views.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ic_add_tournament:
                Intent addTournament = new Intent(getActivity(), AddTournamentActivity.class);
                startActivityForResult(addTournament, addTournamentRequestCode);
                break;
            case R.id.retryTv:
                // Hidden before the new request; onError and dismissDialog show it again.
                retryTv.setVisibility(View.GONE);
                presenter.getTournaments();
                break;
            case R.id.securedImageView:
                showSecuredDialog();
                break;
            case R.id.giveAwayImageView:
                showMessage2("Coming soon :)");
                break;
            case R.id.othersInfoImageView:
                showOthersInfoDialog();
                break;
            case R.id.seeAllTextView:
                startActivity(new Intent(getActivity(), AllTournamentsActivity.class));
                break;
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in a field so the cancel listener can reach
     * it.
     */
    private void showSecuredDialog() {
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_payments_secured, null, false);
        secureDialog = new AlertDialog.Builder(getActivity()).create();
        secureDialog.setView(dialogView);
        dialogView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secureDialog.dismiss();
            }
        });

        secureDialog.show();
    }


    /**
     * Same pattern as showSecuredDialog, with the other-hosts info layout.
     */
    private void showOthersInfoDialog() {
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_others_info, null, false);
        othersInfoDialog = new AlertDialog.Builder(getActivity()).create();
        othersInfoDialog.setView(dialogView);
        dialogView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                othersInfoDialog.dismiss();
            }
        });

        othersInfoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and detail screens trigger a full reload only on RESULT_OK; other result codes
        // are ignored.
        if (requestCode == addTournamentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.getTournaments();
            }
        } else if (requestCode == detailRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.getTournaments();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            opgamersEvents.get(data.getIntExtra("position", 0)).setIsregistered(1);
            mainAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 206) {
            othersEvents.get(data.getIntExtra("position", 0)).setIsregistered(1);
            mainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        showMessage2(message);
    }

    @Override
    public void onError(Throwable t, String message) {
        // The list keeps whatever it showed before; only the loading views are hidden and retry is
        // offered.
        mLoadingLAV.setVisibility(View.GONE);
        loadingTextView.setVisibility(View.GONE);
        retryTv.setVisibility(View.VISIBLE);
        if (swipreRefereshLayout.isRefreshing()) {
            swipreRefereshLayout.setRefreshing(false);
        }
    }

    @Override
    public void dismissDialog() {
        // Leaves the views in the same state as onError.
        if (swipreRefereshLayout.isRefreshing()) {
            swipreRefereshLayout.setRefreshing(false);
        }
        mLoadingLAV.setVisibility(View.GONE);
        loadingTextView.setVisibility(View.GONE);
        retryTv.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSignedInUserId() {
        return getUserId();
    }

    public String provideSessionKey() {
        return getSessionKey();
    }

    @Override
    public <T> void onSuccess(T response) {
        // Responses of any other type are ignored.
        if (response instanceof GetEventsResponse) {
            // These view changes run whether or not the server reports success.
            if (swipreRefereshLayout.isRefreshing()) {
                swipreRefereshLayout.setRefreshing(false);
            }
            retryTv.setVisibility(View.GONE);
            mLoadingLAV.setVisibility(View.GONE);
            loadingTextView.setVisibility(View.GONE);
            GetEventsResponse eventsResponse = (GetEventsResponse) response;
            if (eventsResponse.getSuccess() == 1) {
                // Clearing first keeps repeated refreshes from adding the same events twice.
                opgamersEvents.clear();
                othersEvents.clear();
                opgamersEvents.addAll(eventsResponse.getOpgamers());
                othersEvents.addAll(eventsResponse.getOthershost());
                mainAdapter.notifyDataSetChanged();
            } else {
                // The fragment may be detached by the time the callback arrives, so getActivity() can be
                // null.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), eventsResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the anonymous listener set in onViewCreated, this does not check the network
        // first.
        presenter.getTournaments();
    }
}
