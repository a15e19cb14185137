package com.soldelor.app.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Receives a JSONObject and returns a list */
public class PlaceJSONParser {

	/** Receives a JSONObject and returns a list */
	public List<HashMap<String, String>> parse(JSONObject jObject) {

		// If results is missing or not an array, jPlaces stays empty and an empty list is
		// returned.
		JSONArray jPlaces = new JSONArray();
		try {
			/** Retrieves all the elements in the 'results' array */
			jPlaces = jObject.getJSONArray("results");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/** Invoking getPlaces with the array of json object
		 * where each json object represent a place
		 */
		return getPlaces(jPlaces);
	}

	private List<HashMap<String, String>> getPlaces(JSONArray jPlaces) {
		int placesCount = jPlaces.length();
		List<HashMap<String, String>> placesList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> place = null;

		/** Taking each place, parses and adds to list object */
		for (int i = 0; i < placesCount; i++) {
			// A non-object element throws ClassCastException, which this catch does not handle.
			try {
				/** Call getPlace with place JSON object to parse the place */
				place = getPlace((JSONObject) jPlaces.get(i));
				// getPlace catches its own JSON errors, so every element adds a map, possibly an
				// empty one.
				placesList.add(place);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return placesList;
	}

	/** Parsing the Place JSON object */
	private HashMap<String, String> getPlace(JSONObject jPlace) {

		HashMap<String, String> place = new HashMap<String, String>();
		// A missing or JSON-null name or vicinity becomes "-NA-".
		String placeName = "-NA-";
		String vicinity = "-NA-";
		String latitude = "";
		String longitude = "";

		try {
			// Extracting Place name, if available
			if (!jPlace.isNull("name")) {
				placeName = jPlace.getString("name");
			}
			// Extracting Place Vicinity, if available
			if (!jPlace.isNull("vicinity")) {
				vicinity = jPlace.getString("vicinity");
			}
			latitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString("lat");
			longitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString("lng");
			// The puts run only after both coordinates are read, so a result without geometry
			// yields an empty map, not one holding just the name.
			place.put("place_name", placeName);
			place.put("vicinity", vicinity);
			place.put("lat", latitude);
			place.put("lng", longitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return place;
	}
}
