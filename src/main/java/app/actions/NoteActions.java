package app.actions;

import androidx.annotation.NonNull;

/**
 * A utility class with constants relating to Note Actions.
 */
public class NoteActions {

    /**
     * The string corresponding to the CREATE_NOTE action.
     */
    @NonNull
    public static final String ACTION_CREATE_NOTE = "com.google.android.gms.actions.CREATE_NOTE";

    /**
     * The string corresponding to the APPEND_NOTE action.
     */
    @NonNull
    public static final String ACTION_APPEND_NOTE = "com.google.android.gms.actions.APPEND_NOTE";

    /**
     * The string corresponding to the DELETE_NOTE action.
     */
    @NonNull
    public static final String ACTION_DELETE_NOTE = "com.google.android.gms.actions.DELETE_NOTE";

    // Action extras.

    /**
     * The string corresponding to the note name extra.
     */
    @NonNull
    public static final String EXTRA_NOTE_NAME = "com.google.android.gms.actions.extra.NAME";

    /**
     * The string corresponding to the note text extra.
     */
    @NonNull
    public static final String EXTRA_NOTE_TEXT = "com.google.android.gms.actions.extra.TEXT";

    /**
     * The string corresponding to the note query extra.
     */
    @NonNull
    public static final String EXTRA_NOTE_QUERY = "com.google.android.gms.actions.extra.NOTE_QUERY";

    /**
     * The constructor is private so the class is never instantiated and only holds constants.
     * Handlers match these strings exactly, so editing a value breaks that match even though the
     * Java names stay the same.
     */
    private NoteActions() {}
}
