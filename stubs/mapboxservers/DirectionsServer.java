// Replacement for Mapbox's Directions API v5 server (not reachable here): routes of straight segments, with Mapbox's English instructions.
package mapboxservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * GET /directions/v5/{user}/{profile}/{lng,lat;lng,lat...}. Each leg goes from one coordinate to the
 * next along the meridian, then along the parallel: a depart step, a turn step where the two meet
 * and an arrive step, with distances, durations (by the profile's speed), maneuvers, and voice and
 * banner instructions in the requested voice_units. The first road takes the street of the listed
 * place nearest its start, the others that nearest their end, within {@link #STREET_RADIUS_METERS}. Longer routes than Mapbox allows are refused
 * as Mapbox does. Start: {@code DirectionsServer [port] [places.json]}.
 */
public final class DirectionsServer {
    static final double MAX_ROUTE_METERS = 10_000_000;
    static final double STREET_RADIUS_METERS = 1500;
    private static final double METERS_PER_MILE = 1609.344;
    private static final String[] DIRECTIONS =
        {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    private final List<Places.Place> places;

    private DirectionsServer(List<Places.Place> places) {
        this.places = places;
    }

    /** Starts the server on localhost; port 0 takes a free one (see {@code getAddress().getPort()}). */
    public static HttpServer start(int port, Path placesFile) throws IOException {
        return Places.serve(port, "/directions/v5/", new DirectionsServer(Places.read(placesFile))::handle);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8701,
            args.length > 1 ? Paths.get(args[1]) : Places.DEFAULT_FILE);
        System.out.println("Directions on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        // In this stub, query parameters other than voice_units, geometries and language are
        // ignored. Mapbox answers 401 without a valid access_token, and returns voice and banner
        // instructions only when they are asked for (with steps=true, steps being off by default);
        // this stub always returns steps, voiceInstructions and bannerInstructions.
        Map<String, String> query = Places.query(exchange);
        List<Point> coordinates = new ArrayList<>();
        try {
            for (String pair : path[5].split(";")) {
                String[] lngLat = pair.split(",");
                coordinates.add(Point.fromLngLat(Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])));
            }
        } catch (RuntimeException invalid) {
            Places.send(exchange, 422, Places.message("InvalidInput", "Coordinates are invalid"));
            return;
        }
        // This stub checks only the lower bound on coordinates. Mapbox also refuses more than 25
        // coordinates (3 for driving-traffic), which pass here.
        if (coordinates.size() < 2) {
            Places.send(exchange, 422, Places.message("InvalidInput", "At least two coordinates are needed"));
            return;
        }
        double total = 0;
        for (int i = 1; i < coordinates.size(); i++) {
            total += Places.distance(coordinates.get(i - 1).latitude(), coordinates.get(i - 1).longitude(),
                coordinates.get(i).latitude(), coordinates.get(i).longitude());
        }
        if (total > MAX_ROUTE_METERS) {
            Places.send(exchange, 422, Places.message("InvalidInput", "Route exceeds maximum distance limitation"));
            return;
        }
        Places.send(exchange, 200, response(path[4], coordinates, query));
    }

    private JsonObject response(String profile, List<Point> coordinates, Map<String, String> query) {
        boolean metric = "metric".equals(query.get("voice_units"));
        // With no geometries parameter, this stub encodes with precision 6, whereas Mapbox
        // defaults to polyline (precision 5). A request for geojson also gets an encoded string
        // here instead of a GeoJSON object.
        int precision = "polyline".equals(query.get("geometries")) ? 5 : 6;
        // This stub accepts any profile, and any name it does not recognise runs at walking speed.
        // Mapbox answers ProfileNotFound for a profile outside driving-traffic, driving, walking
        // and cycling, and it does not check the user path segment.
        double speed = profile.startsWith("driving") ? (profile.equals("driving") ? 13.9 : 11.1)
            : profile.equals("cycling") ? 4.2 : 1.4;
        String mode = profile.startsWith("driving") ? "driving" : profile;
        List<Point> line = new ArrayList<>();
        JsonArray legs = new JsonArray();
        JsonArray waypoints = new JsonArray();
        double distance = 0;
        for (int i = 1; i < coordinates.size(); i++) {
            Point from = coordinates.get(i - 1);
            Point to = coordinates.get(i);
            Point corner = Point.fromLngLat(from.longitude(), to.latitude());
            List<Point> legLine = new ArrayList<>();
            legLine.add(from);
            for (Point p : Arrays.asList(corner, to)) {
                Point previous = legLine.get(legLine.size() - 1);
                if (Places.distance(previous.latitude(), previous.longitude(), p.latitude(), p.longitude()) >= 1) {
                    legLine.add(p);
                }
            }
            if (legLine.size() == 1) {
                legLine.add(to);
            }
            String destination = i == coordinates.size() - 1 ? "your destination"
                : "your " + i + (i == 1 ? "st" : i == 2 ? "nd" : i == 3 ? "rd" : "th") + " destination";
            JsonObject leg = leg(legLine, destination, metric, speed, mode, precision);
            distance += leg.get("distance").getAsDouble();
            legs.add(leg);
            line.addAll(line.isEmpty() ? legLine : legLine.subList(1, legLine.size()));
        }
        for (Point p : coordinates) {
            JsonObject waypoint = new JsonObject();
            waypoint.addProperty("name", street(p));
            waypoint.add("location", location(p));
            waypoints.add(waypoint);
        }
        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", distance / speed);
        route.addProperty("weight", distance / speed);
        route.addProperty("weight_name", "routability");
        route.addProperty("geometry", PolylineUtils.encode(line, precision));
        // This stub echoes the language parameter as voiceLocale, but its instruction text stays
        // English whatever language is asked for, whereas Mapbox words its instructions in the
        // requested language.
        route.addProperty("voiceLocale", query.getOrDefault("language", "en-US"));
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        // This stub always returns exactly one route: alternatives=true is ignored, whereas Mapbox
        // may then add alternative routes.
        routes.add(route);
        JsonObject body = new JsonObject();
        body.addProperty("code", "Ok");
        body.addProperty("uuid", UUID.randomUUID().toString());
        body.add("routes", routes);
        body.add("waypoints", waypoints);
        return body;
    }

    /** One leg along the points given: a step per straight segment, then the arrive step. */
    private JsonObject leg(List<Point> points, String destination, boolean metric, double speed, String mode, int precision) {
        JsonArray steps = new JsonArray();
        double legDistance = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            Point a = points.get(i);
            Point b = points.get(i + 1);
            double length = Places.distance(a.latitude(), a.longitude(), b.latitude(), b.longitude());
            double bearing = bearing(a, b);
            String name = street(points.get(i == 0 ? 0 : i + 1));
            JsonObject maneuver = new JsonObject();
            maneuver.add("location", location(a));
            maneuver.addProperty("bearing_after", Math.round(bearing));
            String instruction;
            if (i == 0) {
                maneuver.addProperty("bearing_before", 0);
                maneuver.addProperty("type", "depart");
                instruction = "Head " + DIRECTIONS[(int) Math.round(bearing / 45) % 8] + (name.isEmpty() ? "" : " on " + name);
            } else {
                double before = bearing(points.get(i - 1), a);
                String modifier = modifier(before, bearing);
                maneuver.addProperty("bearing_before", Math.round(before));
                maneuver.addProperty("type", "turn");
                maneuver.addProperty("modifier", modifier);
                instruction = turn(modifier, name);
            }
            maneuver.addProperty("instruction", instruction);
            boolean lastStep = i + 2 == points.size();
            String nextModifier = lastStep ? null : modifier(bearing, bearing(b, points.get(i + 2)));
            String nextNow = lastStep ? "You have arrived at " + destination : turn(nextModifier, street(points.get(i + 2)));
            String next = lastStep ? "you will arrive at " + destination
                : Character.toLowerCase(nextNow.charAt(0)) + nextNow.substring(1);
            JsonArray voice = new JsonArray();
            voice.add(voice(length, (i == 0 ? instruction : "Continue") + " for " + distance(length, metric)));
            double approach = metric ? 400 : METERS_PER_MILE / 4;
            if (length > approach * 1.5) {
                voice.add(voice(approach, "In " + distance(approach, metric) + ", " + next));
            }
            voice.add(voice(Math.min(length, 30), nextNow));
            JsonArray banners = new JsonArray();
            JsonObject primary = new JsonObject();
            String bannerText = lastStep || street(points.get(i + 2)).isEmpty() ? nextNow : street(points.get(i + 2));
            primary.addProperty("text", bannerText);
            primary.addProperty("type", lastStep ? "arrive" : "turn");
            primary.addProperty("modifier", nextModifier);
            JsonArray components = new JsonArray();
            JsonObject component = new JsonObject();
            component.addProperty("text", bannerText);
            component.addProperty("type", "text");
            components.add(component);
            primary.add("components", components);
            JsonObject banner = new JsonObject();
            banner.addProperty("distanceAlongGeometry", length);
            banner.add("primary", primary);
            banners.add(banner);
            steps.add(step(length, speed, mode, name, Arrays.asList(a, b), maneuver, voice, banners, precision));
            legDistance += length;
        }
        Point end = points.get(points.size() - 1);
        JsonObject arrive = new JsonObject();
        arrive.add("location", location(end));
        arrive.addProperty("bearing_before", Math.round(bearing(points.get(points.size() - 2), end)));
        arrive.addProperty("bearing_after", 0);
        arrive.addProperty("type", "arrive");
        arrive.addProperty("instruction", "You have arrived at " + destination);
        steps.add(step(0, speed, mode, street(end), Arrays.asList(end, end), arrive, new JsonArray(), new JsonArray(), precision));
        JsonObject leg = new JsonObject();
        leg.addProperty("distance", legDistance);
        leg.addProperty("duration", legDistance / speed);
        leg.addProperty("summary", street(points.get(0)));
        leg.add("steps", steps);
        return leg;
    }

    private static JsonObject step(double length, double speed, String mode, String name, List<Point> line,
                                   JsonObject maneuver, JsonArray voice, JsonArray banners, int precision) {
        JsonObject step = new JsonObject();
        step.addProperty("distance", length);
        step.addProperty("duration", length / speed);
        step.addProperty("weight", length / speed);
        step.addProperty("geometry", PolylineUtils.encode(line, precision));
        step.addProperty("name", name);
        step.addProperty("mode", mode);
        // This stub gives every step right-hand traffic, whereas Mapbox sets driving_side per step
        // to left or right according to the road.
        step.addProperty("driving_side", "right");
        step.add("maneuver", maneuver);
        step.add("voiceInstructions", voice);
        step.add("bannerInstructions", banners);
        JsonObject intersection = new JsonObject();
        intersection.add("location", maneuver.get("location"));
        JsonArray bearings = new JsonArray();
        bearings.add(maneuver.get("bearing_after"));
        intersection.add("bearings", bearings);
        JsonArray entry = new JsonArray();
        entry.add(true);
        intersection.add("entry", entry);
        intersection.addProperty("out", 0);
        JsonArray intersections = new JsonArray();
        intersections.add(intersection);
        step.add("intersections", intersections);
        return step;
    }

    private static JsonObject voice(double distanceAlongGeometry, String announcement) {
        JsonObject voice = new JsonObject();
        voice.addProperty("distanceAlongGeometry", distanceAlongGeometry);
        voice.addProperty("announcement", announcement);
        voice.addProperty("ssmlAnnouncement",
            "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + announcement + "</prosody></amazon:effect></speak>");
        return voice;
    }

    private static String turn(String modifier, String name) {
        String verb = modifier.equals("straight") ? "Continue straight" : modifier.startsWith("slight")
            ? "Make a " + modifier : "Turn " + modifier;
        return verb + (name.isEmpty() ? "" : " onto " + name);
    }

    /** Mapbox's wording for a distance: feet or miles (quarter and half miles), meters or kilometers. */
    static String distance(double meters, boolean metric) {
        if (metric) {
            if (meters < 1000) {
                return Math.max(50, Math.round(meters / 50) * 50) + " meters";
            }
            double km = meters < 10000 ? Math.round(meters / 100) / 10.0 : Math.round(meters / 1000);
            return plural(km, "kilometer");
        }
        double miles = meters / METERS_PER_MILE;
        if (miles < 0.1) {
            return Math.max(50, Math.round(meters * 3.28084 / 50) * 50) + " feet";
        } else if (miles < 0.375) {
            return "a quarter mile";
        } else if (miles < 0.75) {
            return "a half mile";
        }
        return plural(miles < 10 ? Math.round(miles * 2) / 2.0 : Math.round(miles), "mile");
    }

    private static String plural(double amount, String unit) {
        String number = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        return number + " " + unit + (amount == 1 ? "" : "s");
    }

    private static String modifier(double before, double after) {
        double turn = ((after - before) % 360 + 360) % 360;
        if (turn < 20 || turn > 340) {
            return "straight";
        } else if (turn < 60) {
            return "slight right";
        } else if (turn < 140) {
            return "right";
        } else if (turn <= 180) {
            return "sharp right";
        } else if (turn < 220) {
            return "sharp left";
        } else if (turn < 300) {
            return "left";
        }
        return "slight left";
    }

    private static double bearing(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude());
        double lat2 = Math.toRadians(b.latitude());
        double dLng = Math.toRadians(b.longitude() - a.longitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private String street(Point p) {
        String street = "";
        double nearest = STREET_RADIUS_METERS;
        for (Places.Place place : places) {
            double d = Places.distance(p.latitude(), p.longitude(), place.lat, place.lng);
            if (d < nearest) {
                nearest = d;
                street = place.street;
            }
        }
        return street;
    }

    private static JsonArray location(Point p) {
        JsonArray location = new JsonArray();
        location.add(p.longitude());
        location.add(p.latitude());
        return location;
    }
}
