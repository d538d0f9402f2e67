/*
 * Stand-in for the online prayer-time service that Splash downloads a year from, which can't be
 * reached from here. An HTTP server on 127.0.0.1 answers /yearly.json with {"items":[...]}, one
 * item per day of this machine's current year: date_for in the app's "yyyy-MM-d" key and six
 * times of day, computed by the adhan library for the location given to start. The app reaches it through the
 * JVM's http.proxyHost and http.proxyPort, which the caller sets to this server's address.
 */
package prayerservice;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PrayerTimeService {

    /** Starts the server on a free port of 127.0.0.1; stop it with stop(0). */
    public static HttpServer start(double latitude, double longitude, TimeZone zone) throws IOException {
        Coordinates coordinates = new Coordinates(latitude, longitude);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/yearly.json", exchange -> {
            byte[] body = yearly(coordinates, zone).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String yearly(Coordinates coordinates, TimeZone zone) {
        SimpleDateFormat key = new SimpleDateFormat("yyyy-MM-d", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.US);
        key.setTimeZone(zone);
        time.setTimeZone(zone);
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar day = Calendar.getInstance(zone);
        day.clear();
        day.set(year, Calendar.JANUARY, 1, 12, 0);
        StringBuilder items = new StringBuilder();
        while (day.get(Calendar.YEAR) == year) {
            PrayerTimes times = new PrayerTimes(coordinates, new DateComponents(year,
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), parameters);
            items.append(items.length() == 0 ? "" : ",")
                    .append("{\"date_for\":\"").append(key.format(day.getTime()));
            String[] names = {"fajr", "shurooq", "dhuhr", "asr", "maghrib", "isha"};
            Date[] values = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha};
            for (int i = 0; i < names.length; i++) {
                items.append("\",\"").append(names[i]).append("\":\"")
                        .append(time.format(values[i]).toLowerCase(Locale.US));
            }
            items.append("\"}");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return "{\"items\":[" + items + "]}";
    }
}
