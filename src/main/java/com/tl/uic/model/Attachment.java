/*
 * Holds one attachment (raw image bytes, a value, a type, a description, a position, a MIME
 * extension and a map of extras) and turns it into a flat JSON object. Three constructors fill
 * value, type and description in different ways, and the setters fill the rest. toJson writes only
 * the fields that are set and then copies the extras into the same object. equals and hashCode
 * compare image content, description, position, type and value, but not mimeExtension or extras.
 */
package com.tl.uic.model;

import android.util.Base64;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;
import com.tl.uic.util.JsonUtils;

/**
 * Helper class holding attachment data such as an image, a value, its type and description.
 *
 */
public class Attachment implements UicMessage, Serializable {

    private static final long serialVersionUID = -2535434611285057415L;

    /**
     * Written as "mimeExtension" when set; equals, hashCode and reset do not touch it.
     */
    private String mimeExtension;

    private String description;

    /**
     * Each entry becomes a top-level key of the JSON, beside the fixed keys, rather than a nested
     * object.
     */
    private HashMap<String, Object> extras;

    private Position position;

    private String type;

    private byte[] image;

    private String value;

    public Attachment() {
    }

    public Attachment(final String value, final String type) {
        this.value = value;
        this.type = type;
    }

    /**
     * The ResourceKind is stored through its toString, so ResourceKind.ID gives the type "id". The
     * URL goes into description, not value.
     */
    public Attachment(final String contentId, final ResourceKind kind, final String url) {
        this.value = contentId;
        this.type = kind.toString();
        this.description = url;
    }

    /**
     * The parameter names do not match the fields: the first argument becomes value, the second
     * becomes type and the third becomes description.
     */
    public Attachment(final String descriminator, final String value, final String description) {
        this.value = descriminator;
        this.type = value;
        this.description = description;
    }

    /**
     * Resets the position in place and nulls image, value, type and description; mimeExtension,
     * extras and the position reference are kept.
     */
    @Override
    public final Boolean reset() {
        if (position != null) {
            position.reset();
        }

        image = null;
        value = null;
        type = null;
        description = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();

        try {
            if (position != null) {
                jsonObject.put("position", position.toJson());
            }

            if (getImage() != null) {
                // NO_WRAP keeps the Base64 text on one line with no line breaks.
                jsonObject.put("base64Image", Base64.encodeToString(getImage(), Base64.NO_WRAP));
            }

            if (value != null) {
                jsonObject.put("value", getValue());
            }

            if (type != null) {
                jsonObject.put("type", getType());
            }

            if (description != null) {
                jsonObject.put("description", getDescription());
            }

            if (mimeExtension != null) {
                jsonObject.put("mimeExtension", getMimeExtension());
            }
            // Extras are written last, so an extra named "value" or "type" replaces the field
            // written above it.
            if ((getExtras() != null) && (getExtras().size() > 0)) {
                JSONObject extras = JsonUtils.mapToJson(getExtras());
                if (extras != null) {
                    Iterator<String> iterator = extras.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // A key that fails to copy is logged and skipped, so the rest of the
                        // extras still go in.
                        try {
                            Object object = extras.get(key);
                            if (object != null) {
                                jsonObject.put(key, object);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception here stops serialization, and the fields already put are still
            // returned.
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    public final HashMap<String, Object> getExtras() {
        return extras;
    }

    public final byte[] getImage() {
        return image;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final Attachment other = (Attachment) obj;
        // Arrays.equals compares the bytes, so two separate arrays with the same content count as
        // equal; two null arrays also count as equal.
        if (!Arrays.equals(image, other.image)) {
            return false;
        }

        if (description == null) {
            if (other.description != null) {
                return false;
            }
        } else if (!description.equals(other.description)) {
            return false;
        }

        if (position == null) {
            if (other.position != null) {
                return false;
            }
        } else if (!position.equals(other.position)) {
            return false;
        }

        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }

        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }

        return true;
    }

    public final String getMimeExtension() {
        return mimeExtension;
    }

    public final Position getPosition() {
        return position;
    }

    public final String getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;

        // Arrays.hashCode hashes by content, which keeps hashCode in step with the Arrays.equals
        // check in equals.
        result = (prime * result) + ((image == null) ? 0 : Arrays.hashCode(image));
        result = (prime * result) + ((description == null) ? 0 : description.hashCode());

        result = (prime * result) + ((position == null) ? 0 : position.hashCode());

        result = (prime * result) + ((type == null) ? 0 : type.hashCode());

        result = (prime * result) + ((value == null) ? 0 : value.hashCode());

        return result;
    }

    public final String getValue() {
        return value;
    }

    public final void setExtras(final HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public final void setImage(final byte[] image) {
        this.image = image;
    }

    public final void setDescription(final String url) {
        this.description = url;
    }

    public final void setMimeExtension(final String mimeExtension) {
        this.mimeExtension = mimeExtension;
    }

    public final void setPosition(final Position position) {
        this.position = position;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final void setValue(final String contentId) {
        this.value = contentId;
    }
}
