package com.ixtabex.search.database;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query of a content provider request: the table (or join) a URI maps to and the
 * caller's selection. Each where() adds a condition joined with AND; values always go in as
 * arguments, never into the SQL text.
 */
class SelectionBuilder {

    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();

    SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    SelectionBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            // Arguments without a selection would have nothing to bind to.
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        this.selection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                this.selectionArgs.add(arg);
            }
        }
        return this;
    }

    Cursor query(SupportSQLiteDatabase db, String[] projection, String orderBy) {
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder(table).columns(projection);
        if (selection.length() > 0) {
            builder.selection(selection.toString(), selectionArgs.toArray());
        }
        if (!TextUtils.isEmpty(orderBy)) {
            builder.orderBy(orderBy);
        }
        return db.query(builder.create());
    }
}
