package com.quatezo.iMusalmaan.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSONParser {
	/**
	 * GETs url and returns its body as a JSONObject. When the service can't be reached or sends
	 * no JSON object, the result is empty, so the caller meets a JSONException on its first key.
	 */
	public JSONObject makeHttpRequest(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				body.append(line).append("\n");
			}
			reader.close();
			connection.disconnect();
			return new JSONObject(body.toString());
		} catch (IOException | JSONException e) {
			Log.e("JSON Parser", "Error reading " + url, e);
			return new JSONObject();
		}
	}
}
