package app.di.module

/**
 * The one setting that points every host the SDK names at another machine: the system property
 * "norvinia.backend", e.g. "http://127.0.0.1:8080". Each URL keeps its path and loses its host;
 * with the property unset, URLs stay as written.
 */
object BackendHost {
    const val PROPERTY = "norvinia.backend"

    fun url(url: String): String {
        val backend = System.getProperty(PROPERTY) ?: return url
        return backend.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
    }
}
