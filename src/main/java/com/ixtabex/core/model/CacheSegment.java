package com.ixtabex.core.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.ixtabex.network.model.FareTypeEnum;

import java.util.Date;

/**
 * This class is the entity class to store segments in the local database
 * which contains all the data required to retrieve the data regarding any
 * segment in the trip/booking for a short period of time.
 * Unique index in the table is : {pnrREF, legId, segmentId}
 */
@Entity(tableName = "CacheSegment", indices = {@Index(value = {"pnrREF", "legId", "segmentId"},
        unique = true)})
public class CacheSegment {
    // The data constructor leaves this at 0, which Room treats as unset and replaces on insert; a
    // re-inserted segment therefore gets a fresh id, and REPLACE in CacheDAO collides with the old
    // row through the unique index instead.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public long id;
    @NonNull
    public String pnrREF;
    @NonNull
    public String surname;
    // Nullable; CacheFlightConverter copies the first segment's value onto the whole leg.
    public FareTypeEnum fareType;
    // Copied to CacheTrip.lastUpdate by CacheFlightConverter and left out of equals.
    @NonNull
    public Date lastUpdateTime;

    // 0 marks the outbound leg; CacheFlightConverter puts any other value in the inbound leg.
    @NonNull
    public int legId;
    // Position of the segment within its leg; with pnrREF and legId it forms the unique index.
    @NonNull
    public int segmentId;
    @NonNull
    public String originCode;
    @NonNull
    public String originName;
    @NonNull
    public String destinationCode;
    @NonNull
    public String destinationName;
    @NonNull
    public String departureTime;
    // This and the following fields may be null, so equals compares them null-safely.
    public String departureTimeZone;
    @NonNull
    public String arrivalTime;
    public String arrivalTimeZone;
    public String airlineCode;
    public String marketingCode;
    public String airlineFlightNumber;
    public String tripDuration;
    @ColumnInfo(typeAffinity = ColumnInfo.INTEGER)
    public Date stopoverDuration;

    public boolean isIxtabexUk;
    public String operatingAirLineName;

    // Overloads rather than overrides Object.equals, so it is only chosen when the argument's
    // static type is CacheSegment. It compares every column except id, fareType and
    // lastUpdateTime, so the same segment fetched again with a newer update time is still equal.
    // otherSegment must not be null, and the fields marked NonNull are compared without null
    // checks.
    public boolean equals(CacheSegment otherSegment) {
        if (!((pnrREF.equals(otherSegment.pnrREF)) &&
                (surname.equals(otherSegment.surname)) &&
                (legId == otherSegment.legId) &&
                (segmentId == otherSegment.segmentId) &&
                (originCode.equals(otherSegment.originCode)) &&
                (originName.equals(otherSegment.originName)) &&
                (destinationCode.equals(otherSegment.destinationCode)) &&
                (destinationName.equals(otherSegment.destinationName)) &&
                (departureTime.equals(otherSegment.departureTime)) &&
                (departureTimeZone != null ? departureTimeZone.equals(otherSegment.departureTimeZone) : otherSegment.departureTimeZone == null) &&
                (arrivalTime.equals(otherSegment.arrivalTime)) &&
                (arrivalTimeZone != null ? arrivalTimeZone.equals(otherSegment.arrivalTimeZone) : otherSegment.arrivalTimeZone == null) &&
                (airlineCode != null ? airlineCode.equals(otherSegment.airlineCode) : otherSegment.airlineCode == null) &&
                (marketingCode != null ? marketingCode.equals(otherSegment.marketingCode) : otherSegment.marketingCode == null) &&
                (airlineFlightNumber != null ? airlineFlightNumber.equals(otherSegment.airlineFlightNumber) : otherSegment.airlineFlightNumber == null) &&
                (tripDuration != null ? tripDuration.equals(otherSegment.tripDuration) : otherSegment.tripDuration == null) &&
                (stopoverDuration != null ? stopoverDuration.equals(otherSegment.stopoverDuration) : otherSegment.stopoverDuration == null) &&
                (isIxtabexUk == otherSegment.isIxtabexUk) &&
                (operatingAirLineName != null ? operatingAirLineName.equals(otherSegment.operatingAirLineName) : otherSegment.operatingAirLineName == null)
        )) {
            return false;
        }
        return true;
    }

    public CacheSegment() {

    }

    // Sets every column except id, which stays 0 until Room assigns it on insert.
    public CacheSegment(String pnrREF, String surname, FareTypeEnum fareType, Date lastUpdateTime,
                        int legId, int segmentId, String originCode, String originName,
                        String destinationCode, String destinationName, String departureTime,
                        String departureTimeZone, String arrivalTime, String arrivalTimeZone,
                        String airlineCode, String marketingCode, String airlineFlightNumber,
                        String tripDuration, Date stopoverDuration, boolean isIxtabexUk,
                        String operatingAirLineName) {
        this.pnrREF = pnrREF;
        this.surname = surname;
        this.fareType = fareType;
        this.lastUpdateTime = lastUpdateTime;
        this.legId = legId;
        this.segmentId = segmentId;
        this.originCode = originCode;
        this.originName = originName;
        this.destinationCode = destinationCode;
        this.destinationName = destinationName;
        this.departureTime = departureTime;
        this.departureTimeZone = departureTimeZone;
        this.arrivalTime = arrivalTime;
        this.arrivalTimeZone = arrivalTimeZone;
        this.airlineCode = airlineCode;
        this.marketingCode = marketingCode;
        this.airlineFlightNumber = airlineFlightNumber;
        this.tripDuration = tripDuration;
        this.stopoverDuration = stopoverDuration;
        this.isIxtabexUk = isIxtabexUk;
        this.operatingAirLineName = operatingAirLineName;
    }
}
