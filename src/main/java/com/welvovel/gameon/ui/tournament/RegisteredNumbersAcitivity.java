/*
 * Lists the active users passed in through the launching Intent and narrows them as a squad name
 * is typed. initViews first builds the RecyclerView with an adapter over filteredUsers. It then
 * fills that list with the users whose isactive is 1 and keeps a copy in allUsers as the source
 * for filtering. Each text change rebuilds filteredUsers in place from allUsers and notifies the
 * adapter, which reads the same list.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.RegisteredUsersResponse;

import java.util.ArrayList;
import java.util.Locale;

public class RegisteredNumbersAcitivity extends BaseActivity implements ViewItemListener {

    @BindView(R.id.paytmNumbersRecyclerView)
    RecyclerView paytmNumbersRecyclerView;
    @BindView(R.id.arciformEditText)
    EditText arciformEditText;

    /**
     * Every active user, copied once in initViews. filterUsers reads from this list but never
     * changes it.
     */
    ArrayList<RegisteredUsersResponse.Registeruserdetail> allUsers = new ArrayList<>();
    /**
     * The list the adapter displays, shared with it by reference. It is therefore only cleared and
     * refilled, never replaced.
     */
    ArrayList<RegisteredUsersResponse.Registeruserdetail> filteredUsers = new ArrayList<>();

    private PaytmNumbersAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registered_numbers;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter must exist before loading, because loadActiveUsers notifies it after each
        // user it adds.
        setupRecyclerView();
        loadActiveUsers();
        // The search listener is attached only when at least one active user was found, so with
        // none, typing in the field changes nothing.
        if(filteredUsers.size()>0){
            allUsers.addAll(filteredUsers);
            arciformEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    filterUsers(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    private void filterUsers(CharSequence s) {
        // The query and each name are lowercased with the same default locale, which makes the
        // match case-insensitive; for example, "AL" matches a name of "Alpha".
        String queryText = s.toString().toLowerCase(Locale.getDefault());
        filteredUsers.clear();
        // An empty query, such as after the field is cleared, restores every user from allUsers.
        if(queryText.length()==0){
            filteredUsers.addAll(allUsers);
        }else{
            for(RegisteredUsersResponse.Registeruserdetail user:allUsers){
                if(user.getName().toLowerCase(Locale.getDefault()).contains(queryText)){
                    filteredUsers.add(user);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void loadActiveUsers() {
        // The "data" extra is read as a serialized ArrayList of Registeruserdetail. Users whose
        // isactive is anything other than 1 are left out.
        Intent intent = getIntent();
        ArrayList<RegisteredUsersResponse.Registeruserdetail> users = (ArrayList<RegisteredUsersResponse.Registeruserdetail>)
                intent.getSerializableExtra("data");
        for(RegisteredUsersResponse.Registeruserdetail user:users){
            if(user.getIsactive()==1){
                filteredUsers.add(user);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void setupRecyclerView() {
        paytmNumbersRecyclerView.setHasFixedSize(true);
        paytmNumbersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaytmNumbersAdapter(this, filteredUsers);
        paytmNumbersRecyclerView.setAdapter(adapter);
        adapter.setItemListener(this);
    }


    @Override
    public void onItemClick(View view, int position) {
    }
}
