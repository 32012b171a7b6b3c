/*
 * Reads airports from the local Room database, each row joining an Airport with its Country into
 * AirportWithCountryData. Most queries narrow results with a selection string: when it is empty
 * there is no filter, and otherwise an airport is kept only if its code occurs somewhere inside
 * that string. Destination queries follow Relation rows from an origin code to its destinations,
 * the location query ranks airports by squared coordinate distance, and search combines LIKE
 * patterns with an exact country-name match. All joins are inner joins, so an airport with no
 * matching Country row, or no Relation or Coordinates row where those are joined, never appears.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.Airport
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData

@Dao
interface AirportDao : IxtabexBaseDao<Airport> {

	/**
	 * Clears the whole Airport table in one transaction; the other tables are cleared through
	 * their own deleteAll.
	 */
	@Transaction
	@Query(
		value = "DELETE FROM Airport"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT 
            Airport.code as airportCode, 
            Airport.meaning as airportMeaning, 
            Country.code as countryCode, 
            Country.meaning as countryMeaning
        FROM Airport 
        INNER JOIN Country ON Airport.countryCode = Country.code
        WHERE CASE WHEN :selection = ''
            THEN 1
            ELSE instr(:selection, airportCode) > 0
            END
        ORDER BY Airport.meaning
    """
	)
	/**
	 * The selection test is a substring check: with selection "MAD,BCN", instr finds "MAD" and
	 * "BCN", so only those two airports are returned, sorted by airport name.
	 */
	suspend fun getAll(selection: String): List<AirportWithCountryData>?

	@Query(
		value = """
        SELECT 
            Airport.code as airportCode, 
            Airport.meaning as airportMeaning, 
            Country.code as countryCode, 
            Country.meaning as countryMeaning    
        FROM Airport
        INNER JOIN Relation ON Airport.code = Relation.toCode
        INNER JOIN Country ON Airport.countryCode = Country.code
        WHERE fromCode = :originCode
            AND CASE WHEN :selection = ''
                THEN 1
                ELSE instr(:selection, toCode) > 0
                END
            AND CASE WHEN :selection = ''
                THEN 1
                ELSE instr(:selection, airportCode) > 0
                END
        ORDER BY airportMeaning ASC    
    """
	)
	/**
	 * Returns the destinations of originCode through Relation.fromCode to Relation.toCode, by name
	 * ascending. Because Airport.code is joined to toCode, both selection checks test the same
	 * code. There is no DISTINCT, so duplicate Relation rows for one route repeat the airport.
	 */
	suspend fun getByDestination(originCode: String, selection: String): List<AirportWithCountryData>?

	@Query(
		value = """
        SELECT DISTINCT 
            Airport.code as airportCode, 
            Airport.meaning as airportMeaning, 
            Country.code as countryCode, 
            Country.meaning as countryMeaning,
            timestamp
        FROM Airport
        INNER JOIN Relation ON Airport.code = Relation.toCode
        INNER JOIN Country ON Airport.countryCode = Country.code
        INNER JOIN RecentSearch ON Airport.code = RecentSearch.airport
        WHERE Airport.code IN (
            SELECT a2.code
            FROM Airport AS a1
            INNER JOIN Relation ON a1.code = Relation.fromCode
            INNER JOIN Airport AS a2 ON a2.code = Relation.toCode
            INNER JOIN RecentSearch ON toCode = RecentSearch.airport
            INNER JOIN Country ON a2.countryCode = Country.code
            WHERE fromCode = :originCode
                AND CASE WHEN :selection = ''
                    THEN 1
                    ELSE instr(:selection, toCode) > 0
                    END
                AND CASE WHEN :selection = ''
                    THEN 1
                    ELSE instr(:selection, airportCode) > 0
                    END
            ORDER BY timestamp DESC
            LIMIT :limit
        )
        ORDER BY timestamp DESC
    """
	)
	/**
	 * The subquery picks destination codes of originCode that have RecentSearch rows, newest
	 * timestamp first, and LIMIT caps the joined airport and search rows rather than distinct
	 * airports, so one airport searched three times can fill three slots. The outer query returns
	 * those airports with their timestamps, newest first. DISTINCT covers the timestamp too, so an
	 * airport with several searches can appear once per timestamp, and the result can exceed
	 * limit.
	 */
	suspend fun getByDestinationRecent(
		originCode: String,
		selection: String,
		limit: Int,
	): List<AirportWithCountryData>?

	@Query(
		value = """
        SELECT 
            Airport.code as airportCode, 
            Airport.meaning as airportMeaning, 
            Country.code as countryCode, 
            Country.meaning as countryMeaning
        FROM Airport 
        INNER JOIN Coordinates ON Airport.code = Coordinates.code 
        INNER JOIN Country ON Airport.countryCode = Country.code
        WHERE CASE WHEN :selection = ''
            THEN 1
            ELSE instr(:selection, airportCode) > 0
            END
        ORDER BY ((latitude - :latitude) * (latitude - :latitude) + 
                 (longitude - :longitude) * (longitude - :longitude) * 
                 :correction) 
        LIMIT :limit
    """
	)
	/**
	 * Ranks by squared planar distance, and correction multiplies only the longitude term. For
	 * example, a user at 40, -3 with correction 0.5 gives an airport at 41, -2 a score of 1 + 1 ×
	 * 0.5 = 1.5. Only airports with a Coordinates row are ranked. Because correction has a default
	 * but comes before selection and limit, callers that omit it must pass those two by name.
	 */
	suspend fun getByLocation(
		latitude: Double,
		longitude: Double,
		correction: Double = 1.0,
		selection: String,
		limit: Int,
	): List<AirportWithCountryData>?

	@Query(
		value = """
        SELECT DISTINCT 
            Airport.code AS airportCode,
            Airport.meaning AS airportMeaning,
            Country.meaning AS countryMeaning,
            Country.code AS countryCode
        FROM Airport
        INNER JOIN Relation ON Airport.code = Relation.toCode
        INNER JOIN Country ON Airport.countryCode = Country.code
        WHERE 
            CASE WHEN :selection = ''
                 THEN 1
                 ELSE instr(:selection, airportCode) > 0
                 END
            AND fromCode LIKE :fromAirportCode
            AND (Airport.code LIKE :queryRegex 
            OR Airport.meaning LIKE :queryRegex 
            OR Country.meaning LIKE :queryRegex 
        )
        AND NOT EXISTS (
            SELECT *
            FROM Country
            WHERE meaning = :queryExact  COLLATE NOCASE
        ) 
        
        UNION ALL
        
        SELECT DISTINCT 
            Airport.code AS airportCode,
            Airport.meaning AS airportMeaning,
            Country.meaning AS countryMeaning,
            Country.code AS countryCode
        FROM Airport
        INNER JOIN Relation ON Airport.code = Relation.toCode
        INNER JOIN Country ON Airport.countryCode = Country.code
        WHERE 
            CASE WHEN :selection = ''
                 THEN 1
                 ELSE instr(:selection, airportCode) > 0
                 END
            AND fromCode LIKE :fromAirportCode 
            AND Country.meaning = :queryExact COLLATE NOCASE
            AND EXISTS (  
                SELECT *
                FROM Country
                WHERE meaning = :queryExact COLLATE NOCASE
            ) 
        ORDER BY 3
    """
	)
	/**
	 * The two branches of the UNION ALL exclude each other. If queryExact equals some country
	 * name, ignoring case, only the second branch returns rows, and it returns every reachable
	 * airport in that country. If no country name matches, only the first branch returns rows:
	 * airports whose code, name or country name matches queryRegex as a SQL LIKE pattern. In both
	 * branches fromAirportCode is also a LIKE pattern, so "%" accepts any origin. DISTINCT removes
	 * repeats caused by several routes to the same airport, and ORDER BY 3 sorts by
	 * countryMeaning.
	 */
	suspend fun search(
		fromAirportCode: String,
		queryRegex: String,
		queryExact: String,
		selection: String,
	): List<AirportWithCountryData>?
}
