/*
 * Declares a source of untyped items exposed as observable LiveData.
 */
package com.welvovel.gameon.repository;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface LiveListSource {
    LiveData<List<Object>> getItems();
}
