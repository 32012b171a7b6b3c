/*
 * Turns flex-calendar data into a FlexResponse that holds one list of day items per leg that has
 * dates, with outbound added before inbound, plus each leg's message. map fills a shared
 * collection through addDayItems, which parses each date and stops at the first bad one. One
 * unparsable date anywhere makes the whole result null.
 */
package app.flight.mapping;

import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.utils.converters.Converter;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.shopping.model.fixed.LegMessage;
import com.ixtabex.shopping.model.flex.FlexData;
import com.ixtabex.shopping.model.flex.FlexDateInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlexDataMapper implements Converter<FlexData, FlexResponse> {

    /**
     * @return true if hasError
     */
    private boolean addDayItems(final List<FlexDateInfo> flexDateInfoList, final String currency, final List<List<FlexDayItem>> dayItemListCollection) {
        // The leg's list is built locally and appended only after every date parses, so a failure
        // leaves the shared collection without a partial list.
        final List<FlexDayItem> dayItemList = new ArrayList<>();
        FlexDayItem dayItem;
        String date;

        for (FlexDateInfo flexDateInfo : flexDateInfoList) {
            dayItem = new FlexDayItem();
            dayItem.setService(flexDateInfo.getInService());
            // A null in-service flag counts as not in service, so a priceless day with no flag is
            // marked as having no flights rather than no seats.
            if (flexDateInfo.getPrice() == null && Boolean.TRUE.equals(flexDateInfo.getInService())) {
                dayItem.setNoSeats(true);
            } else if (flexDateInfo.getPrice() == null) {
                dayItem.setNoFlights(true);
            } else {
                dayItem.setCurrency(PriceUtils.resolveCurrencySymbol(currency));
                dayItem.setPrice(PriceUtils.formatDoubleTwoDecimals(flexDateInfo.getPrice().doubleValue()));
            }
            date = flexDateInfo.getDate();
            // A null date is not an error; the item is kept with no date or display string.
            if (date != null) {
                try {
                    Date formattedDate = DateUtils.getFormats().getFlexDateFormat().parse(date);
                    dayItem.setDate(formattedDate);
                    if (formattedDate != null) {
                        dayItem.setStringDate(DateUtils.getFormats().getFlexDisplayDateFormat().format(formattedDate));
                    }
                } catch (ParseException e) {
                    LogUtils2.logException(e);
                    return true;
                }
            }
            dayItemList.add(dayItem);
        }

        dayItemListCollection.add(dayItemList);

        return false;
    }

    /**
     * Delegates to map, which callers may also use directly.
     */
    @Override
    public FlexResponse convert(FlexData source) {
        return map(source);
    }

    public FlexResponse map(FlexData source) {
        String currency = null;
        // A missing journey yields null; missing attributes leave currency null for every priced
        // day.
        if (source == null || source.getJourney() == null) {
            return null;
        } else if (source.getAttributes() != null) {
            currency = source.getAttributes().getCurrency();
        }

        final List<List<FlexDayItem>> dayItemListCollection = new ArrayList<>();
        // Outbound goes first, so it is index 0 when present; with no outbound dates, the inbound
        // list becomes index 0.
        if (source.getJourney().getOutbound() != null && source.getJourney().getOutbound().getDates() != null) {
            if (addDayItems(source.getJourney().getOutbound().getDates(), currency, dayItemListCollection)) {
                return null;
            }
        }
        if (source.getJourney().getInbound() != null && source.getJourney().getInbound().getDates() != null) {
            if (addDayItems(source.getJourney().getInbound().getDates(), currency, dayItemListCollection)) {
                return null;
            }
        }

        // Leg messages are read independently of dates, so a leg can contribute a message with no
        // day list.
        LegMessage inboundLegMessage = null;
        LegMessage outboundLegMessage = null;
        if (source.getJourney().getInbound() != null && source.getJourney().getInbound().getLegMessage() != null) {
            inboundLegMessage = source.getJourney().getInbound().getLegMessage();
        }
        if (source.getJourney().getOutbound() != null && source.getJourney().getOutbound().getLegMessage() != null) {
            outboundLegMessage = source.getJourney().getOutbound().getLegMessage();
        }
        FlexResponse flexResponse = new FlexResponse(dayItemListCollection, inboundLegMessage, outboundLegMessage);
        return flexResponse;
    }
}
