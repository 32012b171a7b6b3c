/*
 * Event store backed by SearchRepository rows. Each message is saved as JSON plus its class's
 * canonical name, and is rebuilt by loading that class and parsing the JSON into it.
 */
package com.ixtabex.network.utils;

import android.database.Cursor;
import android.net.Uri;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.interfaces.BoxeverEventStore;
import com.ixtabex.network.model.boxever.BoxeverMessageWrapper;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.search.database.SearchRepository;

public class BoxeverSQLiteStore implements BoxeverEventStore {
    @Override
    public BoxeverMessageWrapper getNextMessage() {
        BoxeverMessageWrapper firstMessage = null;
        // The first row of the loader's cursor is taken as the next message; the row order comes
        // from that loader.
        Cursor cursor = SearchRepository.getInstance(null).createBoxeverLoader().loadInBackground();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                firstMessage = createBoxeverMessageWrapper(cursor);
            }
        }
        if (cursor != null)
            cursor.close();
        return firstMessage;
    }

    @Override
    public BoxeverMessageWrapper put(BoxeverMessage message) {
       Uri uri = SearchRepository.getInstance(null)
               .insertBoxeverMessage(JsonUtils.toJson(message),
                       message.getClass().getCanonicalName());
        // The new row id is read from the last path segment of the inserted Uri, e.g. a Uri ending
        // in 42 gives id 42; a non-numeric segment throws NumberFormatException.
        return new BoxeverMessageWrapper(Integer.valueOf(uri.getLastPathSegment()), message);
    }

    @Override
    public void removeFromQueue(BoxeverMessageWrapper messageWrapper) {
        SearchRepository.getInstance(null).deleteBoxeverById(messageWrapper.id);
    }

    /**
     * A row whose class cannot be found is deleted and null is returned, so getNextMessage reports
     * nothing for that call.
     */
    private static BoxeverMessageWrapper createBoxeverMessageWrapper(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String messageJson = cursor.getString(cursor.getColumnIndex("message"));
        String className = cursor.getString(cursor.getColumnIndex("class"));

        try {
            Class clazz = Class.forName(className);
            return new BoxeverMessageWrapper(id, (BoxeverMessage) JsonUtils.fromJson(messageJson, clazz));
        } catch (ClassNotFoundException e) {
            LogUtils2.logError("Failed to load class: " + e);
            SearchRepository.getInstance(null).deleteBoxeverById(id);
        }

        return null;
    }
}
