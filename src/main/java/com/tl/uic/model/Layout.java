/*
 * A screen layout, sent as a BaseEvent in the LAYOUT category. It holds a name, a class name, a
 * Style and a list of UiNode controls. toJson builds an inner object with these keys and places it
 * under "layout" in the base event JSON.
 */
package com.tl.uic.model;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

public class Layout extends BaseEvent implements UicMessage, Serializable {

    private static final long serialVersionUID = -2283935892858105240L;

    private String name;

    private Style style;

    private String className;

    private List<UiNode> controls;

    public Layout() {
        super();
        setCategory(EventCategory.LAYOUT);
        // A CopyOnWriteArrayList lets toJson loop over a snapshot of the controls while other code
        // adds to the list without a ConcurrentModificationException.
        setControls(new CopyOnWriteArrayList<UiNode>());
    }

    @Override
    public final Boolean reset() {
        // Only base-event fields are cleared; name, className, style and controls stay as they
        // were.
        super.reset();
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();
        // Stays null if super.toJson throws, so the method can return null.
        JSONObject layout = null;
        try {
            layout = super.toJson();

            jsonObject.put("name", getName());
            jsonObject.put("class", getClassName());
            // When there is no style, null is passed to put, which leaves the "style" key out.
            jsonObject.put("style", (getStyle() != null) ? getStyle().toJson() : null);
            JSONArray jsonArray = new JSONArray();
            for (UiNode name : getControls()) {
                jsonArray.put(name.toJson());
            }
            jsonObject.put("controls", jsonArray);

            layout.put("layout", jsonObject);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return layout;
    }

    public final String getName() {
        return name;
    }

    public final String getClassName() {
        return className;
    }

    public final List<UiNode> getControls() {
        return controls;
    }

    public final Style getStyle() {
        return style;
    }

    public final void setClassName(final String className) {
        this.className = className;
    }

    public final void setControls(final List<UiNode> controls) {
        this.controls = controls;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setStyle(final Style style) {
        this.style = style;
    }
}
