package loaders;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.BoardingPass;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.search.database.DatabaseContract;
import com.ixtabex.search.model.book.BookFlight;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Saves the boarding passes of the check-in response ("airCheckInInfoResponse") of the given
 * bundle, with the booking cached under "bookFlight", into the boarding passes table.
 * Returns the number of rows inserted.
 */
public class BoardingPassInsertLoader extends AsyncTaskLoader<Integer> {
    private final Bundle bundle;

    public BoardingPassInsertLoader(Context context, Bundle bundle) {
        super(context);
        this.bundle = bundle;
    }

    @Override
    public Integer loadInBackground() {
        final AirCheckInResponse response = bundle.getParcelable("airCheckInInfoResponse");
        final BookFlight bookFlight = BundleValueCache.getFromBundle(bundle, "bookFlight", BookFlight.class);
        if (!BoardingPassMapper.hasBoardingPasses(response) || bookFlight == null) {
            return 0;
        }
        final Map<String, FareTypeEnum> fareTypes = BoardingPassMapper.buildFareTypeMap(bookFlight);
        final List<ContentValues> rows = new ArrayList<>();
        for (BoardingPass boardingPass : response.getTpaExtensions().getBoardingPasses()) {
            final FlightInfo flightInfo = BoardingPassMapper.findFlightByRph(response.getAirCheckInInfo().getFlightInfos(), boardingPass.getFlightRPH());
            final PassengerFlightInfo passengerFlightInfo = BoardingPassMapper.findPassengerFlightInfo(response.getAirCheckInInfo().getPassengerFlightInfos(), boardingPass.getFlightRPH(), boardingPass.getPassengerRPH());
            if (flightInfo == null || passengerFlightInfo == null) {
                continue;
            }
            rows.add(BoardingPassMapper.buildCheckInValues(response, fareTypes, flightInfo, passengerFlightInfo, boardingPass,
                    BoardingPassMapper.findSegmentByRph(bookFlight, boardingPass.getFlightRPH()),
                    BoardingPassMapper.findPassengerByRph(bookFlight, boardingPass.getPassengerRPH()),
                    BoardingPassMapper.findJourneyForSegment(bookFlight, boardingPass.getFlightRPH())));
        }
        return getContext().getContentResolver().bulkInsert(DatabaseContract.BoardingPassesTable.CONTENT_URI, rows.toArray(new ContentValues[0]));
    }
}
