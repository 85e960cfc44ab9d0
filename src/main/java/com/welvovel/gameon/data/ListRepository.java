package com.welvovel.gameon.data;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.welvovel.gameon.repository.LiveListSource;

import java.util.List;

public class ListRepository
{
    /**
     * The source handed to the constructor; its items are read once there.
     */
    private LiveListSource dataStore;
    private LiveData<List<Object>> items;

    /**
     * Items are captured once here, and getItems returns that same LiveData instance.
     */
    public ListRepository(final Application application, final LiveListSource dataStore) {
        this.dataStore = dataStore;
        this.items = this.dataStore.getItems();
    }

    public LiveData<List<Object>> getItems() {
        return this.items;
    }
}
