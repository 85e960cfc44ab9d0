/*
 * Lists tournaments from the remote source in one list shared with the adapter, and keeps the last
 * request sent so that retry and refresh can send it again unchanged. Filter changes take effect
 * only when the apply button is pressed; the "all" button resets the spinners and the date, then
 * asks again. Each answer arrives in onSuccess, which replaces the whole list, while a failure or
 * dismissal shows the retry text. Returning from registration marks one row locally, and returning
 * from the detail screen refetches.
 */
package com.welvovel.gameon.ui.tournament.alltournaments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AllTournamentsRequest;
import com.welvovel.gameon.bean.AllTournamentsResponse;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.callbacks.AllTournamentsCallback;
import com.welvovel.gameon.presenter.TournamentRemoteSource;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.TournamentAdapter;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.welvovel.gameon.ui.tournament.register.RegisterEventActivity;
import com.welvovel.gameon.view.ConnectionCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Every tournament, filtered by the server: all, or by mode, paid or free, day of the week and
 * date. An empty filter value leaves that filter out; "all" is "1" when no filter is applied.
 * Rows behave as on the tournaments tab.
 */
public class AllTournamentsActivity extends BaseActivity implements ConnectionCallback, ViewItemListener {

    @BindView(R.id.allTournamentsRecyclerView)
    RecyclerView allTournamentsRecyclerView;
    @BindView(R.id.modeSpinner)
    Spinner modeSpinner;
    @BindView(R.id.paidSpinner)
    Spinner paidSpinner;
    @BindView(R.id.daySpinner)
    Spinner daySpinner;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.retryTv)
    TextView retryTv;

    /**
     * Built with this activity as its callback, so answers come back through onSuccess, onError
     * and dismissDialog.
     */
    AllTournamentsCallback presenter;
    TournamentAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    ArrayList<EventDetails> events = new ArrayList<>();
    /**
     * The picked date as yyyy-MM-dd, or "" for any date.
     */
    String eventDate = "";
    /**
     * Set by every requestTournaments call. Retry and the detail screen's return send this object
     * as it is, even if the spinners have changed since.
     */
    AllTournamentsRequest lastRequest;
    /**
     * These codes tell onActivityResult which screen has returned.
     */
    int registerRequestCode = 203;
    int detailRequestCode = 1002;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_tournaments;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new TournamentRemoteSource(this);
        allTournamentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TournamentAdapter(this, events, true);
        adapter.setClickListener(this);
        allTournamentsRecyclerView.setAdapter(adapter);
        // The first load asks for everything, with no filters.
        requestTournaments(true);
    }

    private void requestTournaments(boolean all) {
        // A fresh request each time, so no filter from an earlier request carries over. When all
        // is true, only the all flag is set.
        lastRequest = new AllTournamentsRequest();
        lastRequest.setAll(all ? "1" : "0");
        if (!all) {
            int mode = modeSpinner.getSelectedItemPosition();
            int paid = paidSpinner.getSelectedItemPosition();
            // Position 0 is the no-filter entry and sends "". Any other position is sent as its
            // index, so position 2 sends "2".
            lastRequest.setMode(mode == 0 ? "" : String.valueOf(mode));
            // Shifted by one: position 1 sends "0", position 2 sends "1", and position 0 sends ""
            // for no filter.
            lastRequest.setIspaid(paid == 0 ? "" : String.valueOf(paid - 1));
            // Unlike mode and paid, the day is sent as the entry's text, not its position.
            lastRequest.setEventday(daySpinner.getSelectedItemPosition() == 0 ? "" : daySpinner.getSelectedItem().toString());
            lastRequest.setEventdate(eventDate);
        }
        presenter.requestTournaments(lastRequest);
    }

    @OnClick({R.id.applyButton, R.id.allButton, R.id.dateTextView, R.id.retryTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyButton:
                requestTournaments(false);
                break;
            case R.id.allButton:
                // Resetting the views as well as the request means a later apply also starts with
                // no filters.
                modeSpinner.setSelection(0);
                paidSpinner.setSelection(0);
                daySpinner.setSelection(0);
                eventDate = "";
                dateTextView.setText("Any date");
                requestTournaments(true);
                break;
            case R.id.dateTextView:
                // The picker opens on today's date. Choosing a date only stores it; the apply
                // button sends it.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's months are zero-based, so month 2 and day 5 become "03" and
                        // "05". Locale.US keeps the digits ASCII whatever the device locale is.
                        eventDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        dateTextView.setText(eventDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.retryTv:
                retryTv.setVisibility(View.GONE);
                // Sends the stored request again rather than reading the current spinners.
                presenter.requestTournaments(lastRequest);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        EventDetails event = events.get(position);
        switch (view.getId()) {
            case R.id.iv_profile_photo:
                Intent profile = new Intent(this, OtherProfileActivity.class);
                profile.putExtra("userid", event.getUserid());
                startActivity(profile);
                break;
            case R.id.registerButton:
                Intent register = new Intent(this, RegisterEventActivity.class);
                register.putExtra("event_id", event.getEventid());
                register.putExtra("position", position);
                register.putExtra("event_mode", event.getMode());
                register.putExtra("event_fees", event.getFee());
                register.putExtra("paytm_number", event.getPhonenumber());
                startActivityForResult(register, registerRequestCode);
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", event);
                Intent detail = new Intent(this, TournamentDetailActivity.class);
                detail.putExtra("bundle", bundle);
                startActivityForResult(detail, detailRequestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == registerRequestCode) {
            // The register screen returns the row position. That row alone is flagged and redrawn,
            // with no refetch; a missing extra falls back to row 0.
            events.get(data.getIntExtra("position", 0)).setIsregistered(1);
            adapter.notifyItemChanged(data.getIntExtra("position", 0));
        } else if (resultCode == RESULT_OK && requestCode == detailRequestCode) {
            // Any change made on the detail screen is picked up by refetching with the same
            // filters.
            presenter.requestTournaments(lastRequest);
        }
    }

    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof AllTournamentsResponse) {
            AllTournamentsResponse tournamentsResponse = (AllTournamentsResponse) response;
            // The retry text is hidden for any response of this type, including one with success
            // other than 1.
            retryTv.setVisibility(View.GONE);
            // Only success 1 replaces the list. Otherwise the old rows stay and the server's
            // message is shown.
            if (tournamentsResponse.getSuccess() == 1) {
                events.clear();
                events.addAll(tournamentsResponse.getEventDetails());
                adapter.notifyDataSetChanged();
            } else {
                showToast(tournamentsResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable t, String message) {
        // The list keeps its current rows, and tapping retry sends lastRequest again.
        retryTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        // A dismissal is handled like an error, by offering retry.
        retryTv.setVisibility(View.VISIBLE);
    }
}
