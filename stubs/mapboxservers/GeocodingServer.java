// Replacement for Mapbox's Geocoding API v5 server (not reachable here): forward search over the place list.
package mapboxservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * GET /geocoding/v5/mapbox.places/{query}.json. A place matches when each word of the query begins
 * a word of its name or address; those that match more words of their name come first, then those
 * nearer the proximity point. Answers a FeatureCollection of at most limit (5) features.
 * Start: {@code GeocodingServer [port] [places.json]}.
 */
public final class GeocodingServer {
    private final List<Places.Place> places;

    private GeocodingServer(List<Places.Place> places) {
        this.places = places;
    }

    /** Starts the server on localhost; port 0 takes a free one (see {@code getAddress().getPort()}). */
    public static HttpServer start(int port, Path placesFile) throws IOException {
        return Places.serve(port, "/geocoding/v5/mapbox.places/", new GeocodingServer(Places.read(placesFile))::handle);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8702,
            args.length > 1 ? Paths.get(args[1]) : Places.DEFAULT_FILE);
        System.out.println("Geocoding on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath().substring("/geocoding/v5/mapbox.places/".length());
        if (!raw.endsWith(".json")) {
            Places.send(exchange, 404, Places.message("NotFound", "Not Found"));
            return;
        }
        String text = URLDecoder.decode(raw.substring(0, raw.length() - 5), StandardCharsets.UTF_8).trim();
        Map<String, String> query = Places.query(exchange);
        List<String> terms = Arrays.asList(text.toLowerCase(Locale.US).split("[\\s,]+"));
        // This stub passes limit through uncapped, whereas Mapbox allows at most 10 results.
        // Filters such as types, country and bbox, and the access_token, are not read here.
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 5;
        double[] proximity = null;
        if (query.containsKey("proximity")) {
            String[] lngLat = query.get("proximity").split(",");
            proximity = new double[] {Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])};
        }
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : places) {
            List<String> words = words(place.name + " " + place.address);
            if (!text.isEmpty() && terms.stream().allMatch(term -> words.stream().anyMatch(word -> word.startsWith(term)))) {
                found.add(place);
            }
        }
        final double[] near = proximity;
        found.sort(Comparator.comparingLong((Places.Place place) -> -terms.stream()
                .filter(term -> words(place.name).stream().anyMatch(word -> word.startsWith(term))).count())
            .thenComparingDouble(place -> near == null ? 0 : Places.distance(near[0], near[1], place.lat, place.lng)));
        JsonArray features = new JsonArray();
        for (Places.Place place : found.subList(0, Math.min(limit, found.size()))) {
            features.add(feature(place, places.indexOf(place)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("type", "FeatureCollection");
        JsonArray queryTerms = new JsonArray();
        terms.forEach(queryTerms::add);
        body.add("query", queryTerms);
        body.add("features", features);
        body.addProperty("attribution", "Place list of the local replacement server");
        Places.send(exchange, 200, body);
    }

    private static JsonObject feature(Places.Place place, int index) {
        JsonArray center = new JsonArray();
        center.add(place.lng);
        center.add(place.lat);
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "Point");
        geometry.add("coordinates", center);
        JsonArray placeType = new JsonArray();
        placeType.add("poi");
        JsonObject properties = new JsonObject();
        properties.addProperty("address", place.address);
        JsonObject feature = new JsonObject();
        feature.addProperty("id", "poi." + index);
        feature.addProperty("type", "Feature");
        feature.add("place_type", placeType);
        // This stub gives every match relevance 1.0, whereas Mapbox scores relevance between 0 and
        // 1 according to how well the feature matches the query.
        feature.addProperty("relevance", 1.0);
        feature.add("properties", properties);
        feature.addProperty("text", place.name);
        feature.addProperty("place_name", place.name + ", " + place.address);
        feature.add("center", center);
        feature.add("geometry", geometry);
        return feature;
    }

    private static List<String> words(String text) {
        return Arrays.asList(text.toLowerCase(Locale.US).split("[\\s,]+"));
    }
}
