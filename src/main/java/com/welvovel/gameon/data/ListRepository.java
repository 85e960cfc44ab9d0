package com.welvovel.gameon.data;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.welvovel.gameon.repository.LiveListSource;

import java.util.List;

public class ListRepository
{
    /**
     * Never assigned in this class, so it is null when the constructor reads it.
     */
    private LiveListSource dataStore;
    private LiveData<List<Object>> items;

    /**
     * Items are captured once here, and getItems returns that same LiveData instance.
     */
    public ListRepository(final Application application) {
        this.items = this.dataStore.getItems();
    }

    public LiveData<List<Object>> getItems() {
        return this.items;
    }
}
