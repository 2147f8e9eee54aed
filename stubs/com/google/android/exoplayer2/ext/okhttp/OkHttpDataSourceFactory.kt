// Replacement for ExoPlayer's extension-okhttp (served at no version): only the factory the SDK calls,
// OkHttpDataSourceFactory(callFactory, userAgent). Its sources read HTTP(S) ranges through the served OkHttp,
// so the client's interceptors apply to every audio request and download.
package com.google.android.exoplayer2.ext.okhttp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class OkHttpDataSourceFactory(private val callFactory: Call.Factory, private val userAgent: String?) : DataSource.Factory {
    override fun createDataSource(): DataSource = OkHttpDataSource(callFactory, userAgent)
}

private class OkHttpDataSource(private val callFactory: Call.Factory, private val userAgent: String?) : BaseDataSource(true) {
    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesLeft = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        transferInitializing(dataSpec)
        val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
        val request = Request.Builder().url(dataSpec.uri.toString()).apply {
            if (dataSpec.position != 0L || end.isNotEmpty()) header("Range", "bytes=${dataSpec.position}-$end")
            userAgent?.let { header("User-Agent", it) }
            dataSpec.httpRequestHeaders.forEach { (name, value) -> header(name, value) }
        }.build()
        val response = try {
            callFactory.newCall(request).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(e, dataSpec, 2001, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
        }
        this.response = response
        if (!response.isSuccessful) {
            val code = response.code
            response.close()
            // This stub gives the exception an empty body, whereas ExoPlayer's own
            // OkHttpDataSource reads the error response body into it.
            throw HttpDataSource.InvalidResponseCodeException(code, response.message, null, response.headers.toMultimap(), dataSpec, ByteArray(0))
        }
        val body = response.body!!
        stream = body.byteStream()
        // A server that ignores the range answers 200 with the whole resource: skip to the position.
        if (response.code == 200 && dataSpec.position > 0) stream!!.skip(dataSpec.position)
        val contentLength = body.contentLength()
        bytesLeft = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            contentLength == -1L -> C.LENGTH_UNSET.toLong()
            response.code == 200 -> contentLength - dataSpec.position
            else -> contentLength
        }
        transferStarted(dataSpec)
        return bytesLeft
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesLeft == 0L) return C.RESULT_END_OF_INPUT
        val toRead = if (bytesLeft == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesLeft).toInt()
        val read = stream!!.read(buffer, offset, toRead)
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (bytesLeft != C.LENGTH_UNSET.toLong()) bytesLeft -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = response?.request?.url?.toString()?.let(Uri::parse) ?: dataSpec?.uri

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun close() {
        if (response != null) {
            response?.close()
            response = null
            stream = null
            transferEnded()
        }
    }
}
