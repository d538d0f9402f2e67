/*
 * Holds one day's date key and six prayer times as plain strings, filled through setters and read
 * through getters; nothing is parsed or checked, so each time keeps exactly the text it was given,
 * such as "4:51 am".
 */
package com.quatezo.iMusalmaan.common;

/**
 * One day of prayer times as the service sends it; date_for is the day's key.
 */
public class PrayerTime {
	/**
	 * The key that a lookup for today matches; the tests write it in the "yyyy-MM-d" form, where
	 * the day has no leading zero.
	 */
	private String Date_For;
	private String Fajr;
	private String Shurooq;
	private String Dhuhr;
	private String Asr;
	private String Maghrib;
	private String Isha;

	public String getDate_For() {
		return Date_For;
	}

	public void setDate_For(String Date_For) {
		this.Date_For = Date_For;
	}

	public String getFajr() {
		return Fajr;
	}

	public void setFajr(String Fajr) {
		this.Fajr = Fajr;
	}

	public String getShurooq() {
		return Shurooq;
	}

	public void setShurooq(String Shurooq) {
		this.Shurooq = Shurooq;
	}

	public String getDhuhr() {
		return Dhuhr;
	}

	public void setDhuhr(String Dhuhr) {
		this.Dhuhr = Dhuhr;
	}

	public String getAsr() {
		return Asr;
	}

	public void setAsr(String Asr) {
		this.Asr = Asr;
	}

	public String getMaghrib() {
		return Maghrib;
	}

	public void setMaghrib(String Maghrib) {
		this.Maghrib = Maghrib;
	}

	public String getIsha() {
		return Isha;
	}

	public void setIsha(String Isha) {
		this.Isha = Isha;
	}
}
