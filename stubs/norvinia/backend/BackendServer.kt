// Small working replacement of the player SDK's backend (the real one can't be had): serves every endpoint the SDK
// calls (shared/maps/player-sdk.md §3) from stubs/backend/data.json, keeps users, preferences, keywords, plays,
// events, short links and error reports in memory, and serves silent MP3 audio and plain placeholder images written by code.
// Start: mvn -B -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=norvinia.backend.BackendServerKt
// (optional -Dexec.args=PORT); then run the app with -Dnorvinia.backend=http://127.0.0.1:PORT (app.di.module.BackendHost).
package norvinia.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

/**
 * Routes every request through one handler on "/", which reads the path, decoded query and body,
 * then picks the first matching path prefix while holding this object's lock, so the in-memory
 * maps are changed by one request at a time; "v2/" paths go on to v2(). Story endpoints all end in
 * stories(), which deep-copies the matching bursts from data.json, adds their list index and
 * contentURLs pointing back at this server, and numbers each answer with a rising queryID. json()
 * swaps "{base}" for the server's own address and answers 404 with "{}" when an entry is missing.
 * Any exception becomes a 500 carrying its message. With port 0 the system picks a free port,
 * which url reports after start().
 */
class BackendServer(dataFile: File, port: Int = 0) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val queryIds = AtomicLong()

    /** externalUserId -> user id handed out at registration. */
    val users = LinkedHashMap<String, String>()
    val preferences = LinkedHashMap<String, JsonObject>()
    val plays = LinkedHashMap<String, MutableList<String>>()
    val shortLinks = LinkedHashMap<String, String>()
    val events: MutableList<Pair<Map<String, String>, JsonObject>> = CopyOnWriteArrayList()
    val errorReports: MutableList<Pair<Map<String, String>, String>> = CopyOnWriteArrayList()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain", (e.message ?: "error").toByteArray())
            }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes()
        val parts = path.split('/')
        synchronized(this) {
            when {
                path.startsWith("userexperience/") -> json(exchange, data["experiences"].asJsonObject[parts[1]])
                path.startsWith("audio/repo/play/") -> {
                    plays.getOrPut(query["userId"] ?: parts[3]) { mutableListOf() }.add(parts[5].removeSuffix(".mp3"))
                    audio(exchange, parts[5].removeSuffix(".mp3"))
                }
                path.startsWith("audio/stream/") -> send(exchange, 200, "application/vnd.apple.mpegurl",
                    hlsPlaylist(parts[2].removeSuffix(".m3u8"), query["ad"]).toByteArray())
                path.startsWith("audio/") -> audio(exchange, parts[1].removeSuffix(".mp3"))
                path == "log/notify/byemail" && method == "POST" -> {
                    // Retrofit's Gson converter sends the text/plain body as a JSON string.
                    val text = String(body).let { if (it.startsWith("\"")) JsonParser.parseString(it).asString else it }
                    errorReports += query to text
                    send(exchange, 200, "text/plain", ByteArray(0))
                }
                path == "event" && method == "POST" -> {
                    events += query to JsonParser.parseString(String(body)).asJsonObject
                    send(exchange, 200, "text/plain", ByteArray(0))
                }
                path.startsWith("items/") -> json(exchange, data["items"].asJsonObject[parts[1].removeSuffix(".json")])
                path.startsWith("ads/") -> json(exchange, data["advertisements"].asJsonObject[parts[1].removeSuffix(".json")])
                path.startsWith("pixel/") -> send(exchange, 200, "text/plain", ByteArray(0))
                path.startsWith("images/") || path.startsWith("site/images/") -> send(exchange, 200, "image/png", placeholder(path))
                path == "api/appSettings.json" -> json(exchange, data["appSettings"])
                path.startsWith("api/mobileHomeSettings") -> json(exchange, JsonObject().apply { add("sections", data["sections"]) })
                path.startsWith("s/") -> shortLinks[parts[1]]?.let { target ->
                    exchange.responseHeaders.add("Location", target)
                    send(exchange, 302, "text/plain", ByteArray(0))
                } ?: send(exchange, 404, "text/plain", ByteArray(0))
                path.startsWith("v2/") -> v2(exchange, path.removePrefix("v2/"), parts.drop(1), query, method, body)
                else -> send(exchange, 404, "text/plain", ByteArray(0))
            }
        }
    }

    private fun v2(exchange: HttpExchange, path: String, parts: List<String>, query: Map<String, String>, method: String, body: ByteArray) {
        val userId = query["userId"]
        when {
            path == "users/register" && method == "POST" -> {
                val external = query["externalUserId"] ?: return send(exchange, 400, "text/plain", ByteArray(0))
                val id = users.getOrPut(external) { "u-" + UUID.nameUUIDFromBytes(external.toByteArray()) }
                if (query["setPreferences"] == "true") preferencesOf(id)
                json(exchange, JsonObject().apply { addProperty("ABUserID", id); addProperty("externalUserId", external) })
            }
            path == "user/preferences" && method == "GET" -> json(exchange, preferencesOf(userId ?: return missing(exchange)))
            path == "user/preferences" && method == "POST" -> {
                val posted = JsonParser.parseString(String(body)).asJsonObject
                posted.addProperty("userId", userId ?: return missing(exchange))
                if (posted["id"] == null || posted["id"].isJsonNull) posted.addProperty("id", "pref-$userId")
                preferences[userId] = posted
                json(exchange, JsonObject().apply { add("preferences", posted) })
            }
            path == "user/preferences/trending" -> {
                val entry = query["entry"] ?: return missing(exchange)
                selectKeyword(preferencesOf(userId ?: return missing(exchange)), entry, method == "POST")
                send(exchange, 200, "text/plain", ByteArray(0))
            }
            path.startsWith("share/burst/shortener/") -> {
                val target = "$url/share/burst/${parts[3]}" + query.entries.joinToString("&", "?") { "${it.key}=${it.value}" }
                val code = shortLinks.entries.firstOrNull { it.value == target }?.key ?: (shortLinks.size + 1).toString(36)
                shortLinks[code] = target
                json(exchange, JsonObject().apply { addProperty("shortURL", "$url/s/$code") })
            }
            path == "search/voice" && method == "POST" -> stories(exchange, String(body).trim()) { it.matches(String(body).trim()) }
            path == "search/keyword" -> stories(exchange, query["q"] ?: "") { it.matches(query["q"] ?: "") }
            path == "topstories" -> stories(exchange, "Top Stories") { true }
            path == "topstories/recentlyPlayed" -> {
                val played = plays[userId].orEmpty()
                stories(exchange, "Recently Played", bursts().filter { it.id() in played })
            }
            path == "topstories/category" -> stories(exchange, query["category"] ?: "") { it.str("category") == query["category"] }
            path == "topstories/source" -> stories(exchange, query["sourceId"] ?: "") { it.source("sourceId") == query["sourceId"] }
            path.startsWith("topstories/source/") -> stories(exchange, parts[2]) { it.source("sourceId") == parts[2] }
            path == "topstories/search" -> stories(exchange, query["q"] ?: "") {
                it.source("showId") == query["showId"] && (query["q"] == "*" || it.matches(query["q"] ?: ""))
            }
            path.startsWith("topstories/usergenerated/") -> listed(exchange, "userGenerated", parts[2])
            path.startsWith("topstories/account/") -> listed(exchange, "accounts", parts[2])
            path == "burst" -> {
                val burst = bursts().filter { it.id() == query["burstId"] }
                if (query["playlistId"] == null) stories(exchange, burst.firstOrNull()?.str("title") ?: "", burst)
                else stories(exchange, query["playlistId"]!!, burst + bursts().filter { it.id() != query["burstId"] })
            }
            path == "personal" -> {
                val categories = query["settingsId"]?.let { data["settings"].asJsonObject[it]?.asJsonArray?.map { c -> c.asString } }
                    ?: selectedKeys(preferencesOf(userId ?: return missing(exchange)))
                stories(exchange, "Personalized List") { it.str("category") in categories || it.entities().any { e -> e in categories } }
            }
            path == "intent/weather%7Ctraffic" || path == "intent/weather|traffic" -> {
                if (query["location"].isNullOrEmpty()) return missing(exchange)
                stories(exchange, "Weather and traffic") { it.str("category") == "Weather" || it.str("category") == "Traffic" }
            }
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun listed(exchange: HttpExchange, list: String, id: String) {
        val ids = data[list].asJsonObject[id]?.asJsonArray?.map { it.asString } ?: return send(exchange, 404, "text/plain", ByteArray(0))
        stories(exchange, id, ids.mapNotNull { burstId -> bursts().firstOrNull { it.id() == burstId } })
    }

    private fun stories(exchange: HttpExchange, actualQuery: String, filter: (JsonObject) -> Boolean) =
        stories(exchange, actualQuery, bursts().filter(filter))

    private fun stories(exchange: HttpExchange, actualQuery: String, bursts: List<JsonObject>) {
        val list = JsonArray()
        bursts.forEachIndexed { index, burst -> list.add(withUrls(burst, index)) }
        json(exchange, JsonObject().apply {
            addProperty("actualQuery", actualQuery)
            add("bursts", list)
            addProperty("queryID", queryIds.incrementAndGet())
            addProperty("message", "DONE")
        })
    }

    private fun withUrls(burst: JsonObject, index: Int): JsonObject = burst.deepCopy().apply {
        val id = id()
        addProperty("index", index)
        add("contentURLs", JsonObject().apply {
            addProperty("audioURL", "$url/audio/$id.mp3")
            add("streamURL", JsonNull.INSTANCE)
            add("imageURL", JsonArray().apply { add("$url/images/$id.png") })
            addProperty("searchSiteURL", "$url/share/burst/$id?burstId=$id")
        })
    }

    private fun bursts(): List<JsonObject> = data["bursts"].asJsonArray.map { it.asJsonObject }

    private fun JsonObject.id() = str("burstId")

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.source(name: String) = getAsJsonObject("source").str(name)

    private fun JsonObject.entities() = get("entities")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asString }.orEmpty()

    private fun JsonObject.matches(q: String) = q.isNotEmpty() &&
        (str("title")!!.contains(q, true) || str("category").equals(q, true) || entities().any { it.equals(q, true) })

    private fun preferencesOf(userId: String): JsonObject = preferences.getOrPut(userId) {
        data["preferences"].asJsonObject.deepCopy().apply {
            addProperty("id", "pref-$userId")
            addProperty("userId", userId)
        }
    }

    private fun keys(preference: JsonObject) = preference["preferences"]?.takeUnless { it.isJsonNull }?.asJsonArray
        ?.flatMap { it.asJsonObject["keys"].asJsonArray.map { key -> key.asJsonObject } }.orEmpty()

    private fun selectedKeys(preference: JsonObject) = keys(preference).filter { it["selected"].asBoolean }.map { it["key"].asString }

    /** A trending keyword is a key of the user's preferences: adding selects it (in "Trending" if new), removing unselects it. */
    private fun selectKeyword(preference: JsonObject, entry: String, selected: Boolean) {
        keys(preference).firstOrNull { it["key"].asString == entry }?.let { return it.addProperty("selected", selected) }
        if (!selected) return
        if (preference["preferences"] == null || preference["preferences"].isJsonNull) preference.add("preferences", JsonArray())
        val categories = preference["preferences"].asJsonArray
        val trending = categories.map { it.asJsonObject }.firstOrNull { it["name"].asString == "Trending" } ?: JsonObject().apply {
            addProperty("name", "Trending"); addProperty("source", "trending"); addProperty("take", 0); addProperty("offer", 0)
            add("keys", JsonArray())
            categories.add(this)
        }
        trending["keys"].asJsonArray.add(JsonObject().apply {
            addProperty("key", entry); addProperty("segCategory", "trending"); addProperty("source", "trending")
            addProperty("sourceId", entry); addProperty("position", trending["keys"].asJsonArray.size()); addProperty("selected", true)
        })
    }

    private fun audio(exchange: HttpExchange, id: String) {
        val seconds = duration(id) ?: return send(exchange, 404, "text/plain", ByteArray(0))
        send(exchange, 200, "audio/mpeg", silentMp3(seconds))
    }

    /** A burst's or an ad's length in seconds. */
    private fun duration(id: String) = bursts().firstOrNull { it.id() == id }?.get("duration")?.asDouble
        ?: data["advertisements"].asJsonObject[id]?.asJsonObject?.getAsJsonObject("adData")?.get("duration")?.asDouble

    /** A plain square placeholder image, one colour per path. */
    private fun placeholder(path: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x404040 or (path.hashCode() and 0x7F7F7F)); fillRect(0, 0, 64, 64); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A burst's HLS playlist, one MP3 segment, after the given ad's segment when one is asked for. */
    private fun hlsPlaylist(id: String, ad: String?): String {
        val segments = listOfNotNull(ad, id).map { it to (duration(it) ?: 0.0) }
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${Math.ceil(segments.maxOf { it.second }).toInt()}\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            segments.joinToString("") { (segment, seconds) -> "#EXTINF:$seconds,\n$url/audio/$segment.mp3\n" } + "#EXT-X-ENDLIST\n"
    }

    private fun json(exchange: HttpExchange, element: JsonElement?) {
        if (element == null || element.isJsonNull) return send(exchange, 404, "application/json", "{}".toByteArray())
        send(exchange, 200, "application/json", gson.toJson(element).replace("{base}", url).toByteArray())
    }

    private fun missing(exchange: HttpExchange) = send(exchange, 400, "text/plain", ByteArray(0))

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        /**
         * Silence as MPEG-1 Layer III, 44.1 kHz mono at 128 kbit/s: frames of 417 bytes, each a 4-byte header and
         * all-zero side information and main data, 1152 samples long.
         */
        fun silentMp3(seconds: Double): ByteArray {
            val frames = Math.max(1, Math.ceil(seconds * 44100 / 1152).toInt())
            val out = ByteArrayOutputStream(frames * 417)
            val frame = ByteArray(417).apply {
                this[0] = 0xFF.toByte(); this[1] = 0xFB.toByte(); this[2] = 0x90.toByte(); this[3] = 0xC0.toByte()
            }
            repeat(frames) { out.write(frame) }
            return out.toByteArray()
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(File("stubs/backend/data.json"), args.firstOrNull()?.toInt() ?: 8080).start()
    println("Player SDK backend at ${server.url} (run the app with -Dnorvinia.backend=${server.url})")
}
