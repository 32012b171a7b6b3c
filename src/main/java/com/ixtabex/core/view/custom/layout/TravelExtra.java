/*
 * Displays one travel extra as a name, a description line and a checked image, inflated from
 * travel_extra in vertical orientation. The constructor loads the label strings, binds the views
 * and fills the name and description from XML attributes. After that, setCostExtras rewrites the
 * description. The new text depends on the cost's sign, the stored checked flag and whether the
 * name is the car hire name.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;

public class TravelExtra extends LinearLayout {

    public static final String CHECKED_LABEL = "checked";
    public static final String UNCHECKED_LABEL = "unchecked";

    private final String carHireName = "Car Hire";

    private TextView descriptionView;
    private TextView nameView;
    private ImageView checkedImage;
    private String costExtras;
    private String nameExtras;
    private boolean checked;

    /**
     * Label strings loaded once in the constructor and joined with the cost text in
     * updateDescription.
     */
    private final String addedText;
    private final String fromText;
    private final String includedText;
    private final String payOnCollectionText;

    public TravelExtra(Context context) {
        this(context, null);
    }

    public TravelExtra(Context context, AttributeSet attrs) {
        super(context, attrs);
        addedText = context.getResources().getString(R.string.travel_extras_added);
        fromText = context.getResources().getString(R.string.travel_extras_from);
        includedText = context.getResources().getString(R.string.travel_extras_included);
        payOnCollectionText = context.getResources().getString(R.string.travel_extras_pay_on_collection);

        // bindViews must run first, because loadAttributes writes into the views it looks up.
        bindViews(context);
        loadAttributes(context, attrs);
    }

    private void bindViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.travel_extra, this);

        setOrientation(VERTICAL);

        descriptionView = (TextView) findViewById(R.id.travel_extras_item_description);
        nameView = (TextView) findViewById(R.id.travel_extras_item_name);
        checkedImage = (ImageView) findViewById(R.id.travel_extras_item_checked_image);
    }

    /**
     * Takes the {@link AttributeSet} from the Constructor and obtains the values from the {@link AppStyleables.ViewStyleables}
     * that we declared.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.TravelExtra, 0, 0);

        nameExtras = typedArray.getString(R.styleable.TravelExtra_travelExtra_name);
        String descriptionExtras = typedArray.getString(R.styleable.TravelExtra_travelExtra_description);

        nameView.setText(nameExtras);
        descriptionView.setText(descriptionExtras);
        descriptionView.setContentDescription(context.getResources().getString(R.string.moba_description_pattern, nameExtras));
    }

    /**
     * Only stores the flag; the description reflects it at the next setCostExtras, so call this
     * first.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Takes a String, so it overloads View's CharSequence version; calls with a String label the
     * checked image, not this layout.
     */
    public void setContentDescription(String value) {
        checkedImage.setContentDescription(value);
    }

    public void setContentLayoutBackground(int resID) {
        // Sets the checked image's drawable rather than a background.
        checkedImage.setImageResource(resID);
    }

    /**
     * Keeps only digits and minus signs for the zero and sign checks, so "€12.50" becomes "1250"
     * and "-€5" becomes "-5".
     */
    private static String extractNumeric(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input.replaceAll("[^-0-9]", "");
    }

    private void updateDescription() {
        // A null or zero cost reads as included and a negative cost as a dash. A positive cost is
        // shown as entered, prefixed by the added, pay-on-collection or from label.
        if (costExtras == null || PriceUtils.parseFloatOrZero(extractNumeric(costExtras)) == 0) {
            descriptionView.setText(includedText);
        } else {
            if (PriceUtils.parseFloatOrZero(extractNumeric(costExtras)) < 0) {
                descriptionView.setText(R.string.dash);
            } else {
                if (checked) {
                    // The car hire name is compared ignoring case and gets the pay-on-collection
                    // label instead of the added label.
                    if (!carHireName.equalsIgnoreCase(nameExtras)) {
                        descriptionView.setText(addedText + " " + costExtras);
                    } else {
                        descriptionView.setText(payOnCollectionText + " " + costExtras);
                    }
                } else {
                    descriptionView.setText(fromText + " " + costExtras);
                }
            }
        }
    }

    public void setCostExtras(String costExtras) {
        this.costExtras = costExtras;
        updateDescription();
    }

    public void setNameExtras(String nameExtras) {
        // Only updates the name view; the car hire check uses this value at the next
        // setCostExtras.
        this.nameExtras = nameExtras;
        nameView.setText(nameExtras);
    }
}
