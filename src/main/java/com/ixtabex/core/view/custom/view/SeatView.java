/*
 * Renders one seat on a seat map as an image whose picture, enabled flag and content description
 * come from an effective state. That state is seatState when non-null, otherwise
 * seatStateFromSeatMap, and the constructor sets both to the same value. setSeatState refreshes
 * image, enabled flag, layout and description only when the state changes. The other setters just
 * store values until updateState runs. Drawables are shared across instances through a static
 * cache keyed by resource ID.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.ixtabex.architecture.screen.seats.util.PlaceTypeBuilderKt;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Availability;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.airplane.Amenity;
import com.ixtabex.network.model.airplane.Seat;
import com.ixtabex.network.model.airplane.SeatInfo;
import com.ixtabex.search.model.flex.SeatState;

import java.lang.ref.SoftReference;
import java.util.List;

public class SeatView extends ImageView {
    private static final String SEAT_SEPARATOR = " - ";
    /**
     * Cache of SoftReference to seat images
     */
    private static final SparseArray<SoftReference<Drawable>> imageCache = new SparseArray<>();
    protected Seat seat;
    protected PlaceType placeType;
    protected SeatState seatState;
    protected SeatState seatStateFromSeatMap;
    private List<Amenity> amenities;
    private SeatInfo seatInfo;

    public SeatView(Context context, Seat seat, PlaceType placeType, SeatState seatState, SeatInfo seatInfo, List<Amenity> amenities) {
        super(context);
        this.seat = seat;
        this.placeType = placeType;
        this.seatState = seatState;
        this.seatStateFromSeatMap = seatState;
        this.amenities = amenities;
        this.seatInfo = seatInfo;

        // This runs after all fields are assigned, because choosing the image reads seatInfo, seat
        // and placeType.
        updateState();
        updateContentDescription();
        setScaleType(ScaleType.CENTER_INSIDE);
        // The dimension is converted to pixels and applied equally on all four sides.
        int seatPadding = context.getResources().getDimensionPixelSize(R.dimen.seat_padding);
        setPadding(seatPadding, seatPadding, seatPadding, seatPadding);
    }

    private void updateContentDescription() {
        // For example, seat 12 letter C in state FREE with a place type yields "12 C - FREE - "
        // followed by the type's testing tag. Any other state omits the tag.
        SeatState state = this.seatState != null ? this.seatState : seatStateFromSeatMap;
        StringBuilder sb = new StringBuilder();
        sb.append(seat.getSeatNumber())
                .append(" ")
                .append(seat.getSeatLetter())
                .append(SEAT_SEPARATOR)
                .append(state.name());
        if (state == SeatState.FREE) {
            if (this.placeType != null) {
                sb.append(SEAT_SEPARATOR).append(this.placeType.getAutomationTestingTag());
            }
        }

        setContentDescription(sb.toString());
    }

    @DrawableRes
    private int getSeatImage() {
        // A BUSY seat shows the blocked-airspace icon when seatInfo reports that availability,
        // otherwise the busy icon, so seatInfo must be set here. BUSY_BY_ME and JUST_BUSY share
        // the selected icon. All other states take an icon built from the guardians flag and the
        // place type.
        SeatState seatState1 = this.seatState != null ? this.seatState : this.seatStateFromSeatMap;
        switch (seatState1) {
            case BUSY:
                if (seatInfo.getAvailability() == Availability.SEAT_BLOCKED_AIRSPACE) {
                    return R.drawable.ic_rebranding_seat_blocked_airpace;
                }
                return R.drawable.ic_seat_plane_busy;
            case BUSY_BY_ME:
            case JUST_BUSY:
                return R.drawable.ic_seat_selected;
            default:
                return PlaceTypeBuilderKt.getSeatIcon(seat.isAllowForGuardians(), placeType);
        }
    }

    public void updateState() {
        SeatState seatState1 = this.seatState != null ? this.seatState : this.seatStateFromSeatMap;
        // Only BUSY and BUSY_BY_ME disable the view, so a JUST_BUSY seat stays enabled.
        setEnabled(seatState1 != SeatState.BUSY && seatState1 != SeatState.BUSY_BY_ME);
        setImage(getSeatImage());
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    /**
     * Gets the seat.
     *
     * @return Seat seat
     */
    public Seat getSeat() {
        return seat;
    }

    /**
     * Gets seat info.
     *
     * @return SeatInfo seatInfo
     */
    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    public SeatState getSeatState() {
        return seatState != null ? seatState : seatStateFromSeatMap;
    }

    protected void setImage(int resId) {
        if (getContext() != null) {
            // Reloads when there is no entry or its soft reference was cleared. Without a context,
            // loading is skipped and any existing cached entry is still applied.
            if (imageCache.get(resId) == null || imageCache.get(resId).get() == null) {
                imageCache.put(resId, new SoftReference<>(getContext().getResources().getDrawable(resId)));
            }
        }
        if (imageCache.get(resId) != null) {
            setImageDrawable(imageCache.get(resId).get());
        }
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setSeatState(SeatState seatState) {
        // The equality check skips redundant refreshes. Setting null makes the effective state
        // fall back to seatStateFromSeatMap.
        if (seatState != this.seatState) {
            this.seatState = seatState;
            updateState();
            requestLayout();
            updateContentDescription();
        }
    }

    public void setSeatStateFromSeatMap(SeatState seatState) {
        // Does not refresh the view. The value takes effect on the next updateState, and only
        // while seatState is null.
        seatStateFromSeatMap = seatState;
    }
}
