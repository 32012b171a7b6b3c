/*
 * Supplies Room with static converters that store dates as epoch milliseconds or as service-format
 * strings, and fare types as their codes. Each converter maps null to a stored null or zero, and
 * back again.
 */
package com.ixtabex.core.model;

import androidx.room.TypeConverter;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.model.FareTypeEnum;

import java.text.ParseException;
import java.util.Date;

public class RoomConverters {
    @TypeConverter
    public static Date longToDate(long value) {
        return value == 0 ? null : new Date(value);
    }

    @TypeConverter
    public static Date stringToDate(String string) {
        Date date = null;
        // A string the service format cannot parse is logged and yields null instead of throwing,
        // so a bad column value reads as a missing date.
        try {
            if (string != null)
                date = DateUtils.getFormats().getServiceFormat().parse(string);
        } catch (ParseException e) {
            LogUtils2.logException(e);
        }
        return date;
    }

    @TypeConverter
    public static long dateToLong(Date value) {
        // Null dates are stored as 0, which longToDate turns back into null.
        return value == null ? 0 : value.getTime();
    }

    @TypeConverter
    public static String dateToString(Date date) {
        // Uses the same service format as stringToDate, so strings written here are in the form
        // that stringToDate expects.
        return date == null ? null : DateUtils.getFormats().getServiceFormat().format(date);
    }


    @TypeConverter
    public static FareTypeEnum stringToFareType(String typeString) {
        return typeString == null ? null : FareTypeEnum.find(typeString);
    }


    @TypeConverter
    public static String fareTypeToString(FareTypeEnum fareType) {
        return fareType == null ? null : fareType.getCode();
    }


}
